/*
 * Builds the main menu with the coin total, sound and music toggles, Quit, six navigation buttons
 * and a Play button, and routes each press to another screen or a setting. show fetches the
 * profile, requests ads according to its noAds flag and lays everything out; one inner listener
 * handles every button by comparing the event's actor with the fields. The sound and music toggles
 * flip static Profile flags, and render copies those flags into the button styles each frame so
 * the icons follow them. The device back key and Quit both exit the app.
 */
package com.fensario.ninjakittyrain.screens;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.services.Assets;
import com.fensario.ninjakittyrain.services.Audio;
import com.fensario.ninjakittyrain.utils.DefaultActorListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class MainMenuScreen extends BasicScreen {
	private TextButton quitButton, getCoinsButton, highscoresButton,
			trophiesButton, levelButton, outfitButton, powerUpButton;
	private ImageButton playButton, musicButton, soundButton;
	private ImageButton.ImageButtonStyle musicStyle, playStyle, soundStyle;
	private TextureRegionDrawable musicOn, musicOff, play, soundOn, soundOff;
	private Label coinsTotal;
	/**
	 * Shared by all buttons, which is why each is kept in a field: the listener identifies the
	 * pressed one by reference.
	 */
	private ClickListener clickListener = new ClickListener();
	private Profile profile;

	public MainMenuScreen(NinjaKittyRain game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();
		profile = game.getProfileManager().retrieveProfile();
		if (profile.noAds)
			NinjaKittyRain.actionResolver.showAds(false, false, true);
		else
			NinjaKittyRain.actionResolver.showAds(false, true, false);
		Table table = super.getTable();
		Skin skin = super.getSkin();

		Table main = new Table(skin);
		coinsTotal = new Label(profile.getCoinsAsText(), getSkin());
		Image coin = new Image(skin, "coin");

		quitButton = new TextButton("Quit", getSkin());
		quitButton.addListener(clickListener);

		table.setSkin(getSkin());
		table.setBackground("background");

		soundOn = new TextureRegionDrawable(Assets.soundOn);
		soundOff = new TextureRegionDrawable(Assets.soundOff);
		// Each toggle gets its own style built from the skin's default ButtonStyle, so changing
		// its images later affects only that button; up and down use the same drawable, so the
		// icon stays the same while pressed.
		soundStyle = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
		if (Profile.soundEnabled) {
			soundStyle.imageUp = soundOn;
			soundStyle.imageDown = soundOn;
		} else {
			soundStyle.imageUp = soundOff;
			soundStyle.imageDown = soundOff;
		}
		soundButton = new ImageButton(soundStyle);
		soundButton.addListener(clickListener);

		musicOn = new TextureRegionDrawable(Assets.musicOn);
		musicOff = new TextureRegionDrawable(Assets.musicOff);
		musicStyle = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
		if (Profile.musicEnabled) {
			musicStyle.imageUp = musicOn;
			musicStyle.imageDown = musicOn;
		} else {
			musicStyle.imageUp = musicOff;
			musicStyle.imageDown = musicOff;
		}
		musicButton = new ImageButton(musicStyle);
		musicButton.addListener(clickListener);

		// The top table has four columns: sound, music, title and Quit. The coin row puts the icon
		// in the first and the total across the other three, and the nested menu table spans all
		// four.
		table.add(soundButton).size(100, 100).right().padRight(10).padLeft(20);
		table.add(musicButton).size(100, 100).left().padLeft(40);
		table.add("Main Menu").size(600, 100).center().padLeft(170);
		table.add(quitButton).size(200, 100).left();
		table.row();
		table.add(coin).right().padLeft(10);
		table.add(coinsTotal).left().padLeft(10).size(1400, 100).colspan(3);
		table.row();
		table.add(main).colspan(4);
		table.row();

		levelButton = new TextButton("Level\nSelect", getSkin());
		levelButton.addListener(clickListener);
		// The nested table is a three-column grid: two rows of three buttons, then Play spanning
		// all three.
		main.add(levelButton).size(500, 250).pad(10);

		outfitButton = new TextButton("Outfit\nSelect", getSkin());
		outfitButton.addListener(clickListener);
		main.add(outfitButton).size(500, 250).pad(10);

		powerUpButton = new TextButton("Power-Up\nSelect", getSkin());
		powerUpButton.addListener(clickListener);
		main.add(powerUpButton).size(500, 250).pad(10);
		main.row();

		highscoresButton = new TextButton("High Scores", getSkin());
		highscoresButton.addListener(clickListener);
		main.add(highscoresButton).size(500, 150).pad(10);

		trophiesButton = new TextButton("Trophies", getSkin());
		trophiesButton.addListener(clickListener);
		main.add(trophiesButton).size(500, 150).pad(10);

		getCoinsButton = new TextButton("Buy Coins", getSkin());
		getCoinsButton.addListener(clickListener);
		main.add(getCoinsButton).size(500, 150).pad(10);
		main.row();

		play = new TextureRegionDrawable(Assets.play);
		playStyle = new ImageButton.ImageButtonStyle(skin.get(Button.ButtonStyle.class));
		playStyle.imageUp = play;
		playButton = new ImageButton(playStyle);
		playButton.addListener(clickListener);
		main.add(playButton).size(500, 175).colspan(3).pad(20);
		main.row();

		table.add("  ").height(100);
		table.row();

	}

	@Override
	public void render(float delta) {
		super.render(delta);

		// The back key is caught so the polled BACK press exits the app instead of being left to
		// the platform.
		Gdx.input.setCatchBackKey(true);
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			Gdx.app.exit();
		}
		// The icons are reset every frame from the static flags by changing the style objects the
		// buttons were built with, so a toggle shows on the next frame without making new buttons.
		if (Profile.soundEnabled) {
			soundStyle.imageUp = soundOn;
			soundStyle.imageDown = soundOn;
		} else {
			soundStyle.imageUp = soundOff;
			soundStyle.imageDown = soundOff;
		}
		if (Profile.musicEnabled) {
			musicStyle.imageUp = musicOn;
			musicStyle.imageDown = musicOn;
		} else {
			musicStyle.imageUp = musicOff;
			musicStyle.imageDown = musicOff;
		}

	}

	private class ClickListener extends DefaultActorListener {
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			super.touchUp(event, x, y, pointer, button);

			// Actors are matched in order; each navigation press builds a new screen instance, and
			// an unmatched actor does nothing.
			Actor actor = event.getListenerActor();
			if (actor == quitButton)
				Gdx.app.exit();
			else if (actor == soundButton) {
				// The click sound plays only on the switch to enabled, after the flag is set.
				if (Profile.soundEnabled) {
					Profile.soundEnabled = false;
				} else {
					Profile.soundEnabled = true;
					Audio.playSound(Audio.clickSound, 1f);
				}
			} else if (actor == musicButton) {
				// Music toggling pauses or resumes the shared loop rather than stopping it.
				if (Profile.musicEnabled) {
					Profile.musicEnabled = false;
					Audio.musicLoop.pause();
				} else {
					Profile.musicEnabled = true;
					Audio.musicLoop.play();
				}
			} else if (actor == levelButton)
				game.setScreen(new LevelMenuScreen(game));
			else if (actor == outfitButton)
				game.setScreen(new OutfitMenuScreen(game));
			else if (actor == powerUpButton)
				game.setScreen(new PowerUpMenuScreen(game));
			else if (actor == highscoresButton)
				game.setScreen(new HighScoresScreen(game));
			else if (actor == trophiesButton)
				game.setScreen(new TrophiesScreen(game));
			else if (actor == getCoinsButton)
				game.setScreen(new GetCoinsScreen(game));
			else if (actor == playButton)
				game.setScreen(new GameScreen(game));
		}
	}
}
