package com.fensario.ninjakittyrain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fensario.ninjakittyrain.ads.AdBanner;
import com.fensario.ninjakittyrain.gpgs.PlayGames;
import com.fensario.ninjakittyrain.utils.ActionResolver;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * Android start. The game's view fills the screen under the ad banner; Buy Coins runs in
 * BuyActivity, and Play Games calls go to its stand-in.
 */
public class MainActivity extends AndroidApplication implements ActionResolver {
	static final int BUY_REQUEST = 1;

	private final PlayGames playGames = new PlayGames();
	private AdBanner adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		layout.addView(initializeForView(new NinjaKittyRain(this), new AndroidApplicationConfiguration()));
		adView = new AdBanner(this);
		adView.setVisibility(View.GONE);
		layout.addView(adView);
		setContentView(layout);
	}

	@Override
	public void getAchievementsGPGS() {
		playGames.showAchievements();
	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
		playGames.unlockAchievement(achievementId);
	}

	@Override
	public void getLeaderboardGPGS(String leaderboardId) {
		playGames.showLeaderboard(leaderboardId);
	}

	@Override
	public void submitScoreGPGS(int score, String leaderboardId) {
		playGames.submitScore(leaderboardId, score);
	}

	@Override
	public void loginGPGS() {
		if (!playGames.signIn()) {
			showToast("Could not sign in to Play Games", 5000);
		}
	}

	@Override
	public boolean getSignedInGPGS() {
		return playGames.isSignedIn();
	}

	/** The banner goes to the top for show, to the bottom for bottom, and is hidden otherwise. */
	@Override
	public void showAds(boolean show, boolean bottom, boolean bottomTop) {
		runOnUiThread(() -> {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(bottom ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
			adView.setLayoutParams(params);
			adView.setVisibility(show || bottom ? View.VISIBLE : View.GONE);
		});
	}

	@Override
	public void buy(String sku) {
		BuyActivity.COINITEM = sku;
		startActivityForResult(new Intent(this, BuyActivity.class), BUY_REQUEST);
	}

	@Override
	public void unbindBilling() {
		finishActivity(BUY_REQUEST);
	}

	/** The game gives the length in milliseconds; Android knows a short (2 s) and a long toast. */
	@Override
	public void showToast(CharSequence message, int length) {
		runOnUiThread(() -> Toast.makeText(this, message, length > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
	}
}
