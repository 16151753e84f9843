/*
 * Shows a list built from three parallel arrays matched by index: trophy names, coin rewards and
 * the profile's won flags. The list sits in a ScrollPane that scrolls only vertically, below a
 * header with Achievements and Back buttons. Render polls the back key; Achievements opens the
 * Play Games achievements or, when signed out, starts sign-in.
 */
package com.fensario.ninjakittyrain.screens;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.utils.DefaultActorListener;
import com.fensario.ninjakittyrain.utils.TextUtils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Every trophy the controllers award, with its coin reward and whether the profile has won it, in
 * a vertically scrolling list; a button opens the Play Games achievements.
 */
public class TrophiesScreen extends BasicScreen {

	private TextButton backButton;
	private TextButton achievementsButton;
	private ClickListener clickListener = new ClickListener();

	public TrophiesScreen(NinjaKittyRain game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();
		Profile profile = game.getProfileManager().retrieveProfile();
		// The names and rewards the controllers give, in step with the profile flags below.
		String[] names = {"Cats like the night", "Cats love the night",
				"Cats really love the night", "Pigeon Plucker", "Pigeon Friend",
				"Cats don't like water", "Cats hate water", "Cats really hate water",
				"Cool Rings", "Whoa! Too Fast", "Cats don't like sewers",
				"Cats hate sewers", "Cats really hate sewers", "Pipe Smasher",
				"Pipe Dodger", "Crazy Jumper", "Totally Broke", "Shocking"};
		// Same length and order as names: rewards[i] is shown beside names[i], so index 3 pairs
		// Pigeon Plucker with 25000.
		int[] rewards = {5000, 10000, 25000, 25000, 25000, 5000, 10000, 25000,
				25000, 25000, 5000, 10000, 25000, 25000, 25000, 50000, 50000, 50000};
		// Copied once in show, so a trophy won after the screen opens appears only when it is
		// opened again.
		boolean[] won = {profile.t1000Level1, profile.t2500Level1,
				profile.t5000Level1, profile.tPigeons, profile.tPFriend,
				profile.t1000Level2, profile.t2500Level2, profile.t5000Level2,
				profile.tRings, profile.tSpeed, profile.t1000Level3,
				profile.t2500Level3, profile.t5000Level3, profile.tPipes,
				profile.tNoPipes, profile.tJump10, profile.tNoCoins,
				profile.tShockwaves};
		Table table = super.getTable();
		Table trophyList = new Table(getSkin());
		// Loops over names.length, so rewards and won need at least as many entries.
		for (int i = 0; i < names.length; i++) {
			trophyList.add(names[i]).left().size(700, 80);
			trophyList.add(TextUtils.numberStyle(rewards[i])).right().padRight(60);
			trophyList.add(won[i] ? "won" : "not won").left().size(200, 80);
			trophyList.row();
		}
		ScrollPane scroll = new ScrollPane(trophyList, getSkin());
		// The first argument turns off horizontal scrolling; vertical scrolling stays on.
		scroll.setScrollingDisabled(true, false);

		table.setBackground("background");
		table.add("Trophies").colspan(3).pad(10).center();
		table.row();
		achievementsButton = new TextButton("Achievements", getSkin());
		achievementsButton.addListener(clickListener);
		backButton = new TextButton("Back", getSkin());
		backButton.addListener(clickListener);
		// colspan(2) gives Achievements the first two columns so Back lines up with the third.
		table.add(achievementsButton).colspan(2).pad(5).left().padLeft(20);
		table.add(backButton).pad(5).right().padRight(20);
		table.row();
		// expand and fill give the scroll pane the height left above the 100-high spacer row.
		table.add(scroll).expand().fill().colspan(3);
		table.row();
		table.add("  ").height(100);
		table.row();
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
			if (actor == backButton)
				game.setScreen(new MainMenuScreen(game));
			else if (actor == achievementsButton) {
				// When signed out the tap only asks for sign-in; the player must tap again to see
				// achievements.
				if (NinjaKittyRain.actionResolver.getSignedInGPGS())
					NinjaKittyRain.actionResolver.getAchievementsGPGS();
				else
					NinjaKittyRain.actionResolver.loginGPGS();
			}
		}
	}
}
