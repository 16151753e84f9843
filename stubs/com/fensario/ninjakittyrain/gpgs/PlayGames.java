package com.fensario.ninjakittyrain.gpgs;

/**
 * Stand-in for the Google Play Games services client: never signed in, a sign-in attempt fails, and
 * so the other calls do nothing.
 */
public class PlayGames {
	public boolean signIn() {
		return false;
	}

	public boolean isSignedIn() {
		return false;
	}

	public void showAchievements() {
	}

	public void unlockAchievement(String achievementId) {
	}

	public void showLeaderboard(String leaderboardId) {
	}

	public void submitScore(String leaderboardId, int score) {
	}
}
