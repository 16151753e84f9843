/*
 * Builds a level shop screen where the player buys or selects one of three levels, using the
 * profile and upgrade loaded in show as shared state. show lays out a header with the coin count,
 * a Back button and the current level name, then a sideways-scrolling row of three cards, each
 * with a title, price, picture, description and one action button. render rebuilds each button's
 * text and visibility every frame from the upgrade and the profile's ownership flags. The inner
 * click listener changes that state by buying or installing, then refreshes the two labels; Back
 * and the device back key both return to the main menu.
 */
package com.fensario.ninjakittyrain.screens;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.upgrades.Level;
import com.fensario.ninjakittyrain.upgrades.Upgrade;
import com.fensario.ninjakittyrain.utils.DefaultActorListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class LevelMenuScreen extends BasicScreen {

	private TextButton backButton;
	private TextButton buyLevel1Button;
	private TextButton buyLevel2Button;
	private TextButton buyLevel3Button;
	private Label coinsTotal;
	private Label currentLevel;
	private Table levelList;
	/**
	 * One listener serves every button and tells them apart by comparing the event's actor with
	 * the button fields, so those fields must hold the exact instances added to the layout.
	 */
	private ClickListener clickListener = new ClickListener();
	/**
	 * Set in show; render and the click listener read both, so neither may run before show.
	 */
	private Profile profile;
	private Upgrade upgrade;

	public LevelMenuScreen(NinjaKittyRain game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();
		profile = game.getProfileManager().retrieveProfile();
		upgrade = profile.getUpgrade();
		Table table = super.getTable();
		Skin skin = super.getSkin();
		levelList = new Table(skin);
		coinsTotal = new Label(profile.getCoinsAsText(), getSkin());
		currentLevel = new Label(profile.getUpgrade().getLevel().getName(),
				getSkin());
		Image coin = new Image(skin, "coin");

		ScrollPane scroll = new ScrollPane(levelList, skin);
		// The first argument leaves horizontal scrolling on and the second turns vertical
		// scrolling off, so the three cards sit in one row that is swiped sideways.
		scroll.setScrollingDisabled(false, true);
		scroll.setWidth(stage.getWidth());
		scroll.setupFadeScrollBars(0, 0);
		scroll.addListener(new DefaultActorListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}
		});

		Label level1Description = new Label(
				"Avoid the pigeons and the trees and don’t forget to \ncollect the coins and the powerup lanterns  ",
				skin);
		level1Description.setFontScale(0.5f);

		Label level2Description = new Label(
				"Don't be caught by the huge tidal wave! Hit the rings to \nkeep your speed up and avoid the bags and sandcastles  ",
				skin);
		level2Description.setFontScale(0.5f);

		Label level3Description = new Label(
				"This is one messed up sewer, the pipes are everywhere! \nWell just get through it and avoid those turtles!  ",
				skin);
		level3Description.setFontScale(0.5f);

		Image level1Pic = new Image(skin, "level1");
		Image level2Pic = new Image(skin, "level2");
		Image level3Pic = new Image(skin, "level3");

		Table level1 = new Table(skin);
		Table level1Info = new Table(skin);
		Table level1Image = new Table(skin);
		Table level2 = new Table(skin);
		Table level2Info = new Table(skin);
		Table level2Image = new Table(skin);
		Table level3 = new Table(skin);
		Table level3Info = new Table(skin);
		Table level3Image = new Table(skin);

		level1.setSkin(skin);
		level1.setBackground("box");
		level1.pack();

		// Each card is a two-column table: info on the left and picture on the right, then the
		// description and the action button each spanning both columns.
		level1.add(level1Info).padLeft(20).padTop(10).left();
		level1.add(level1Image).padRight(20).padLeft(40).padTop(20);
		level1Info.add("Midnight Stroll").colspan(2);
		level1Info.row();
		level1Info.add("Price:   ").left();
		level1Info.add(Level.LEVEL1.getPriceAsText()).right();
		level1Info.row();
		level1Image.add(level1Pic);
		level1.row();
		level1.add(level1Description).padTop(5).padLeft(5).padRight(5).left()
				.colspan(2);
		level1.row();
		// When the level is installed the button is made twice: first Buy or Select from the
		// ownership flag, then replaced by a hidden Selected button. The listener is added only
		// after the final choice, so the field and the listened actor are the same object; e.g.
		// owned and installed gives a hidden button labelled Selected.
		if (!profile.hasLevel1)
			buyLevel1Button = new TextButton("Buy", getSkin());
		else
			buyLevel1Button = new TextButton("Select", getSkin());
		if (upgrade.contains(Level.LEVEL1)) {
			buyLevel1Button = new TextButton("Selected", getSkin());
			buyLevel1Button.setVisible(false);
		}
		buyLevel1Button.addListener(clickListener);
		level1.add(buyLevel1Button).size(320, 120).colspan(2);
		level1.row();

		level2.setSkin(skin);
		level2.setBackground("box");
		level2.pack();

		level2.add(level2Info).padLeft(20).padTop(10).left();
		level2.add(level2Image).padRight(20).padLeft(40).padTop(20);
		level2Info.add("Seaside Sprint").colspan(2);
		level2Info.row();
		level2Info.add("Price:   ").left();
		level2Info.add(Level.LEVEL2.getPriceAsText()).right();
		level2Info.row();
		level2Image.add(level2Pic);
		level2.row();
		level2.add(level2Description).padTop(5).padLeft(5).padRight(5).left()
				.colspan(2);
		level2.row();
		if (!profile.hasLevel2)
			buyLevel2Button = new TextButton("Buy", getSkin());
		else
			buyLevel2Button = new TextButton("Select", getSkin());
		if (upgrade.contains(Level.LEVEL2)) {
			buyLevel2Button = new TextButton("Selected", getSkin());
			buyLevel2Button.setVisible(false);
		}
		buyLevel2Button.addListener(clickListener);
		level2.add(buyLevel2Button).size(320, 120).colspan(2);
		level2.row();

		level3.setSkin(skin);
		level3.setBackground("box");
		level3.pack();

		level3.add(level3Info).padLeft(20).padTop(10).left();
		level3.add(level3Image).padRight(20).padLeft(40).padTop(20);
		level3Info.add("Sewer Scramble").colspan(2);
		level3Info.row();
		level3Info.add("Price:   ").left();
		level3Info.add(Level.LEVEL3.getPriceAsText()).right();
		level3Info.row();
		level3Image.add(level3Pic);
		level3.row();
		level3.add(level3Description).padTop(5).padLeft(5).padRight(5).left()
				.colspan(2);
		level3.row();
		if (!profile.hasLevel3)
			buyLevel3Button = new TextButton("Buy", getSkin());
		else
			buyLevel3Button = new TextButton("Select", getSkin());

		if (upgrade.contains(Level.LEVEL3)) {
			buyLevel3Button = new TextButton("Selected", getSkin());
			buyLevel3Button.setVisible(false);
		}
		buyLevel3Button.addListener(clickListener);
		level3.add(buyLevel3Button).size(320, 120).colspan(2);
		level3.row();

		// All three cards go into one row, matching the horizontal-only scroll pane.
		levelList.add(level1).padLeft(5).padRight(5);
		levelList.add(level2).padLeft(5).padRight(5);
		levelList.add(level3).padLeft(5).padRight(5);

		// The outer table has three columns: the title spans all three, then coin icon, coin count
		// and Back, then the label spanning two beside the level name, then the scroll pane
		// filling the remaining space above a 100-high spacer row.
		table.setSkin(skin);
		table.setBackground("background");
		table.add("Level Select").colspan(3).pad(10).center();
		table.row();
		backButton = new TextButton("Back", getSkin());
		backButton.addListener(clickListener);
		table.add(coin).colspan(1).right().padLeft(10);
		table.add(coinsTotal).colspan(1).left().padLeft(10).size(700, 100);
		table.add(backButton).colspan(1).pad(5).right().padRight(20);
		table.row();
		table.add("Current Level: ").colspan(2);
		table.add(currentLevel).left().colspan(1).size(600, 100);
		table.row();
		table.add(scroll).expand().fill().colspan(3);
		table.row();
		table.add("  ").height(100);
		table.row();
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		// Button state is recomputed each frame so a click shows on the next frame without
		// rebuilding the layout: an installed level gives a hidden Selected button, an owned one
		// gives Select, otherwise Buy.
		if (!upgrade.contains(Level.LEVEL1)) {
			if (!profile.hasLevel1) {
				buyLevel1Button.setVisible(true);
				buyLevel1Button.setText("Buy");
			} else {
				buyLevel1Button.setVisible(true);
				buyLevel1Button.setText("Select");
			}

		} else {
			buyLevel1Button.setVisible(false);
			buyLevel1Button.setText("Selected");
		}
		if (!upgrade.contains(Level.LEVEL2)) {
			if (!profile.hasLevel2) {
				buyLevel2Button.setVisible(true);
				buyLevel2Button.setText("Buy");
			} else {
				buyLevel2Button.setVisible(true);
				buyLevel2Button.setText("Select");
			}
		} else {
			buyLevel2Button.setVisible(false);
			buyLevel2Button.setText("Selected");
		}
		if (!upgrade.contains(Level.LEVEL3)) {
			if (!profile.hasLevel3) {
				buyLevel3Button.setVisible(true);
				buyLevel3Button.setText("Buy");
			} else {
				buyLevel3Button.setVisible(true);
				buyLevel3Button.setText("Select");
			}
		} else {
			buyLevel3Button.setVisible(false);
			buyLevel3Button.setText("Selected");
		}

		// Catching the back key keeps the platform from handling it, so the polled BACK press can
		// open the main menu instead.
		Gdx.input.setCatchBackKey(true);
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			game.setScreen(new MainMenuScreen(game));
		}

	}

	/**
	 * Handles releases on Back and the three level buttons; any other actor returns before the
	 * labels are refreshed.
	 */
	private class ClickListener extends DefaultActorListener {
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			super.touchUp(event, x, y, pointer, button);
			Actor actor = event.getListenerActor();
			if (actor == backButton)
				game.setScreen(new MainMenuScreen(game));
			else if (actor == buyLevel1Button) {
				// A click on an installed level does nothing. An unowned level goes through
				// profile.buy, and the ownership flag is set only if the upgrade contains the
				// level afterwards, so a buy that leaves it uninstalled keeps the button at Buy.
				// An owned level is just installed.
				if (!upgrade.contains(Level.LEVEL1)) {
					if (!profile.hasLevel1) {
						profile.buy(Level.LEVEL1);
						if (upgrade.contains(Level.LEVEL1))
							profile.hasLevel1 = true;
					} else
						upgrade.install(Level.LEVEL1);
				}
			} else if (actor == buyLevel2Button) {
				if (!upgrade.contains(Level.LEVEL2)) {
					if (!profile.hasLevel2) {
						profile.buy(Level.LEVEL2);
						if (upgrade.contains(Level.LEVEL2))
							profile.hasLevel2 = true;
					} else
						upgrade.install(Level.LEVEL2);
				}
			} else if (actor == buyLevel3Button) {
				if (!upgrade.contains(Level.LEVEL3)) {
					if (!profile.hasLevel3) {
						profile.buy(Level.LEVEL3);
						if (upgrade.contains(Level.LEVEL3))
							profile.hasLevel3 = true;
					} else
						upgrade.install(Level.LEVEL3);
				}
			} else
				return;

			// A buy may change the coin total and a buy or install may change the current level,
			// so both labels are refreshed after any of the three buttons.
			coinsTotal.setText(profile.getCoinsAsText());
			currentLevel.setText(profile.getUpgrade().getLevel().getName());
		}
	}
}
