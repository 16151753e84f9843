/*
 * Tests Level2Controller on a fresh profile. start installs LEVEL2 and the given powerup, sets two
 * lives and runs 40 frames until the runner has landed. Each test then places an object or just
 * keeps running. The checks cover coin pickup, the wave ending a run, SUBSTITUTION surviving one
 * catch and NINJADASH passing through a castle.
 */
package com.fensario.ninjakittyrain.world.level2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.fensario.ninjakittyrain.HeadlessTest;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.services.ProfileManager;
import com.fensario.ninjakittyrain.upgrades.Level;
import com.fensario.ninjakittyrain.upgrades.Powerup;
import com.fensario.ninjakittyrain.world.Castle;
import com.fensario.ninjakittyrain.world.Coin;
import com.fensario.ninjakittyrain.world.Rain;
import com.fensario.ninjakittyrain.world.World;
import com.fensario.ninjakittyrain.world.WorldController;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

public class Level2ControllerTest extends HeadlessTest {
	private Profile profile;
	private World world;
	private Level2Controller controller;

	private void start(Powerup powerup) {
		profile = new ProfileManager().retrieveProfile();
		profile.getUpgrade().install(Level.LEVEL2);
		profile.getUpgrade().install(powerup);
		WorldController.life = 2;
		world = new World();
		controller = new Level2Controller(world);
		// The runner drops in from the left and lands on the sand.
		for (int i = 0; i < 40; i++) {
			controller.update(1 / 60f);
		}
		assertSame(Rain.State.RUNNING, world.getRain().getState());
	}

	@Test
	public void coinTakenAddsToScoreAndProfileCoins() {
		start(Powerup.NOTHING);
		Vector2 at = world.getRain().getPosition();
		// The coin sits 10 units left of and 10 above the runner, close enough to be taken in the
		// next frame. Score and profile coins each go from 0 to exactly 1.
		Coin coin = new Coin(new Vector2(at.x - 10, at.y + 10));
		world.getCoins().add(coin);
		controller.update(1 / 60f);
		assertSame(Coin.CoinState.HIT, coin.getState());
		assertEquals(1, controller.score);
		assertEquals(1, profile.coins);
	}

	@Test
	public void slowRunnerIsCaughtByTheWaveAndTheRunEnds() {
		start(Powerup.NOTHING);
		// With no touch input the runner is expected to be caught within 2000 frames. The loop
		// stops at game over, so the final checks see the end state.
		for (int i = 0; i < 2000 && controller.state != WorldController.WORLD_STATE_GAME_OVER; i++) {
			controller.update(1 / 60f);
		}
		assertEquals(WorldController.WORLD_STATE_GAME_OVER, controller.state);
		assertSame(Rain.State.DEAD, world.getRain().getState());
	}

	@Test
	public void substitutionSurvivesTheFirstCatch() {
		start(Powerup.SUBSTITUTION);
		// Runs until the powerup is used up. The runner must then be alive, the scrollSpeed 10,
		// and the sub 50 units behind the runner, within 1 unit.
		for (int i = 0; i < 2000 && profile.getUpgrade().contains(Powerup.SUBSTITUTION); i++) {
			controller.update(1 / 60f);
		}
		assertSame(Powerup.NOTHING, profile.getUpgrade().getPowerup());
		assertNotEquals(Rain.State.DEAD, world.getRain().getState());
		assertEquals(10, controller.scrollSpeed, 0);
		assertEquals(world.getRain().getPosition().x - 50, world.getSub().getPosition().x, 1);
	}

	@Test
	public void aDashRunsThroughACastle() {
		start(Powerup.NINJADASH);
		Castle castle = world.getCastle();
		// The castle is moved onto the runner so the two overlap in the next frame. During the
		// dash the castle stays NORMAL and no life is lost.
		castle.getPosition().set(world.getRain().getPosition());
		controller.update(1 / 60f);
		assertSame(Castle.CasState.NORMAL, castle.getState());
		assertEquals(2, WorldController.life);
	}
}
