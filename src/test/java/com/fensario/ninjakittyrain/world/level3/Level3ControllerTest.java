/*
 * Tests Level3Controller on a fresh World. newRun resets the static WorldController flags,
 * including fading, then builds a new world and controller and places the runner at (150, 40). run
 * stops at game over. The tests cover landing on a pipe, a turtle hit with no lives, the dash path
 * from off screen, and the no-pipes trophy.
 */
package com.fensario.ninjakittyrain.world.level3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fensario.ninjakittyrain.HeadlessTest;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.services.ProfileManager;
import com.fensario.ninjakittyrain.upgrades.Powerup;
import com.fensario.ninjakittyrain.upgrades.Upgrade;
import com.fensario.ninjakittyrain.world.Rain;
import com.fensario.ninjakittyrain.world.Turtle;
import com.fensario.ninjakittyrain.world.World;
import com.fensario.ninjakittyrain.world.WorldController;
import com.fensario.ninjakittyrain.world.level3.pipes.Pipe;
import com.badlogic.gdx.math.Vector2;

import org.junit.Before;
import org.junit.Test;

public class Level3ControllerTest extends HeadlessTest {
	private World world;
	private Level3Controller controller;
	private Rain rain;

	@Before
	public void newRun() {
		// As GameScreen starts a run.
		WorldController.life = 2;
		WorldController.paused = false;
		WorldController.powerHit = false;
		WorldController.fading = false;
		WorldController.newTrophy = false;
		world = new World();
		controller = new Level3Controller(world);
		rain = world.getRain();
		rain.getPosition().set(150, 40);
	}

	private void run(int frames) {
		for (int i = 0; i < frames && controller.state != WorldController.WORLD_STATE_GAME_OVER; i++) {
			controller.update(1 / 60f);
		}
	}

	@Test
	public void runnerLandingOnPipeStaysUpAndAlive() {
		world.getPipes().add(new Pipe(new Vector2(120, 40)));
		// The runner drops from y 150 onto a pipe at (120, 40). After 40 frames it must rest at
		// exactly y 90, still RUNNING, with both lives kept.
		rain.getPosition().y = 150;
		run(40);
		assertEquals(90, rain.getPosition().y, 0);
		assertSame(Rain.State.RUNNING, rain.getState());
		assertEquals(2, WorldController.life);
	}

	@Test
	public void turtleKillsRunnerWithNoLivesAndRunEnds() {
		WorldController.life = 0;
		// The turtle is placed ahead of the runner at x 200 with no lives left. Within 600 frames
		// the turtle must be HIT and the run must end.
		Turtle turtle = new Turtle(new Vector2(200, 40));
		world.getTurtles().add(turtle);
		run(600);
		assertSame(Turtle.TurtleState.HIT, turtle.getState());
		// Level3Renderer draws the runner only while DYING, so it stays so until the result.
		assertSame(Rain.State.DYING, rain.getState());
		assertEquals(WorldController.WORLD_STATE_GAME_OVER, controller.state);
	}

	@Test
	public void dashRunsAlongTheFloorFromLeftOfTheScreen() {
		Upgrade upgrade = new ProfileManager().retrieveProfile().getUpgrade();
		upgrade.install(Powerup.NINJADASH);
		// The dash starts from (-80, 250), left of the screen and high up. On every frame y must
		// stay at or above 40, and when the dash ends the runner must be at exactly (150, 40).
		rain.getPosition().set(-80, 250);
		for (int i = 0; i < 2000 && !upgrade.contains(Powerup.NOTHING); i++) {
			controller.update(1 / 60f);
			assertTrue(rain.getPosition().y >= 40);
		}
		assertTrue(upgrade.contains(Powerup.NOTHING));
		assertEquals(150, rain.getPosition().x, 0);
		assertEquals(40, rain.getPosition().y, 0);
	}

	@Test
	public void noPipesTrophyOnlyWithoutPipeHit() {
		resolver.signedIn = true;
		Profile profile = new ProfileManager().retrieveProfile();
		// The pipe at x 175 is hit within 20 frames and costs a life, so life goes from 2 to 1.
		// Reaching 1500 meters after that must not set tNoPipes.
		world.getPipes().add(new Pipe(new Vector2(175, 40)));
		run(20);
		assertEquals(1, WorldController.life);
		controller.meters = 1500;
		run(1);
		assertFalse(profile.tNoPipes);

		// Calling newRun by hand resets the statics and builds a new world and controller. The
		// profile cache is kept, so tNoPipes is checked on the same profile. With no pipe hit this
		// time, 1500 meters sets the trophy and records its achievement id.
		newRun();
		controller.meters = 1500;
		run(1);
		assertTrue(profile.tNoPipes);
		assertTrue(resolver.achievements.contains("CgkI8pqP680BEAIQEg"));
	}
}
