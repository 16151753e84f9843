/*
 * Draws the second level each frame on top of what WorldRenderer draws. drawBehind paints the sky,
 * the scrolling seagull, rock and sand layers and the rain's ground shadow. drawInfront then
 * paints the rain's death frames, the castle, ring, bag and wave. Every method reads positions,
 * states and state times from the shared World and draws through the inherited batch, picking
 * sprites by the outfit and powerup upgrades. Two values carry over between frames: ringScale, and
 * the inherited rainScale, which a bag hit can change; drawBag also writes the bag's state time
 * back.
 */
package com.fensario.ninjakittyrain.world.level2;

import com.fensario.ninjakittyrain.services.Assets;
import com.fensario.ninjakittyrain.upgrades.Outfit;
import com.fensario.ninjakittyrain.upgrades.Powerup;
import com.fensario.ninjakittyrain.world.Background;
import com.fensario.ninjakittyrain.world.Bag;
import com.fensario.ninjakittyrain.world.Castle;
import com.fensario.ninjakittyrain.world.Foreground;
import com.fensario.ninjakittyrain.world.Rain;
import com.fensario.ninjakittyrain.world.Ring;
import com.fensario.ninjakittyrain.world.Wave;
import com.fensario.ninjakittyrain.world.World;
import com.fensario.ninjakittyrain.world.WorldRenderer;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Level2Renderer extends WorldRenderer {

	private TextureRegion 	bagKeyFrame;
	private TextureRegion 	bgKeyFrame;
	private TextureRegion 	castleKeyFrame;
	private TextureRegion 	waveKeyFrame;
	
	Background bg;
	Background bg2;
	Foreground fg;
	
	/**
	 * The ring's shrink scale. It is held at 1 while the ring floats and falls toward 0 after a
	 * hit.
	 */
	float ringScale;
	
//-- METHODS ----------------------------------------------------------------
	public Level2Renderer(World world) {
		super(world);
	}
	
	public void drawBehind() {
		super.drawBehind();
		drawBackground();
		drawShadow();
	}
	
	public void drawInfront() {
		// Each draw covers the ones before it, so the castle, ring, bag and wave are painted over
		// the rain's death frames and the wave ends on top.
		super.drawInfront();
		drawHit();
		drawCastle();
		drawRing();
		drawBag();
		drawWave();
	}
	
	/* Draw graphics as Rain "Hits" obstacles */
	private void drawHit() {
		Rain rain = world.getRain();
		
		// The first outfit found in this order picks the looping dying animation; with none of
		// these outfits, rainKeyFrame keeps whatever it last held.
		if (world.getRain().getState().equals(Rain.State.DYING)) {
			if (upgrade.contains(Outfit.NINJA))
				rainKeyFrame = Assets.ninjaDying.getKeyFrame(rain.getStateTime(), true);
			else if (upgrade.contains(Outfit.ROBOT))
				rainKeyFrame = Assets.robotDying.getKeyFrame(rain.getStateTime(), true);
			else if (upgrade.contains(Outfit.KIMONO))
				rainKeyFrame = Assets.kimonoDying.getKeyFrame(rain.getStateTime(), true);
			else if (upgrade.contains(Outfit.CAPE))
				rainKeyFrame = Assets.capeDying.getKeyFrame(rain.getStateTime(), true);
			else if (upgrade.contains(Outfit.PLUMBER))
				rainKeyFrame = Assets.plumberDying.getKeyFrame(rain.getStateTime(), true);
			else if (upgrade.contains(Outfit.SKATEBOARD))
				rainKeyFrame = Assets.skateboardDying.getKeyFrame(rain.getStateTime(), true);
			else if (upgrade.contains(Outfit.SQUIRREL))
				rainKeyFrame = Assets.squirrelDying.getKeyFrame(rain.getStateTime(), true);
			else if (upgrade.contains(Outfit.SUPERKITTY))
				rainKeyFrame = Assets.superKittyDying.getKeyFrame(rain.getStateTime(), true);
			
			// Origin 40,40 is the centre of the 80x80 box, so rainScale and rain.angle shrink and
			// spin the sprite about its middle.
			batch.draw(rainKeyFrame, 
					rain.getPosition().x, 
					rain.getPosition().y, 
					40f, 
					40f, 
					80f, 
					80f,
					rainScale, 
					rainScale, 
					rain.angle);
			
			//If Rain collides with the bag, show floating bag
			if (Level2Controller.hitBag) {
				
				// With MINI the bag is scaled to 0.75 locally and rainScale is left as it was.
				if (upgrade.contains(Powerup.MINI)) {
					batch.draw(Assets.bagFloat,  
							rain.getPosition().x, 
							rain.getPosition().y, 
							40f, 
							40f, 
							80f, 
							80f, 
							0.75f, 
							0.75f, 
							rain.angle);
				} else {
					// Without MINI the shared rainScale itself becomes 0.75, so from the next
					// frame the rain sprite, here and in DEAD, is also drawn at three quarters
					// size.
					rainScale = 0.75f;
					batch.draw(Assets.bagFloat, 
							rain.getPosition().x, 
							rain.getPosition().y, 
							40f,
							40f, 
							80f, 
							80f, 
							rainScale, 
							rainScale, 
							rain.angle);
				}
			}
		}
		// A DEAD rain gets the same outfit choice but a fixed 270-degree turn instead of its own
		// angle.
		if (world.getRain().getState().equals(Rain.State.DEAD)) {
			if (upgrade.contains(Outfit.NINJA))
				rainKeyFrame = Assets.ninjaDying.getKeyFrame(rain.getStateTime(), true);
			else if (upgrade.contains(Outfit.ROBOT))
				rainKeyFrame = Assets.robotDying.getKeyFrame(rain.getStateTime(), true);
			else if (upgrade.contains(Outfit.KIMONO))
				rainKeyFrame = Assets.kimonoDying.getKeyFrame(rain.getStateTime(), true);
			else if (upgrade.contains(Outfit.CAPE))
				rainKeyFrame = Assets.capeDying.getKeyFrame(rain.getStateTime(), true);
			else if (upgrade.contains(Outfit.PLUMBER))
				rainKeyFrame = Assets.plumberDying.getKeyFrame(rain.getStateTime(), true);
			else if (upgrade.contains(Outfit.SKATEBOARD))
				rainKeyFrame = Assets.skateboardDying.getKeyFrame(rain.getStateTime(), true);
			else if (upgrade.contains(Outfit.SQUIRREL))
				rainKeyFrame = Assets.squirrelDying.getKeyFrame(rain.getStateTime(), true);
			else if (upgrade.contains(Outfit.SUPERKITTY))
				rainKeyFrame = Assets.superKittyDying.getKeyFrame(rain.getStateTime(), true);
			
			batch.draw(rainKeyFrame, 
					rain.getPosition().x, 
					rain.getPosition().y, 
					40f, 
					40f, 
					80f, 
					80f, 
					rainScale, 
					rainScale, 
					270f);
		}
		
	}
	
	private void drawShadow() {
		Rain rain = world.getRain();
		
		if (!world.getRain().getState().equals(Rain.State.DEAD)) {
			// Scale is sqrt(40 / y): y 40 gives 1, y 160 gives 0.5, y 10 gives 2, so the shadow
			// shrinks as the rain rises; y 0 gives infinity and a negative y gives NaN.
			float shadowScale = (float) Math.pow(rain.getPosition().y / 40f, -0.5f);
			// Cape and SuperKitty shadows are twice as wide and start at the rain's x; the others
			// are moved 10 left (5 with MINI). y stays fixed near the ground and the origin is the
			// box's centre, so scaling keeps the shadow on that spot.
			if (upgrade.contains(Outfit.CAPE) || upgrade.contains(Outfit.SUPERKITTY)) {
				if (upgrade.contains(Powerup.MINI)) {
					batch.draw(Assets.shadow, 
									rain.getPosition().x, 
									35f, 
									20f, 
									5f, 
									40f, 
									10f, 
									shadowScale, 
									shadowScale, 
									0);
				} else {
					batch.draw(Assets.shadow, 
									rain.getPosition().x, 
									30f, 
									40f, 
									10f, 
									80f, 
									20f, 
									shadowScale, 
									shadowScale, 
									0);
				}
			} else {
				if (upgrade.contains(Powerup.MINI)) {
					batch.draw(Assets.shadow, 
									rain.getPosition().x-5f,
									35f, 
									10f,
									5f, 
									20f, 
									10f, 
									shadowScale, 
									shadowScale, 
									0);
				} else {
					batch.draw(Assets.shadow, 
									rain.getPosition().x - 10f,
									30f, 
									20f,
									10f, 
									40f, 
									20f, 
									shadowScale, 
									shadowScale, 
									0);
				}
			}
		}
	}
	
	private void drawBackground(){
		Background bg = world.getBg();
		Background bg2 = world.getBg2();
		Foreground fg = world.getFg();
		// Painted back to front: fixed sky, seagulls, rocks, sand, each scrolling layer drawn at
		// both x positions its scroller reports; rocks follow bg2 and sand follows fg.
		batch.draw(Assets.skyLevel2, 0,  0, 800f, 480f);
		
		
		bgKeyFrame = Assets.seagullsLevel2.getKeyFrame(bg.getStateTime(), true);
		batch.draw(bgKeyFrame, bg.getX(), 0f, 800f, 480f);
		batch.draw(bgKeyFrame, bg.getX2(), 0f, 800f, 480f);
		
		batch.draw(Assets.rocks, bg2.getX(), 50f, 1050f, 100f);
		batch.draw(Assets.rocks, bg2.getX2(), 50f, 1050f, 100f);
		
		batch.draw(Assets.sand, fg.getX(), -10f, 1050f, 100f);
		batch.draw(Assets.sand, fg.getX2(), -10f, 1050f, 100f);
	}
	
	private void drawRing() {
		Ring ring = world.getRing();
		
		if (ring.getState().equals(Ring.RingState.FLOATING)) {
			// Reset every floating frame so a later hit always shrinks from full size.
			ringScale = 1f;
			batch.draw(Assets.ringFloat, ring.getPosition().x, ring.getPosition().y, 50f, 100f);
		}
		
		if (ring.getState().equals(Ring.RingState.HIT)) {
			// Drops 0.05 per draw call, so the speed follows the frame rate: from 1 it reaches
			// about 0 after 20 frames, and the clamp keeps it from going negative.
			ringScale -= 0.05;
			if (ringScale <= 0)
				ringScale = 0f;
			// Origin 25,50 is the centre of the 50x100 ring, so it shrinks toward its middle.
			batch.draw(Assets.ringFloat, 
					ring.getPosition().x, 
					ring.getPosition().y,
					25f, 
					50f, 
					50f, 
					100f, 
					ringScale, 
					ringScale, 
					0f);	
		}
	}
	
	private void drawBag() {
		Bag bag = world.getBag();
		
		if (bag.getState().equals(Bag.BagState.FLOAT)) {
			batch.draw(Assets.bagFloat, 
					bag.getPosition().x, 
					bag.getPosition().y, 
					30f, 
					30f, 
					60f, 
					60f, 
					1f, 
					1f, 
					bag.angle);
			// Held at 0 while floating and falling, so the non-looping HIT and SPLIT animations
			// read a state time that was 0 when the bag left those states.
			bag.setStateTime(0f);
		}
			
		if (bag.getState().equals(Bag.BagState.FALLING))
			bag.setStateTime(0f);
		
		if (bag.getState().equals(Bag.BagState.HIT)) {
			// Non-looping, so once the state time passes its length the last frame stays.
			bagKeyFrame = Assets.bagHit.getKeyFrame(bag.getStateTime(), false);
			batch.draw(bagKeyFrame, 
					bag.getPosition().x, 
					bag.getPosition().y, 
					30f, 
					30f, 
					60f, 
					60f, 
					1f, 
					1f, 
					bag.angle);	
		}
			
		if (bag.getState().equals(Bag.BagState.SPLIT)) {
			bagKeyFrame = Assets.bagSplit.getKeyFrame(bag.getStateTime(), false);
			// The split bag sits at a fixed height of 30 whatever the bag's y, 120 wide and
			// starting 40 left of it.
			batch.draw(bagKeyFrame, bag.getPosition().x - 40, 30f, 120f, 60f);
		}
	}
	
	private void drawCastle() {
		Castle castle = world.getCastle();
		
		if (castle.getState().equals(Castle.CasState.NORMAL)) {
			batch.draw(Assets.castleNormal, 
					castle.getPosition().x, 
					castle.getPosition().y, 
					100f, 
					100f);	
		}
			
		if (castle.getState().equals(Castle.CasState.HIT)) {
			castleKeyFrame = Assets.castleHit.getKeyFrame(castle.getStateTime(), false);
			batch.draw(castleKeyFrame, 
					castle.getPosition().x, 
					castle.getPosition().y, 
					100f, 
					100f);	
		}
	}

	private void drawWave(){
		Wave wave = world.getWave();
		
		// Drawn in every wave state, looping, 50 right of and 20 below the wave's position.
		waveKeyFrame = Assets.waverush.getKeyFrame(wave.getStateTime(), true);
		batch.draw(waveKeyFrame, wave.getPosition().x + 50f, wave.getPosition().y - 20f, 250f, 500f);
		
	}
	
	//DEBUG
	public void drawCollisionBounds() {
		// Outlines the raw bounds on top of the base ones, so gaps from the sprite offsets above,
		// such as the wave's +50 and -20, show up.
		super.drawCollisionBounds();
		Ring ring = world.getRing();
		Bag bag = world.getBag();
		Castle castle = world.getCastle();
		Wave wave = world.getWave();
		
		shapeRend.rect(ring.getBounds().x, ring.getBounds().y, ring.getBounds().width, ring.getBounds().height);
		shapeRend.rect(bag.getBounds().x, bag.getBounds().y, bag.getBounds().width, bag.getBounds().height);
		shapeRend.rect(castle.getBounds().x, castle.getBounds().y, castle.getBounds().width, castle.getBounds().height);
		shapeRend.rect(wave.getBounds().x, wave.getBounds().y, wave.getBounds().width, wave.getBounds().height);
	}
	

}
