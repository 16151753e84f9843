/*
 * Draws one frame of the running game world: the runner in its chosen outfit, coins, the lantern,
 * a sub, power and powerup effects, pause-time power names and a trophy banner. render opens a
 * SpriteBatch and a line ShapeRenderer on an 800 by 480 camera, then calls the draw methods in a
 * fixed order, so later calls paint over earlier ones. Each draw method reads entity positions and
 * state times from World and the player's owned items from the profile's Upgrade. It also reads
 * static flags on WorldController and Level2Controller, and keeps its own per-frame counters in
 * fields that advance by fixed steps on each render call.
 */
package com.fensario.ninjakittyrain.world;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.services.Assets;
import com.fensario.ninjakittyrain.upgrades.Level;
import com.fensario.ninjakittyrain.upgrades.Outfit;
import com.fensario.ninjakittyrain.upgrades.Powers;
import com.fensario.ninjakittyrain.upgrades.Powerup;
import com.fensario.ninjakittyrain.upgrades.Upgrade;
import com.fensario.ninjakittyrain.world.Coin.CoinState;
import com.fensario.ninjakittyrain.world.Lantern.LanState;
import com.fensario.ninjakittyrain.world.Particle.PartState;
import com.fensario.ninjakittyrain.world.Rain.State;
import com.fensario.ninjakittyrain.world.level2.Level2Controller;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

public class WorldRenderer {

	protected final World world;
	protected final NinjaKittyRain game;
	OrthographicCamera camera;
	protected SpriteBatch batch;
	protected final Profile profile;
	protected final Upgrade upgrade;
	protected ShapeRenderer shapeRend;
	/**
	 * Frames picked from Assets animations are stored here only for the draw call that follows;
	 * each draw method reassigns them before use.
	 */
	protected TextureRegion shieldKeyFrame, boostKeyFrame, dashKeyFrame,
			particleKeyFrame, coinFrame, rainKeyFrame,
			coinSparkleFrame, subKeyFrame;
	/**
	 * Animation counters that advance by a fixed step on each call: stateTime times the boost and
	 * shield loops, angle and scale spin the hit lantern, textAngle and textScale animate the
	 * pause-time names, and SWangle and SWscale grow the shockwave.
	 */
	float stateTime, angle, scale, textAngle, textScale, SWangle, SWscale;
	/**
	 * Current size of the pulsing magnet field; it starts at full size and moves by 0.01 per
	 * frame.
	 */
	float magScale = 1f;
	Coin coin;
	/**
	 * Direction of the magnet pulse: true while magScale is falling.
	 */
	boolean shrink = false;
	/**
	 * Scale applied to every runner sprite in drawRunner: 0.5 with the MINI powerup, 1 otherwise,
	 * and left unchanged while Level2Controller.hitBag is set.
	 */
	protected float rainScale;
	protected float rainAngle;
	/**
	 * Font scale of the trophy title; drawTrophy sets it back to 10 whenever no trophy is showing.
	 */
	float tScale;
	protected Rain rain;
	
	
	public WorldRenderer (World world){
		this.world = world;
		// Builds a NinjaKittyRain instance to reach the profile manager, then reads the profile
		// and its Upgrade once; every draw method checks this upgrade.
		this.game = new NinjaKittyRain(NinjaKittyRain.actionResolver);
		// An 800 by 480 view centred at (400, 240) maps world units directly onto the screen, with
		// (0, 0) at the bottom left, so the fixed HUD coordinates below are screen positions.
		this.camera = new OrthographicCamera(800,480);
		camera.position.set(400,240,0);
		camera.update();
		this.batch = new SpriteBatch();
		profile = game.getProfileManager().retrieveProfile();
		upgrade = profile.getUpgrade();
		shapeRend = new ShapeRenderer();
	}
	
	public void render () {
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		// Both renderers stay open for the whole draw sequence, so any draw method, including
		// drawCollisionBounds, can use either one without its own begin and end calls.
		batch.begin();
		
		shapeRend.setProjectionMatrix(camera.combined);
		shapeRend.begin(ShapeType.Line);
		
			// The order of these calls sets the layering: drawBehind is painted first and
			// drawTrophy last, on top of everything.
			drawBehind();
			drawCoin();
			drawLantern();
			drawMagField();
			drawRunner();
			drawDash();
			drawPowers();
			drawInfront();
			drawPowerNames();
			drawSub();
			drawTrophy();
			
		batch.end();
		shapeRend.end();
			
	}

