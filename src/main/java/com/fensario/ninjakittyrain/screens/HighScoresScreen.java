/*
 * Lays out one table row per Level with its name, the profile's high score text and a Leaderboard
 * button. The buttons are kept in an array indexed by ordinal, so the listener can turn a tapped
 * button into a GameScreen.LEADERBOARD_IDS entry; when signed out, the tap starts sign-in instead.
 */
package com.fensario.ninjakittyrain.screens;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.upgrades.Level;
import com.fensario.ninjakittyrain.utils.DefaultActorListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Each level's high score, with a button opening the level's leaderboard (or the sign-in when the
 * player is not signed in).
 */
public class HighScoresScreen extends BasicScreen {

	private TextButton backButton;
	// By Level ordinal, like GameScreen.LEADERBOARD_IDS.
	private TextButton[] leaderboardButtons = new TextButton[Level.values().length];
	private ClickListener clickListener = new ClickListener();

	public HighScoresScreen(NinjaKittyRain game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();
		Profile profile = game.getProfileManager().retrieveProfile();
		// Indexed by Level ordinal below, so this array covers exactly three levels in LEVEL1 to
		// LEVEL3 order.
		String[] highScores = {profile.getHighScoreL1AsText(),
				profile.getHighScoreL2AsText(), profile.getHighScoreL3AsText()};
		Table table = super.getTable();

		table.setBackground("background");
		// top() anchors the rows at the top of the screen instead of centering them.
		table.top();
		table.add("High Scores").colspan(2).pad(10).center();
		backButton = new TextButton("Back", getSkin());
		backButton.addListener(clickListener);
		table.add(backButton).pad(5).right().padRight(20);
		table.row();
		for (Level level : Level.values()) {
			table.add(level.getName()).left().padLeft(40).size(600, 150);
			table.add(highScores[level.ordinal()]).size(400, 150);
			leaderboardButtons[level.ordinal()] = new TextButton("Leaderboard",
					getSkin());
			leaderboardButtons[level.ordinal()].addListener(clickListener);
			table.add(leaderboardButtons[level.ordinal()]).size(400, 120)
					.padRight(20);
			table.row();
		}
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		// The back key returns to the main menu instead of leaving the app.
		Gdx.input.setCatchBackKey(true);
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			game.setScreen(new MainMenuScreen(game));
		}
	}

	private class ClickListener extends DefaultActorListener {
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			super.touchUp(event, x, y, pointer, button);
			Actor actor = event.getListenerActor();
			if (actor == backButton) {
				game.setScreen(new MainMenuScreen(game));
				// Returns so the button loop is skipped once the screen has changed.
				return;
			}
			// The matching index is the Level ordinal and selects the leaderboard id.
			for (int i = 0; i < leaderboardButtons.length; i++) {
				if (actor == leaderboardButtons[i]) {
					if (NinjaKittyRain.actionResolver.getSignedInGPGS())
						NinjaKittyRain.actionResolver
								.getLeaderboardGPGS(GameScreen.LEADERBOARD_IDS[i]);
					else
						NinjaKittyRain.actionResolver.loginGPGS();
				}
			}
		}
	}
}
