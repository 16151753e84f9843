/*
 * Starts the game in an 800x480 LWJGL3 window and hands the game this instance as the platform
 * hooks that NinjaKittyRain stores in its static actionResolver.
 */
package com.fensario.ninjakittyrain;

import com.fensario.ninjakittyrain.utils.ActionResolver;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start. The desktop has no ads, no Play Games (never signed in) and no store; toasts go
 * to the log.
 */
public class Main implements ActionResolver {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Ninja Kitty Rain");
		config.setWindowedMode(800, 480);
		new Lwjgl3Application(new NinjaKittyRain(new Main()), config);
	}

	@Override
	public void getAchievementsGPGS() {
	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
	}

	@Override
	public void getLeaderboardGPGS(String leaderboardId) {
	}

	@Override
	public void submitScoreGPGS(int score, String leaderboardId) {
	}

	@Override
	public void loginGPGS() {
		showToast("Play Games is not available on the desktop", 2000);
	}

	@Override
	public boolean getSignedInGPGS() {
		// Always false, so screens that check sign-in fall back to loginGPGS, which only shows the
		// notice, and GameScreen never submits a score.
		return false;
	}

	@Override
	public void showAds(boolean show, boolean bottom, boolean bottomTop) {
	}

	@Override
	public void buy(String sku) {
		showToast("The store is not available on the desktop", 2000);
	}

	@Override
	public void unbindBilling() {
	}

	@Override
	public void showToast(CharSequence message, int length) {
		// Only the text goes to the log; the length argument is ignored.
		Gdx.app.log(NinjaKittyRain.LOG, message.toString());
	}
}