	/**
	 * Empty here; anything an override draws sits beneath every other layer, because render calls
	 * this first.
	 */
	public void drawBehind() {
	}

	/**
	 * Empty here; an override draws above the runner and power effects but below the pause names,
	 * the sub and the trophy banner.
	 */
	public void drawInfront() {
	}
	
	public void drawRunner(){
		
		// MINI wins over the hitBag check, so a mini runner is always drawn at half size.
		if(upgrade.contains(Powerup.MINI)){
			rainScale = .5f;
		}else if(!Level2Controller.hitBag){
			rainScale = 1;
		}
		Rain rain = world.getRain();
		
		// Either dash powerup replaces the state-based sprites with the outfit's dash animation,
		// whatever the runner's state is.
		if(!upgrade.contains(Powerup.NINJADASH)&&!upgrade.contains(Powerup.SUPERNINJADASH)){
		
			// Within each state the outfit checks run in a fixed order and the first one owned is
			// drawn. If none matches, or the state is not listed (for example DYING), no runner
			// sprite is drawn.
			if(world.getRain().getState().equals(State.RUNNING)){
				if(upgrade.contains(Outfit.NINJA)){
					rainKeyFrame = Assets.ninjaRun.getKeyFrame(rain.getStateTime(), true);
					// Upright outfits are drawn at x - 40 with origin (40, 0), so the sprite is
					// centred on the position and scaling pivots at its bottom centre. With x =
					// 200 and scale 0.5, the 80-wide frame shrinks to 40 and spans 180 to 220
					// while its feet stay on the ground.
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.ROBOT)){
					rainKeyFrame = Assets.robotRun.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.KIMONO)){
					rainKeyFrame = Assets.kimonoRun.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.CAPE)){
					rainKeyFrame = Assets.capeDash.getKeyFrame(rain.getStateTime(), true);
					// Cape and SUPERKITTY use horizontal 80 by 40 frames anchored at their bottom
					// left corner, so they scale toward the position instead of around a centre.
					batch.draw(rainKeyFrame, rain.getPosition().x, rain.getPosition().y, 0, 0, 80, 40, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.PLUMBER)){
					rainKeyFrame = Assets.plumberRun.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.SKATEBOARD)){
					rainKeyFrame = Assets.skateboardRun.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.SQUIRREL)){
					rainKeyFrame = Assets.squirrelRun.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.SUPERKITTY)){
					rainKeyFrame = Assets.superKittyDash.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x, rain.getPosition().y, 0, 0, 80, 40, rainScale, rainScale, 0);
				}
			}
			if(world.getRain().getState().equals(State.JUMPING)){
				
				if(upgrade.contains(Outfit.NINJA)){
					rainKeyFrame = Assets.ninjaJump.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.ROBOT)){
					rainKeyFrame = Assets.robotJump.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.KIMONO)){
					rainKeyFrame = Assets.kimonoJump.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.CAPE)){
					rainKeyFrame = Assets.capeFlyUp.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x, rain.getPosition().y, 0, 0, 80, 40, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.PLUMBER)){
					rainKeyFrame = Assets.plumberJump.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.SKATEBOARD)){
					rainKeyFrame = Assets.skateboardJump.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.SQUIRREL)){
					rainKeyFrame = Assets.squirrelJump.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.SUPERKITTY)){
					rainKeyFrame = Assets.superKittyFlyUp.getKeyFrame(rain.getStateTime(), true);
					// SUPERKITTY climbing and diving frames are 50 high, 10 more than its dash
					// frames.
					batch.draw(rainKeyFrame, rain.getPosition().x, rain.getPosition().y, 0, 0, 80, 50, rainScale, rainScale, 0);
				} 
			}
			if(world.getRain().getState().equals(State.FALLING)){

				if(upgrade.contains(Outfit.NINJA)){
					rainKeyFrame = Assets.ninjaFall.getKeyFrame(rain.getStateTime(), true);
					// Falling frames are 120 high instead of 80, growing upward from the same
					// bottom-centre anchor.
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 120, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.ROBOT)){
					rainKeyFrame = Assets.robotFall.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 120, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.KIMONO)){
					rainKeyFrame = Assets.kimonoFall.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 120, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.CAPE)){
					rainKeyFrame = Assets.capeFlyDown.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x, rain.getPosition().y, 0, 0, 80, 40, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.PLUMBER)){
					rainKeyFrame = Assets.plumberFall.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 120, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.SKATEBOARD)){
					rainKeyFrame = Assets.skateboardFall.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 120, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.SQUIRREL)){
					rainKeyFrame = Assets.squirrelFall.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 120, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.SUPERKITTY)){
					rainKeyFrame = Assets.superKittyFlyDown.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x, rain.getPosition().y, 0, 0, 80, 50, rainScale, rainScale, 0);
				}
			}
			if(world.getRain().getState().equals(State.DOUBLEJUMP)){
			
				// Only four outfits have a double-jump animation; with any other outfit the runner
				// is not drawn during DOUBLEJUMP.
				if(upgrade.contains(Outfit.ROBOT)){
					rainKeyFrame = Assets.robotDJump.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.KIMONO)){
					rainKeyFrame = Assets.kimonoFloat.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.SKATEBOARD)){
					rainKeyFrame = Assets.skateboardDJump.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}else if(upgrade.contains(Outfit.SQUIRREL)){
					rainKeyFrame = Assets.squirrelFloat.getKeyFrame(rain.getStateTime(), true);
					batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
				}
		
			}
								
		}else{
			if(upgrade.contains(Outfit.NINJA)){
				rainKeyFrame = Assets.ninjaDash.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
			}else if(upgrade.contains(Outfit.ROBOT)){
				rainKeyFrame = Assets.robotDash.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
			}else if(upgrade.contains(Outfit.KIMONO)){
				rainKeyFrame = Assets.kimonoDash.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
			}else if(upgrade.contains(Outfit.CAPE)){
				rainKeyFrame = Assets.capeDash.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, rain.getPosition().x, rain.getPosition().y, 0, 0, 80, 40, rainScale, rainScale, 0);
			}else if(upgrade.contains(Outfit.PLUMBER)){
				rainKeyFrame = Assets.plumberDash.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
			}else if(upgrade.contains(Outfit.SKATEBOARD)){
				rainKeyFrame = Assets.skateboardDash.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
			}else if(upgrade.contains(Outfit.SQUIRREL)){
				rainKeyFrame = Assets.squirrelDash.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, rain.getPosition().x - 40, rain.getPosition().y, 40, 0, 80, 80, rainScale, rainScale, 0);
			}else if(upgrade.contains(Outfit.SUPERKITTY)){
				rainKeyFrame = Assets.superKittyDash.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, rain.getPosition().x, rain.getPosition().y, 0, 0, 80, 40, rainScale, rainScale, 0);
			}

		}
	}
	
	/**
	 * Overlays a dash effect on the runner, but only for SUPERNINJADASH. The offset depends on the
	 * outfit, and the effect ignores rainScale, so it stays 80 by 80 even with MINI.
	 */
	public void drawDash(){
		Rain rain = world.getRain();
		if(upgrade.contains(Powerup.SUPERNINJADASH)){
			dashKeyFrame = Assets.dashAnim.getKeyFrame(rain.getStateTime(), true);
			if(upgrade.contains(Outfit.CAPE)){
				batch.draw(dashKeyFrame, rain.getPosition().x + 5, rain.getPosition().y - 30, 80, 80);
			}else if(upgrade.contains(Outfit.SUPERKITTY)){
				batch.draw(dashKeyFrame, rain.getPosition().x + 5, rain.getPosition().y - 30, 80, 80);
			}else if(upgrade.contains(Outfit.ROBOT)){
				batch.draw(dashKeyFrame, rain.getPosition().x - 37, rain.getPosition().y - 5, 80, 80);
			}else{
				batch.draw(dashKeyFrame, rain.getPosition().x - 39, rain.getPosition().y, 80, 80);
			}
		}
	}
	
	public void drawSub(){
		Sub sub = world.getSub();
		// A non-looping lookup holds the last frame once the sub's state time runs past the
		// animation's end.
		subKeyFrame = Assets.subAnim.getKeyFrame(sub.getStateTime(), false);
		batch.draw(subKeyFrame, sub.getPosition().x - 40, sub.getPosition().y, 80, 80);
	}
	
	public void drawTrophy(){
		if(WorldController.newTrophy){
			// The title starts at 10 and loses 0.5 per frame, so it reaches the 0.5 floor after 19
			// frames. The header is drawn at 0.5. The font scale is not restored, so a later font
			// draw sets its own.
			tScale -= .5;
			if(tScale <=.5){
				tScale = .5f;
			}
			Assets.font.getData().setScale(.5f);
			Assets.font.draw(batch, "New Trophy Unlocked:", 210, 470);
			Assets.font.getData().setScale(tScale);
			Assets.font.draw(batch, WorldController.trophyName, WorldController.trophyX, 440);
		}else{
			// This reset is what makes each newly unlocked trophy title start large again.
			tScale = 10;
		}	
	}
	
	/**
	 * len is read once before the loop, so coins added to the list during this pass are not drawn
	 * until the next frame.
	 */
	public void drawCoin(){
		int len = world.getCoins().size();
		for(int i = 0; i < len; i++){
			Coin coin = world.getCoins().get(i);
			if(coin.getState().equals(CoinState.NORMAL)){
				batch.draw(Assets.coinFloat, coin.getPosition().x, coin.getPosition().y, 20, 30);
				if(upgrade.contains(Powerup.DOUBLECOINS)){
					coinSparkleFrame = Assets.doubleSparkle.getKeyFrame(coin.getDoubleStateTime(), true);
					batch.draw(coinSparkleFrame, coin.getPosition().x, coin.getPosition().y, 20, 30);
				}
				// Zeroing the coin's state time on every NORMAL frame makes the non-looping hit
				// sparkle start from its first frame when the coin switches to HIT.
				coin.setStateTime(0);
			}
			if(coin.getState().equals(CoinState.HIT)){
				// After the sparkle finishes, its last frame keeps being drawn for as long as the
				// coin stays HIT.
				coinFrame = Assets.sparkle.getKeyFrame(coin.getStateTime(), false);
				batch.draw(coinFrame, coin.getPosition().x, coin.getPosition().y, 20, 30);
			}	
		}
	}
	
	public void drawMagField(){
		Rain rain = world.getRain();
		if(upgrade.contains(Powerup.MAGNET)){
			// The pulse freezes while paused, but the field is still drawn.
			if(!WorldController.paused){
				// Starting from 1, the scale grows to about 1.01, then falls by 0.01 per frame
				// until it drops below 0.5, then rises again. That is roughly 52 frames each way
				// between about 0.49 and 1.01.
				if(magScale > 1f){
					shrink = true;
				}
				if(magScale < .5){
					shrink = false;
				}
				if(shrink){
					magScale -= .01;
				}
				if(!shrink){
					magScale += .01;
				}
			}
			// The field is hidden once the runner is DEAD. While DYING it is drawn at a fixed
			// offset, unless LEVEL3 is owned.
			if(!rain.getState().equals(State.DEAD)){
				if(rain.getState().equals(State.DYING)){
					if(!upgrade.contains(Level.LEVEL3)){
						// The origin (50, 50) is the centre of the 100 by 100 field, so the pulse
						// grows and shrinks around a fixed point.
						batch.draw(Assets.magField, rain.getPosition().x - 10, rain.getPosition().y - 10, 50, 50, 100, 100, magScale, magScale, 0);
					}
				}else
				if(upgrade.contains(Outfit.CAPE)||upgrade.contains(Outfit.SUPERKITTY)){
					batch.draw(Assets.magField, rain.getPosition().x - 10, rain.getPosition().y - 30, 50, 50, 100, 100, magScale, magScale, 0);	
				}else{
					// Upright outfits get a larger left shift than the horizontal cape and
					// SUPERKITTY sprites, whose anchor is their left edge.
					batch.draw(Assets.magField, rain.getPosition().x - 35, rain.getPosition().y - 10, 50, 50, 100, 100, magScale, magScale, 0);
				}
			}
		}
	}

	public void drawLantern() {
		Lantern lantern = world.getLantern();
		if(lantern.getState().equals(LanState.NORMAL)){
			// Drawing a NORMAL lantern resets the spin, so each hit animation starts upright at
			// full size.
			angle = 0;
			scale = 1;
			batch.draw(Assets.lanternFloat, lantern.getPosition().x, lantern.getPosition().y, 50, 100);
		}
		if(lantern.getState().equals(LanState.HIT)){
			// Each HIT frame removes 0.05 of scale and adds 10 degrees, so the lantern shrinks to
			// nothing in 20 frames after spinning about 200 degrees around its centre (25, 50).
			// The scale then stays clamped at 0.
			scale -= .05;
			angle += 10;
			if(scale <= 0){
				scale = 0;
			}
			batch.draw(Assets.lanternFloat, lantern.getPosition().x, lantern.getPosition().y, 25, 50, 50, 100, scale, scale, angle);	
		}		
	}
	
	public void drawPowerNames(){
		// Shown only while paused. drawPowers zeroes textScale and textAngle while unpaused, so
		// each pause replays the spin-in from zero size.
		if(WorldController.paused){
			// The scale grows by 0.05 and the angle drops by 50 per frame. After about 20 frames
			// the scale reaches 1 and both snap to their final values, leaving the pictures
			// upright at full size.
			textScale += .05;
			textAngle -= 50;
			if(textScale >= 1){
				textScale = 1;
				textAngle = 0;
			}
			if(upgrade.contains(Powers.BOOST)){
				batch.draw(Assets.boostPic, 335, 227, 62, 62, 125, 125, textScale, textScale, textAngle);
				batch.draw(Assets.boostText, 270, 252, 130, 37, 260, 75, textScale, textScale, textAngle);
			}
			if(upgrade.contains(Powers.SPEEDUP)){
				// The two arrows share one pivot: 300 + 100 = 400 and 400 + 0 = 400, both at y 240
				// + 50 = 290. Together they form a pair that spins as one piece.
				batch.draw(Assets.arrow, 300, 240, 100, 50, 100, 100, textScale, textScale, textAngle);
				batch.draw(Assets.arrow, 400, 240, 00, 50, 100, 100, textScale, textScale, textAngle);
				batch.draw(Assets.speedUpText, 200, 252, 200, 37, 400, 75, textScale, textScale, textAngle);
			}
			if(upgrade.contains(Powers.SLOWDOWN)){
				// The extra -180 degrees flips the SPEEDUP arrow pair to point the other way.
				batch.draw(Assets.arrow, 300, 240, 100, 50, 100, 100, textScale, textScale, textAngle - 180);
				batch.draw(Assets.arrow, 400, 240, 00, 50, 100, 100, textScale, textScale, textAngle - 180);
				batch.draw(Assets.slowDownText, 150, 252, 200, 37, 500, 75, textScale, textScale, textAngle);
			}
			if(upgrade.contains(Powers.INVINCIBLE)){
				batch.draw(Assets.invincibleText, 175, 252, 200, 37, 450, 75, textScale, textScale, textAngle);
			}
			if(upgrade.contains(Powers.SHIELD)){
				batch.draw(Assets.shieldPic, 350, 240, 50, 50, 100, 100, textScale, textScale, textAngle);
				batch.draw(Assets.shieldText, 250, 252, 150, 37, 300, 75, textScale, textScale, textAngle);
			}
		}
	}	
	
	public void drawPowers(){
		// Advances by a fixed 0.01 per render call, even while paused, so the boost and shield
		// loops are timed by frames rather than elapsed time.
		stateTime += .01;
		Rain rain = world.getRain();
		// Power effects are drawn only while unpaused; during a pause drawPowerNames shows the
		// power names instead.
		if(!WorldController.paused){
			textScale = 0;
			textAngle = 0;
			if(upgrade.contains(Powers.BOOST)){
				boostKeyFrame = Assets.boost.getKeyFrame(stateTime, true);
				if(upgrade.contains(Outfit.CAPE) || upgrade.contains(Outfit.SUPERKITTY)){
					if(upgrade.contains(Powerup.MINI)){
						// The MINI variants scale by 0.5 about the frame's bottom left corner, so
						// their offsets differ from the full-size ones to keep the effect over the
						// smaller runner.
						batch.draw(boostKeyFrame, rain.getPosition().x - 14, rain.getPosition().y - 20, 0, 0, 125, 125, .5f, .5f, 0);
					}else{
						batch.draw(boostKeyFrame, rain.getPosition().x - 25, rain.getPosition().y - 40, 125, 125);
					}
				}else{
					if(upgrade.contains(Powerup.MINI)){
						batch.draw(boostKeyFrame, rain.getPosition().x - 30, rain.getPosition().y - 10, 0, 0, 125, 125, .5f, .5f, 0);
					}else{
						batch.draw(boostKeyFrame, rain.getPosition().x - 60, rain.getPosition().y - 20, 125, 125);
					}
				}
			}
			if(upgrade.contains(Powers.INVINCIBLE)){
				int len = world.getParticles().size();
				for(int i = 0; i < len; i++){
					Particle particle = world.getParticles().get(i);
					if(particle.getState().equals(PartState.ANIMATE)){
						// Sparks are hidden while WorldController.fading is set, even if their
						// particles are still animating.
						if(!WorldController.fading){
							particleKeyFrame = Assets.spark.getKeyFrame(particle.getStateTime(), false);
							batch.draw(particleKeyFrame, particle.getPosition().x, particle.getPosition().y, 15, 15);
						}	
					}
				}
			}
			if(upgrade.contains(Powers.SHIELD)){
				shieldKeyFrame = Assets.shield.getKeyFrame(stateTime, true);
				if(upgrade.contains(Outfit.CAPE) || upgrade.contains(Outfit.SUPERKITTY)){
					if(upgrade.contains(Powerup.MINI)){
						batch.draw(shieldKeyFrame, rain.getPosition().x, rain.getPosition().y - 10, 0, 0, 80, 80, .5f, .5f, 0);
					}else{
						batch.draw(shieldKeyFrame, rain.getPosition().x, rain.getPosition().y - 20, 80, 80);
					}
				}else{
					if(upgrade.contains(Powerup.MINI)){
						batch.draw(shieldKeyFrame, rain.getPosition().x - 25, rain.getPosition().y , 20, 0, 80, 80, .5f, .5f, 0);
					}else{	
						batch.draw(shieldKeyFrame, rain.getPosition().x - 30, rain.getPosition().y, 80, 80);
					}
				}
			}
			if(!WorldController.powerHit){
				// The shockwave counters sit at zero until powerHit is set, so each shockwave
				// grows from nothing.
				SWscale = 0;
				SWangle = 0;
			}
			if(WorldController.powerHit){
				// The wave gains 0.05 scale and 1 degree per frame around the centre of its 1000
				// by 1000 texture. For an upright outfit that centre is at (x + 20, y + 40), since
				// -480 + 500 = 20 and -460 + 500 = 40. After 20 frames it is 1000 units wide,
				// wider than the 800-unit view.
				SWscale += .05;
				SWangle += 1;
				if(upgrade.contains(Outfit.CAPE) || upgrade.contains(Outfit.SUPERKITTY)){
					batch.draw(Assets.shockwave, rain.getPosition().x - 460, rain.getPosition().y - 480, 500, 500, 1000, 1000, SWscale, SWscale, SWangle);
				}else{
					batch.draw(Assets.shockwave, rain.getPosition().x - 480, rain.getPosition().y - 460, 500, 500, 1000, 1000, SWscale, SWscale, SWangle);
				}
			}
		}
	}
	
	/**
	 * Outlines the runner's bounds and hit bounds, the foreground bounds and each coin's bounds in
	 * line mode. It must run while shapeRend is begun, which render provides for the methods it
	 * calls.
	 */
	public void drawCollisionBounds(){
		Rain rain = world.getRain();
		Foreground fg = world.getFg();
		
		shapeRend.rect(rain.getBounds().x, rain.getBounds().y, rain.getBounds().width, rain.getBounds().height);
		shapeRend.rect(rain.getHitBounds().x, rain.getHitBounds().y, rain.getHitBounds().width, rain.getHitBounds().height);
		shapeRend.rect(fg.getBounds().x, fg.getBounds().y, fg.getBounds().width, fg.getBounds().height);
		
		int len = world.getCoins().size();
		for(int i = 0; i < len; i++){
			Coin coin = world.getCoins().get(i);
			shapeRend.rect(coin.getBounds().x, coin.getBounds().y, coin.getBounds().width, coin.getBounds().height);
		}
	}

	public SpriteBatch getBatch() {
		return batch;
	}

	/**
	 * render and dispose use whichever batch is set last.
	 */
	public void setBatch(SpriteBatch batch) {
		this.batch = batch;
	}

	/**
	 * Releases the GPU resources of the current batch and the shape renderer; render cannot be
	 * called afterwards.
	 */
	public void dispose() {
		batch.dispose();
		shapeRend.dispose();
	}
}
