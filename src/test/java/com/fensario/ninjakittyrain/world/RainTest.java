/*
 * Drives Rain through Level2Controller with scripted touch input, one outfit per test, and checks
 * the jump states, heights and the tJump count on the profile. start installs a mock input that
 * reads the touched field and builds the world on LEVEL2. It then lets 40 untouched frames pass so
 * the runner lands. frames advances fixed 1/60 s steps and returns the highest y seen.
 */
package com.fensario.ninjakittyrain.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fensario.ninjakittyrain.HeadlessTest;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.services.ProfileManager;
import com.fensario.ninjakittyrain.upgrades.Level;
import com.fensario.ninjakittyrain.upgrades.Outfit;
import com.fensario.ninjakittyrain.world.level2.Level2Controller;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;

import org.junit.Test;

/** Jumps as the controller's input handling drives them, per outfit. */
public class RainTest extends HeadlessTest {
	private boolean touched;
	private Profile profile;
	private Rain rain;
	private Level2Controller controller;

	private void start(Outfit outfit) {
		// The touched field is read on every call, so frames can press or release between updates.
		// The x position is fixed at 400.
		Gdx.input = new MockInput() {
			@Override
			public boolean isTouched() {
				return touched;
			}

			@Override
			public int getX() {
				return 400;
			}
		};
		profile = new ProfileManager().retrieveProfile();
		profile.getUpgrade().install(Level.LEVEL2);
		profile.getUpgrade().install(outfit);
		World world = new World();
		controller = new Level2Controller(world);
		rain = world.getRain();
		// Forty untouched frames let the runner drop in and land before each test;
		// Level2ControllerTest asserts RUNNING at this point.
		frames(false, 40);
	}

	/** Runs frames with the screen touched or not, and gives the highest y reached. */
	private float frames(boolean touch, int count) {
		touched = touch;
		float top = rain.getPosition().y;
		for (int i = 0; i < count; i++) {
			controller.update(1 / 60f);
			top = Math.max(top, rain.getPosition().y);
		}
		return top;
	}

	@Test
	public void ninjaJumpsOnceAndHigherWhileHeld() {
		start(Outfit.NINJA);
		// A one-frame tap, then 25 released frames give the tap jump's peak. A second tap in the
		// air leaves the ninja FALLING, so it has no air jump.
		frames(true, 1);
		float tapped = frames(false, 25);
		frames(true, 1);
		assertSame(Rain.State.FALLING, rain.getState());
		frames(false, 60);
		assertSame(Rain.State.RUNNING, rain.getState());
		// Holding for 40 frames must peak more than 50 units above the tap. A tJump of 2 counts
		// the tap and the held jump, not the refused air tap.
		float held = frames(true, 40);
		assertTrue(held > tapped + 50);
		assertEquals(2, profile.tJump);
	}

	@Test
	public void robotJumpsAgainInTheAirAfterLettingGo() {
		start(Outfit.ROBOT);
		frames(true, 1);
		frames(false, 10);
		// Upward speed 10 frames after the first jump. A second tap must raise it and switch to
		// DOUBLEJUMP, and tJump then counts 2.
		float speed = rain.getVelocity().y;
		frames(true, 1);
		assertSame(Rain.State.DOUBLEJUMP, rain.getState());
		assertTrue(rain.getVelocity().y > speed);
		assertEquals(2, profile.tJump);
	}

	@Test
	public void capeFliesUpWhileTouchedAndDownWhenLetGo() {
		start(Outfit.CAPE);
		// Held for 30 frames, the cape climbs past y 150 and stays JUMPING. Letting go for 15
		// frames turns it to FALLING, and the whole flight counts as one jump.
		float top = frames(true, 30);
		assertTrue(top > 150);
		assertSame(Rain.State.JUMPING, rain.getState());
		frames(false, 15);
		assertSame(Rain.State.FALLING, rain.getState());
		assertEquals(1, profile.tJump);
	}
}
