/*
 * Gives every test class that extends it a fresh headless libGDX game before each test. The
 * application is created once per JVM, input is replaced with a mock, the sounds load once, and
 * the game's platform resolver is swapped for a recorder the tests can inspect. The profile cache,
 * the purchase flags and the sound settings are static, so the setup resets each of them and one
 * test's changes do not reach the next.
 */
package com.fensario.ninjakittyrain;

import com.fensario.ninjakittyrain.services.Audio;
import com.fensario.ninjakittyrain.services.ProfileManager;
import com.fensario.ninjakittyrain.utils.ActionResolver;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;

import org.junit.Before;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs each test on libGDX's headless backend (files, mock audio and input, no GL), with a new
 * profile, the sounds loaded and a recording ActionResolver.
 */
public abstract class HeadlessTest {
	protected static final String PROFILE_FILE = "profile-v1.json";

	/**
	 * JUnit builds a new test instance for each test, so every test gets empty recording lists and
	 * signedIn false.
	 */
	protected final Resolver resolver = new Resolver();

	@Before
	public void startHeadless() throws Exception {
		// Gdx.app stays set after the first HeadlessApplication, so later tests reuse that backend
		// instead of starting another.
		if (Gdx.app == null) {
			new HeadlessApplication(new ApplicationAdapter() {
			});
		}
		// A new MockInput each time drops any custom input an earlier test installed, such as the
		// touch-scripted one in RainTest.
		Gdx.input = new MockInput();
		if (!Audio.loaded) {
			Audio.load();
		}
		NinjaKittyRain.actionResolver = resolver;
		// The saved file is deleted and the private static cache in ProfileManager is nulled, so
		// retrieveProfile builds a default profile. Clearing only one of them would still hand
		// back an old profile.
		Gdx.files.local(PROFILE_FILE).delete();
		Field cached = ProfileManager.class.getDeclaredField("profile");
		cached.setAccessible(true);
		cached.set(null, null);
		Profile.oneCoinPurchased = false;
		Profile.twoCoinPurchased = false;
		Profile.threeCoinPurchased = false;
		Profile.fiveCoinPurchased = false;
		Profile.soundEnabled = true;
		Profile.musicEnabled = true;
	}

	/** Records what the game asks of the platform. */
	public static class Resolver implements ActionResolver {
		/**
		 * toasts keeps the message texts and achievements keeps the ids. calls keeps the other
		 * requests as strings, such as "score 5 board".
		 */
		public final List<String> toasts = new ArrayList<>();
		public final List<String> achievements = new ArrayList<>();
		public final List<String> calls = new ArrayList<>();
		/**
		 * Tests that expect achievements or rewards set this true first, and getSignedInGPGS
		 * returns it.
		 */
		public boolean signedIn = false;

		@Override
		public void getAchievementsGPGS() {
			calls.add("achievements");
		}

		@Override
		public void unlockAchievementGPGS(String achievementId) {
			achievements.add(achievementId);
		}

		@Override
		public void getLeaderboardGPGS(String leaderboardId) {
			calls.add("leaderboard " + leaderboardId);
		}

		@Override
		public void submitScoreGPGS(int score, String leaderboardId) {
			calls.add("score " + score + " " + leaderboardId);
		}

		@Override
		public void loginGPGS() {
			calls.add("login");
		}

		@Override
		public boolean getSignedInGPGS() {
			return signedIn;
		}

		@Override
		public void showAds(boolean show, boolean bottom, boolean bottomTop) {
		}

		@Override
		public void buy(String sku) {
			calls.add("buy " + sku);
		}

		@Override
		public void unbindBilling() {
		}

		@Override
		public void showToast(CharSequence message, int length) {
			toasts.add(message.toString());
		}
	}
}
