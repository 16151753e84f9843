/*
 * Runs level two's gameplay rules on top of the base world controller: a ring to collect, a
 * floating bag, a sandcastle and a wave at the left edge, plus speed decay and trophies.
 * initialUpdate advances the objects, respawns the ring and resolves collisions. mainUpdate moves
 * the bag, castle and wave, lowers the scroll speed and checks trophies. Both share the base
 * class's time, scrollSpeed, life, powerHit, hitEnemy and state. The static hitBag flag is set
 * when a bag hit kills the runner, and it is consumed when the dying runner next touches the
 * ground, where the bag is split at the runner's position.
 */
package com.fensario.ninjakittyrain.world.level2;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.services.Audio;
import com.fensario.ninjakittyrain.upgrades.Powers;
import com.fensario.ninjakittyrain.upgrades.Powerup;
import com.fensario.ninjakittyrain.world.Bag;
import com.fensario.ninjakittyrain.world.Castle;
import com.fensario.ninjakittyrain.world.Rain;
import com.fensario.ninjakittyrain.world.Ring;
import com.fensario.ninjakittyrain.world.Wave;
import com.fensario.ninjakittyrain.world.World;
import com.fensario.ninjakittyrain.world.WorldController;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Level2Controller extends  WorldController {

	Random rand = new Random();
	private boolean slowDown = false;
	private float slowDownInterval = 10;
	private float slowDownTime;
	private boolean dead = false;
	private float deadTime;
	private boolean ringHit = false;
	private float ringTime;

	private Ring ring;
	private Bag bag;
	private Wave wave;
	private Castle castle;
	public static boolean hitBag = false;

	public Level2Controller(World world) {
		super(world);
		ring = world.getRing();
		bag = world.getBag();
		wave = world.getWave();
		castle = world.getCastle();
	}
	@Override
	public void initialUpdate(float delta) {
		super.initialUpdate(delta);
		ring.update(delta);
		bag.update(delta);
		wave.update(delta);
		castle.update(delta);
		moveRing();
		checkCollisions();
	}
	@Override
	public void mainUpdate(float delta) {
		super.mainUpdate(delta);
		moveBag();
		moveCastle();
		moveWave();
		slowSpeed();
		trophiesUpdate();
	}
	private void slowSpeed(){
		// A step removes 0.2 and records the time. The flag is cleared only after slowDownInterval
		// has passed, so the next step falls on the call after that. With an interval of 10, steps
		// fall at time 0 and at the first call at or after time 10.
		if(!slowDown){
			slowDownTime = time;
			slowDown = true;
			scrollSpeed = scrollSpeed - .2f;
		} else if(time - slowDownTime >= slowDownInterval){
			slowDown = false;
		}

		speed = scrollSpeed * 5;

		// The thresholds are checked in ascending order, so the last one reached wins; at time 350
		// the interval is 6.
		if(time >= 100){
			slowDownInterval = 8;
		}
		if(time >= 300){
			slowDownInterval = 6;
		}
		if(time >= 500){
			slowDownInterval = 4;
		}
		if(time >= 700){
			slowDownInterval = 2;
		}
		if(time >= 900){
			slowDownInterval = 1;
		}
		if(time >= 2000){
			slowDownInterval = 0.5f;
		}

		// Scroll speed is clamped to 1..40, and at the floor the runner is pushed left at velocity
		// -4.
		if(scrollSpeed <= 1){
			scrollSpeed = 1;
			rain.getVelocity().x = -4;
		}
		if(scrollSpeed >= 40){
			scrollSpeed = 40;
		}
	}
	private void trophiesUpdate(){
		// Each trophy is guarded by its profile flag, so it pays once. The flag is set even when
		// the player is not signed in, so the online unlock is not attempted again later. If
		// several trophies qualify on the same frame, the last one's name and x value remain.
		if(meters >= 1000 && !profile.t1000Level2){
			if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
				NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQCQ");
			}
			profile.t1000Level2 = true;
			profile.coins +=5000;
			score +=5000;
			newTrophy = true;
			trophyName = "Cats don't like water";
			trophyX = 215;
		}
		if(meters >= 2500 && !profile.t2500Level2){
			if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
				NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQCg");
			}
			profile.t2500Level2 = true;
			profile.coins +=10000;
			score +=10000;
			newTrophy = true;
			trophyName = "Cats hate water";
			trophyX = 260;
		}
		if(meters >= 5000 && !profile.t5000Level2){
			if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
				NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQCw");
			}
			profile.t5000Level2 = true;
			profile.coins +=25000;
			score +=25000;
			newTrophy = true;
			trophyName = "Cats really hate water";
			trophyX = 200;
		}
		if(profile.tRing >= 20000 && !profile.tRings){
			if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
				NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQDA");
			}
			profile.tRings = true;
			profile.coins +=25000;
			score +=25000;
			newTrophy = true;
			trophyName = "Cool Rings";
			trophyX = 300;
		}
		if(scrollSpeed >= 40 && !profile.tSpeed){
			if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
				NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQDQ");
			}
			profile.tSpeed = true;
			profile.coins +=25000;
			score +=25000;
			newTrophy = true;
			trophyName = "Whoa! Too Fast";
			trophyX = 260;
		}
	}
	private void moveRing() {

		int ringRand = rand.nextInt(10);

		ring.setSpeed(scrollSpeed);

		// Once the ring passes x -100 it respawns at x 800. Up to time 100, y is (r+1)*18+200,
		// which ranges from 218 to 380; afterwards it is (r+1)*28+100, from 128 to 380. With r=4
		// this gives 290 and then 240.
		if (ring.getPosition().x < -100) {
			if(time <= 100) {
				ring.getVelocity().y = 0;
				ring.setPosition(new Vector2(800,(ringRand +1) * 18 + 200));
			} else {
				ring.getVelocity().y = 0;
				ring.setPosition(new Vector2(800,(ringRand +1) * 28 + 100));
			}

		}
		if(ring.getState().equals(Ring.RingState.HIT)){
			// The first HIT call records the time. Two time units later the ring is moved to -150,
			// so the next call's off-screen check respawns it as FLOATING.
			if(!ringHit){
				ringTime= time;
				ringHit = true;
			} else {
				if(time - ringTime>= 2){
					ring.getPosition().x = -150;
					ring.setState(Ring.RingState.FLOATING);
					ringHit = false;
				}
			}
		}
	}
	private void moveBag() {
		// The bag is inactive before time 200. After that it sinks at -2 until it drops below y
		// 100, then gets +30 upward. From time 400 it also drifts left, but gets +20 to the right
		// below x 150, which keeps it near the runner.
		if(time >= 200) {
			bag.setSpeed(scrollSpeed);

			bag.getAcceleration().y = -2;

				if(bag.getState().equals(Bag.BagState.FLOAT)) {
					if (bag.getPosition().y < 100) {
						bag.getAcceleration().y = 30;
					}
					if(time >= 400) {
						bag.getAcceleration().x = -2;
						if (bag.getPosition().x < 150) {
							bag.getAcceleration().x = 20;
						}
					}
				}
				// A falling bag is never recycled here. Other bags respawn at x 850 with y of 400
				// minus a multiple of 25, from 175 to 400. A bag pushed past 900 is sent back at
				// velocity -5.
				if (bag.getPosition().x < -150 && !bag.getState().equals(Bag.BagState.FALLING)) {
					bag.getVelocity().x = 0;
					bag.getVelocity().y = 0;
					bag.setPosition(new Vector2(850, 400 - (rand.nextInt(10) * 25)));
					bag.setState(Bag.BagState.FLOAT);
				}
				if (bag.getPosition().x > 900) {
					bag.getVelocity().x = -5;
				}
		}
	}
	private void moveCastle() {
		castle.setSpeed(scrollSpeed);

		// The castle wraps from -250 to 1500 as NORMAL. Its state time is held at 0 while NORMAL
		// so the hit animation starts from its first frame.
		if (castle.getPosition().x < -250) {
			castle.setState(Castle.CasState.NORMAL);
			castle.getPosition().x = 1500;
		}
		if (castle.getState().equals(Castle.CasState.NORMAL)) {
			castle.stateTime = 0;
		}
	}
	private void moveWave() {
		// Below scroll speed 10 the wave creeps right by 0.2 per call up to x -125; at 10 or more
		// it backs off to x -175.
		if (scrollSpeed < 10) {
			wave.getPosition().x += 0.2;
			if (wave.getPosition().x > -125) {
				wave.getPosition().x = -125;
			}
		} else if (scrollSpeed >= 10) {
			wave.getPosition().x -= .2;
			if (wave.getPosition().x < -175) {
				wave.getPosition().x = -175;
			}
		}
	}

	private void checkCollisions() {
		checkGroundCollisions();
		checkTopCollisions();
		// Ground and top checks always run, but dash powerups skip all obstacle collisions.
		if ( !upgrade.contains(Powerup.NINJADASH) && !upgrade.contains(
				Powerup.SUPERNINJADASH))
		{
			checkRingCollisions();
			checkBagCollisions();
			checkCastleCollisions();
			checkWaveCollisions();
		}

	}

	private void checkGroundCollisions() {
		if(rain.getBounds().overlaps(fg.getBounds())) {
			rain.hitGround();
			// Landing while DYING costs speed: below 5 it drops to 1, otherwise by 4, so 12
			// becomes 8. The runner then returns to RUNNING.
			if(rain.getState().equals(Rain.State.DYING)) {
				if(scrollSpeed < 5) {
					scrollSpeed = 1;
				} else {
					scrollSpeed -=  4;
				}
				if(hitBag){
					bag.getPosition().x = rain.getPosition().x;
					bag.getPosition().y = rain.getPosition().y;
					bag.setState(Bag.BagState.SPLIT);
					hitBag = false;
					bag.setSpeed(scrollSpeed);
					bag.getVelocity().x = 0;
					bag.getVelocity().y = 0;
				}
				rain.setState(Rain.State.RUNNING);
			}
		}
	}
	private void checkTopCollisions() {
		rain.hitTop();
	}
	private void checkRingCollisions() {
		if(rain.getBounds().overlaps(ring.getBounds())){
			// Only a FLOATING ring counts, and switching it to HIT stops repeated counting while
			// the runner stays overlapped. BOOST adds the +2 to currentSpeed instead of
			// scrollSpeed.
			if(ring.getState().equals(Ring.RingState.FLOATING)) {
				Audio.playSound(Audio.ringSound,1);
				profile.tRing++;
				if(upgrade.contains(Powers.BOOST)) {
					currentSpeed = currentSpeed + 2;
					ring.setState(Ring.RingState.HIT);
				} else {
					scrollSpeed = scrollSpeed + 2;
					ring.setState(Ring.RingState.HIT);
				}
			}
		}
		// A lantern overlapping the ring is moved 200 to the right.
		if(lantern.getBounds().overlaps(ring.getBounds())){
			lantern.getPosition().x += 200;
		}
	}
	private void checkBagCollisions() {

		// While powerHit is set, any bag within the 0..800 screen range is knocked into HIT.
		if(powerHit) {
			if (bag.getPosition().x > 0 && bag.getPosition().x < 800) {
				bag.setState(Bag.BagState.HIT);
				bag.setSpeed(scrollSpeed);
				bag.getVelocity().x = 0;
				bag.getVelocity().y = 0;
			}
		}
		if (rain.getHitBounds().overlaps(bag.getBounds())) {
			if(!rain.getState().equals(Rain.State.DYING) &&
					!rain.getState().equals(Rain.State.DEAD) && bag.getState().equals(Bag.BagState.FLOAT))
			{
				Audio.playSound(Audio.bagSound,1);
				// With no power, lives go from 2 to 1 to 0, and each such hit knocks the bag away.
				// At 0 the bag falls and the runner is marked hit, with hitBag left for the ground
				// check.
				if(upgrade.contains(Powers.NOTHING)){
					if(life == 2) {
						bag.setState(Bag.BagState.HIT);
						bag.setSpeed(scrollSpeed);
						bag.getVelocity().x = 0;
						bag.getVelocity().y = 0;
						powerHit = true;
						life = 1;
					} else if(life ==1){
						bag.setState(Bag.BagState.HIT);
						bag.setSpeed(scrollSpeed);
						bag.getVelocity().x = 0;
						bag.getVelocity().y = 0;
						powerHit = true;
						life = 0;
					} else {
						bag.setState(Bag.BagState.FALLING);
						hitEnemy = true;
						hitBag = true;
					}
				} else {
					Audio.playSound(Audio.bagSound, 2);
					bag.setState(Bag.BagState.HIT);
					bag.setSpeed(scrollSpeed);
					bag.getVelocity().x = 0;
					bag.getVelocity().y = 0;

				}
				// A shield has already knocked the bag away in the branch above. Here it also sets
				// powerHit and is used up.
				if(upgrade.contains(Powers.SHIELD)) {
					bag.setState(Bag.BagState.HIT);
					bag.setSpeed(scrollSpeed);
					bag.getVelocity().x = 0;
					bag.getVelocity().y = 0;
					powerHit = true;
					upgrade.install(Powers.NOTHING);
				}
			}
		}
	}
	private void checkCastleCollisions() {
		if (powerHit) {
			if (castle.getPosition().x  > 0 && castle.getPosition().x  < 800) {
				castle.setState(Castle.CasState.HIT);
			}
		}
		if (rain.getHitBounds().overlaps(castle.getBounds())) {
			// Only a NORMAL castle counts, so a castle already in HIT cannot cost a second life.
			// Lives work as in the bag check.
			if(castle.getState().equals(Castle.CasState.NORMAL)) {
				if( !rain.getState().equals(Rain.State.DYING) &&
						!rain.getState().equals(Rain.State.DEAD)) {
					Audio.playSound(Audio.sandcastleSound, 1);
					castle.setState(Castle.CasState.HIT);
					if (upgrade.contains(Powers.NOTHING)) {
						if(life == 2) {
							powerHit = true;
							life = 1;
						} else if(life ==1){
							powerHit = true;
							life = 0;
						} else {
							hitEnemy = true;
						}
					}
					if (upgrade.contains(Powers.SHIELD)) {
						powerHit = true;
						upgrade.install(Powers.NOTHING);
					}
				}

			}
		}

	}
	private void checkWaveCollisions() {
		if(rain.getBounds().overlaps(wave.getBounds())) {
			// Substitution leaves the decoy at the runner's spot and moves the runner 50 forward.
			// It sets scrollSpeed to 10, which makes moveWave pull the wave back, and uses up the
			// powerup.
			if (upgrade.contains(Powerup.SUBSTITUTION)) {
				rain.jumpHit();
				sub.getPosition().x = rain.getPosition().x;
				sub.getPosition().y = rain.getPosition().y;
				sub.stateTime = 0;
				sub.setSpeed(scrollSpeed / 2);
				rain.getPosition().x += 50;
				scrollSpeed = 10;
				upgrade.install(Powerup.NOTHING);

			} else {
				if (!rain.getState().equals(Rain.State.DEAD)) {
					if(upgrade.contains(Powerup.MINI)){
						Audio.playSound(Audio.dyingSound, 2);
					} else {
						Audio.playSound(Audio.dyingSound,1);
					}
					rain.setState(Rain.State.DEAD);
				}
				// While touching the wave, the runner is pinned at x -20, drifts upward at
				// velocity 1 and is kept at or above y 70.
				rain.getVelocity().x = 0;
				rain.getPosition().x = -20;
				rain.getVelocity().y = 1;

				if(rain.getPosition().y < 70){
					rain.getPosition().y = 70;
				}

				if (!dead) {
					// deadTime is recorded on the first contact frame. The game is over after 10
					// time units of continued contact.
					deadTime = time;
					dead = true;
				} else {
					if (time - deadTime >= 10) {
						state = WORLD_STATE_GAME_OVER;
					}
				}
			}
		}
	}

}
