/*
 * Runs the level-1 obstacles on top of the shared world loop. Each initialUpdate updates both
 * trees and every pigeon, then sets their speeds, recycles or removes them and checks collisions.
 * mainUpdate spawns pigeons on a timer and awards trophies. The runner, time, scrollSpeed, the
 * profile and powerHit come from WorldController.
 */
package com.fensario.ninjakittyrain.world.level1;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.services.Audio;
import com.fensario.ninjakittyrain.upgrades.Powerup;
import com.fensario.ninjakittyrain.world.Pigeon;
import com.fensario.ninjakittyrain.world.Rain;
import com.fensario.ninjakittyrain.world.Tree;
import com.fensario.ninjakittyrain.world.World;
import com.fensario.ninjakittyrain.world.WorldController;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

/**
 * Level 1 rules: trees that break and pigeons that fly or seek the runner, each costing a life.
 * The run ends some time after the dying runner lands.
 */
public class Level1Controller extends WorldController {

	private static final float pigeonInterval = 20; //time between pigeons
	private boolean pigeonCreated = false;
	private float pigeonTime;
	private boolean pigeonHitRunner = false; //for the Pigeon Friend trophy
	private float deadTime;

	private Tree tree;
	/**
	 * Never an obstacle itself: breakTree moves it onto the first tree and sets it HIT, and it
	 * then falls and scrolls off.
	 */
	private Tree tree2;
	private ArrayList<Pigeon> pigeons;

