/*
 * Runs Level1Controller on a fresh World in fixed 1/60 s steps and checks tree and pigeon hits,
 * powers, scrolling and the distance reward. WorldController keeps life, pause and trophy flags as
 * statics, so startRun resets them and places the runner at (150, 40). run stops early once the
 * state leaves RUNNING, so the assertions see the state the run ended in.
 */
package com.fensario.ninjakittyrain.world.level1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fensario.ninjakittyrain.HeadlessTest;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.services.ProfileManager;
import com.fensario.ninjakittyrain.upgrades.Powers;
import com.fensario.ninjakittyrain.upgrades.Upgrade;
import com.fensario.ninjakittyrain.world.Pigeon;
import com.fensario.ninjakittyrain.world.Rain;
import com.fensario.ninjakittyrain.world.Tree;
import com.fensario.ninjakittyrain.world.World;
import com.fensario.ninjakittyrain.world.WorldController;
import com.badlogic.gdx.math.Vector2;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

public class Level1ControllerTest extends HeadlessTest {

	private World world;
	private Level1Controller controller;
	private Rain rain;

	@Before
	public void startRun() {
		// As GameScreen starts a run, with the runner standing where the controller holds it.
		WorldController.life = 2;
		WorldController.paused = false;
		WorldController.powerHit = false;
		WorldController.newTrophy = false;
		world = new World();
		controller = new Level1Controller(world);
		rain = world.getRain();
		rain.getPosition().set(150, 40);
	}

	private void run(int frames) {
		// The frame count is only an upper bound, because the loop ends as soon as the state is no
		// longer WORLD_STATE_RUNNING.
		for (int i = 0; i < frames && controller.state == WorldController.WORLD_STATE_RUNNING; i++) {
			controller.update(1 / 60f);
		}
	}

	@Test
	public void treeWithNoLivesLeftEndsTheRun() {
		WorldController.life = 0;
		// The tree is moved to x 110, next to the runner at x 150. With no lives left the hit ends
		// the run, and the assertions then check the end states of the runner and both trees.
		world.getTree().getPosition().x = 110;
		run(1000);
		assertEquals(WorldController.WORLD_STATE_GAME_OVER, controller.state);
		assertSame(Rain.State.DEAD, rain.getState());
		assertSame(Tree.TreeState.STUMP, world.getTree().getState());
		assertSame(Tree.TreeState.HIT, world.getTree2().getState());
	}

	@Test
	public void shieldTakesThePigeonHit() {
		WorldController.life = 0;
		// retrieveProfile returns the shared cached profile, so this SHIELD reaches the
		// controller. With no lives left, the pigeon at (115, 40) is hit in the first frame. The
		// shield must take that hit, become NOTHING and count one tPigeon, and 200 more frames
		// must not kill the runner.
		new ProfileManager().retrieveProfile().getUpgrade().install(Powers.SHIELD);
		Pigeon pigeon = new Pigeon(new Vector2(115, 40), Pigeon.PState.FLYING);
		world.getPigeons().add(pigeon);
		run(1);
		assertSame(Pigeon.PState.HIT, pigeon.getState());
		assertTrue(new ProfileManager().retrieveProfile().getUpgrade().contains(Powers.NOTHING));
		assertEquals(1, new ProfileManager().retrieveProfile().tPigeon);
		run(200);
		assertTrue(rain.getState() != Rain.State.DYING && rain.getState() != Rain.State.DEAD);
		assertEquals(WorldController.WORLD_STATE_RUNNING, controller.state);
	}

	@Test
	public void twoSlowDownsLeaveTheWorldMoving() {
		Upgrade upgrade = new ProfileManager().retrieveProfile().getUpgrade();
		// The second SLOWDOWN is installed after one frame, so it stacks on the first. The
		// expected scrollSpeed is 1, not 0, and meters must keep growing.
		upgrade.install(Powers.SLOWDOWN);
		run(1);
		upgrade.install(Powers.SLOWDOWN);
		run(1);
		assertEquals(1, controller.scrollSpeed, 0);
		int meters = controller.meters;
		run(200);
		assertTrue(controller.meters > meters);
	}

	@Test
	public void thousandMetersPaysOnce() {
		resolver.signedIn = true;
		Profile profile = new ProfileManager().retrieveProfile();
		// A signed-in run reaching 1000 meters pays out. A new controller on the same world is
		// then set to 1000 again and must not pay a second time. So the fresh profile's 5000
		// coins, the single achievement id and the trophy name all come from the first run.
		controller.meters = 1000;
		run(2);
		controller = new Level1Controller(world);
		controller.meters = 1000;
		run(2);
		assertEquals(5000, profile.coins);
		assertEquals(Arrays.asList("CgkI8pqP680BEAIQBA"), resolver.achievements);
		assertEquals("Cats like the night", WorldController.trophyName);
	}
}