	public Level1Controller(World world) {
		super(world);
		tree = world.getTree();
		tree2 = world.getTree2();
		pigeons = world.getPigeons();
	}
	@Override
	public void initialUpdate(float delta) {
		super.initialUpdate(delta);
		// These updates use the speed set last frame, because moveTree and movePigeons set speeds
		// only afterwards.
		tree.update(delta);
		tree2.update(delta);
		for(Pigeon pigeon : pigeons) {
			pigeon.update(delta);
		}
		moveTree();
		movePigeons();
		checkCollisions();
	}
	@Override
	public void mainUpdate(float delta) {
		super.mainUpdate(delta);
		createPigeons();
		trophiesUpdate();
	}
	/**
	 * Each trophy fires once per profile, because its flag is set whether or not the unlock is
	 * sent. Each one adds its reward to both the saved coins and this run's score. If two fire on
	 * one frame, the later one's name and trophyX are the ones left set.
	 */
	private void trophiesUpdate() {
		if(meters >= 1000 && !profile.t1000Level1) {
			if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
				NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQBA");
			}
			profile.t1000Level1 = true;
			profile.coins +=5000;
			score +=5000;
			newTrophy = true;
			trophyName = "Cats like the night";
			trophyX = 229;
		}
		if(meters >= 2500 && !profile.t2500Level1) {
			if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
				NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQBQ");
			}
			profile.t2500Level1 = true;
			profile.coins +=10000;
			score +=10000;
			newTrophy = true;
			trophyName = "Cats love the night";
			trophyX = 229;
		}
		if(meters >= 5000 && !profile.t5000Level1) {
			if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
				NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQBg");
			}
			profile.t5000Level1 = true;
			profile.coins +=25000;
			score +=25000;
			newTrophy = true;
			trophyName = "Cats really love the night";
			trophyX = 166;
		}
		if(profile.tPigeon >= 10000 && !profile.tPigeons) {
			if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
				NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQBw");
			}
			profile.tPigeons = true;
			profile.coins +=25000;
			score +=25000;
			newTrophy = true;
			trophyName = "Pigeon Plucker";
			trophyX = 274;
		}
		// pigeonHitRunner is never cleared here, so any pigeon contact in this run loses the
		// trophy; pigeons knocked by powerHit do not count.
		if(meters >= 1500 && !pigeonHitRunner && !profile.tPFriend) {
			if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
				NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQCA");
			}
			profile.tPFriend = true;
			profile.coins +=25000;
			score +=25000;
			newTrophy = true;
			trophyName = "Pigeon Friend";
			trophyX = 283;
		}
	}
	/**
	 * Only the first tree is recycled; the second keeps scrolling at the same speed until the next
	 * break moves it.
	 */
	private void moveTree() {
		tree.setSpeed(scrollSpeed);
		tree2.setSpeed(scrollSpeed);

		if (tree.getPosition().x < -150) {
			// Comes back ahead of the runner, 1100 to 1500.
			tree.setState(Tree.TreeState.NORMAL);
			tree.getPosition().x = 1100 + rand.nextInt(5) * 100;
		}
		if (tree.getState().equals(Tree.TreeState.NORMAL)) {
			// Holds the breaking animation at its first frame until the tree breaks.
			tree.stateTime = 0;
		}
	}
	private void movePigeons() {
		// Backwards, so removing a pigeon skips none.
		for(int i = pigeons.size() - 1; i >= 0; i--) {
			Pigeon pigeon = pigeons.get(i);
			pigeon.setSpeed(scrollSpeed);
			// A seeking pigeon aims at the runner until it is 250 away, then flies on straight.
			if(pigeon.getState().equals(Pigeon.PState.SEEKING)
					&& pigeon.getPosition().x - rain.getPosition().x > 250) {
				// Aims 40 left of the runner: the vector to that point is normalised and scaled to
				// 2 per frame, on top of the scroll. The gap of over 250 keeps that vector from
				// being zero. The new aim moves the pigeon from the next frame.
				pigeon.getVelocity().set(rain.getPosition().x - 40, rain.getPosition().y);
				pigeon.getVelocity().sub(pigeon.getPosition()).nor().scl(2);
			}
			if(pigeon.getPosition().x < -100 || pigeon.getPosition().y < -100) {
				pigeons.remove(i);
			}
		}
	}
	/**
	 * The flag alternates. A spawn records time, and the first frame after pigeonInterval has
	 * passed clears the flag, so the frame after that spawns again. The first pigeon comes on the
	 * first call.
	 */
	private void createPigeons() {
		if(!pigeonCreated) {
			pigeonTime = time;
			pigeonCreated = true;
			// y 100 to 370. One in three seeks the runner, the others fly straight.
			Pigeon pigeon;
			if(rand.nextInt(3) == 0) {
				pigeon = new Pigeon(new Vector2(850, 100 + rand.nextInt(10) * 30),
						Pigeon.PState.SEEKING);
			} else {
				pigeon = new Pigeon(new Vector2(850, 100 + rand.nextInt(10) * 30),
						Pigeon.PState.FLYING);
				// A seeking pigeon starts with zero velocity until movePigeons aims it.
				pigeon.getVelocity().x = -2;
			}
			pigeons.add(pigeon);
		} else if(time - pigeonTime >= pigeonInterval) {
			pigeonCreated = false;
		}
	}

	private void checkCollisions() {
		checkGroundCollisions();
		checkTopCollisions();
		// During either dash no tree or pigeon is checked, so powerHit breaks nothing here then.
		if (!upgrade.contains(Powerup.NINJADASH) && !upgrade.contains(Powerup.SUPERNINJADASH)) {
			checkTreeCollisions();
			checkPigeonCollisions();
		}
	}
	private void checkGroundCollisions() {
		if(rain.getBounds().overlaps(fg.getBounds())) {
			rain.hitGround();
			// hitGround leaves DYING as it is, so a runner killed in the air lands still DYING and
			// is made DEAD here. A MINI runner's sound is played with 2 where others use 1.
			if(rain.getState().equals(Rain.State.DYING)) {
				if(upgrade.contains(Powerup.MINI)) {
					Audio.playSound(Audio.dyingSound, 2);
				} else {
					Audio.playSound(Audio.dyingSound, 1);
				}
				rain.setState(Rain.State.DEAD);
				deadTime = time;
			}
			if(rain.getState().equals(Rain.State.DEAD)) {
				// The world stops, and the run ends 10 time units after the landing.
				scrollSpeed = 0;
				if(time - deadTime >= 10) {
					state = WORLD_STATE_GAME_OVER;
				}
			}
		}
	}
	private void checkTopCollisions() {
		rain.hitTop();
	}
	private void checkTreeCollisions() {
		// Runs before the contact check, so a tree broken by powerHit leaves a stump that costs no
		// life on the same frame.
		if (powerHit) {
			if (tree.getPosition().x > 0 && tree.getPosition().x < 800) {
				breakTree();
			}
		}
		if (rain.getHitBounds().overlaps(tree.getBounds())) {
			// Only a NORMAL first tree hurts; stumps and the falling second tree are never
			// checked.
			if(tree.getState().equals(Tree.TreeState.NORMAL)) {
				if( !rain.getState().equals(Rain.State.DYING) &&
						!rain.getState().equals(Rain.State.DEAD)) {
					Audio.playSound(Audio.treeSound, 1);
					breakTree();
					hitRunner();
				}
			}
		}
	}
	private void breakTree() {
		// A NORMAL tree leaves its stump, and the second tree falls in its place.
		if(tree.getState().equals(Tree.TreeState.NORMAL)) {
			tree.setState(Tree.TreeState.STUMP);
			tree2.getPosition().set(tree.getPosition());
			tree2.setState(Tree.TreeState.HIT);
			tree2.angle = 0;
		}
	}
	private void checkPigeonCollisions() {
		for(Pigeon pigeon : pigeons) {
			// A pigeon knocked by powerHit is HIT before the contact check, so it costs no life
			// and does not set pigeonHitRunner.
			if (powerHit && !pigeon.getState().equals(Pigeon.PState.HIT)) {
				if (pigeon.getPosition().x > 0 && pigeon.getPosition().x < 800) {
					hitPigeon(pigeon);
				}
			}
			if (rain.getHitBounds().overlaps(pigeon.getBounds())
					&& !pigeon.getState().equals(Pigeon.PState.HIT)) {
				if( !rain.getState().equals(Rain.State.DYING) &&
						!rain.getState().equals(Rain.State.DEAD)) {
					Audio.playSound(Audio.pigeonSound, 1);
					pigeonHitRunner = true;
					hitPigeon(pigeon);
					hitRunner();
				}
			}
		}
	}
	private void hitPigeon(Pigeon pigeon) {
		// Tumbles up and away, then falls off the screen.
		pigeon.setState(Pigeon.PState.HIT);
		pigeon.getVelocity().set(0, 4);
		// Acceleration is per second while velocity is per frame. With a delta of 1/60, each frame
		// takes 0.5 off, so the pigeon rises for 8 frames before falling out through y -100.
		pigeon.getAcceleration().y = -30;
		// Counts toward Pigeon Plucker whether the pigeon was knocked by powerHit or by contact.
		profile.tPigeon++;
	}
}
