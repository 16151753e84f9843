/*
 * Runs one play of the profile's selected level. The constructor resets WorldController's static
 * run state and builds the matching controller and renderer on a shared World. Render steps the
 * controller only while RUNNING, then draws the renderer and either the HUD or the result overlay.
 * Touches go through buttonAt, which offers only the current RunState's buttons, and a click fires
 * only when press and release land on the same button. Game over records the high score, submits
 * it when signed in, and calls endRun, which clears power-ups and saves the profile.
 */
package com.fensario.ninjakittyrain.screens;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.services.Assets;
import com.fensario.ninjakittyrain.services.Audio;
import com.fensario.ninjakittyrain.upgrades.Level;
import com.fensario.ninjakittyrain.upgrades.Powers;
import com.fensario.ninjakittyrain.upgrades.Powerup;
import com.fensario.ninjakittyrain.upgrades.Upgrade;
import com.fensario.ninjakittyrain.utils.TextUtils;
import com.fensario.ninjakittyrain.world.World;
import com.fensario.ninjakittyrain.world.WorldController;
import com.fensario.ninjakittyrain.world.WorldRenderer;
import com.fensario.ninjakittyrain.world.level1.Level1Controller;
import com.fensario.ninjakittyrain.world.level1.Level1Renderer;
import com.fensario.ninjakittyrain.world.level2.Level2Controller;
import com.fensario.ninjakittyrain.world.level2.Level2Renderer;
import com.fensario.ninjakittyrain.world.level3.Level3Controller;
import com.fensario.ninjakittyrain.world.level3.Level3Renderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;

/**
 * One run of the selected level, with its HUD, the pause menu and the result. Draws in the same
 * 800x480 world as the renderers.
 */
public class GameScreen implements Screen {
	/** The leaderboards of levels 1 to 3, by Level ordinal. */
	public static final String[] LEADERBOARD_IDS = {"CgkI8pqP680BEAIQAQ", "CgkI8pqP680BEAIQAg",
			"CgkI8pqP680BEAIQAw"};

	/**
	 * RUNNING steps the world, PAUSED offers Resume and Quit, QUITTING asks Yes or No, and OVER
	 * shows the result with the list button; nothing leaves OVER but the list button.
	 */
	private enum RunState {
		RUNNING, PAUSED, QUITTING, OVER
	}

	// The pause button sits in the corner that WorldController.processInput keeps free of jumps.
	private final Rectangle pauseBounds = new Rectangle(745, 425, 50, 50);
	/**
	 * Overlay buttons in the 800x480 camera space; Yes and No share one row side by side.
	 */
	private final Rectangle resumeBounds = new Rectangle(230, 260, 340, 100);
	private final Rectangle quitBounds = new Rectangle(230, 140, 340, 100);
	private final Rectangle yesBounds = new Rectangle(140, 180, 250, 100);
	private final Rectangle noBounds = new Rectangle(410, 180, 250, 100);
	private final Rectangle listBounds = new Rectangle(360, 30, 80, 80);

	private final NinjaKittyRain game;
	private final Profile profile;
	private final Upgrade upgrade;
	private final Level level;
	private final WorldController controller;
	private final WorldRenderer renderer;
	private final OrthographicCamera camera;
	private final SpriteBatch batch;

	private RunState runState = RunState.RUNNING;
	/**
	 * The button under the current touch-down, or null; it selects the pressed artwork and must
	 * match the button on touch-up.
	 */
	private Rectangle pressed;
	private boolean newHighScore;

	public GameScreen(NinjaKittyRain game) {
		this.game = game;
		profile = game.getProfileManager().retrieveProfile();
		upgrade = profile.getUpgrade();
		level = upgrade.getLevel();

		// These statics outlive a screen, so each new run resets them here; otherwise a second run
		// would start with the last run's lives and pause or fade flags.
		WorldController.life = 2;
		WorldController.paused = false;
		WorldController.powerHit = false;
		WorldController.fading = false;
		WorldController.newTrophy = false;
		Level2Controller.hitBag = false;

		// Any level other than 1 or 2 falls through to the Level 3 pair.
		World world = new World();
		if (level == Level.LEVEL1) {
			controller = new Level1Controller(world);
			renderer = new Level1Renderer(world);
		} else if (level == Level.LEVEL2) {
			controller = new Level2Controller(world);
			renderer = new Level2Renderer(world);
		} else {
			controller = new Level3Controller(world);
			renderer = new Level3Renderer(world);
		}

		// Centering an 800x480 camera on (400, 240) makes world x span 0..800 and y span 0..480,
		// the space the rectangles above use.
		camera = new OrthographicCamera(800, 480);
		camera.position.set(400, 240, 0);
		camera.update();
		batch = new SpriteBatch();
	}

	@Override
	public void show() {
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				pressed = buttonAt(screenX, screenY);
				return true;
			}

			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				Rectangle released = buttonAt(screenX, screenY);
				// Pressing a button and sliding off cancels it, because the release then gives
				// null or a different rectangle.
				if (released != null && released == pressed) {
					click(released);
				}
				pressed = null;
				return true;
			}

			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.BACK) {
					// Back acts like pause(), which changes only RUNNING to PAUSED.
					pause();
				}
				return true;
			}
		});
	}

	/** The button of the current state under a touch, or null. */
	private Rectangle buttonAt(int screenX, int screenY) {
		// Example in an 800x480 window: a touch at (770, 30) unprojects to (770, 450), inside
		// pauseBounds (745..795, 425..475).
		Vector3 touch = camera.unproject(new Vector3(screenX, screenY, 0));
		Rectangle[] buttons;
		// Only the current state's buttons are tested, so touching where Resume sits does nothing
		// while running.
		if (runState == RunState.RUNNING) {
			buttons = new Rectangle[] {pauseBounds};
		} else if (runState == RunState.PAUSED) {
			buttons = new Rectangle[] {resumeBounds, quitBounds};
		} else if (runState == RunState.QUITTING) {
			buttons = new Rectangle[] {yesBounds, noBounds};
		} else {
			buttons = new Rectangle[] {listBounds};
		}
		for (Rectangle button : buttons) {
			if (button.contains(touch.x, touch.y)) {
				return button;
			}
		}
		return null;
	}

	private void click(Rectangle button) {
		Audio.playSound(Audio.clickSound, 1);
		// No on the quit question goes back to the pause menu, not to the game.
		if (button == pauseBounds || button == noBounds) {
			runState = RunState.PAUSED;
		} else if (button == resumeBounds) {
			runState = RunState.RUNNING;
		} else if (button == quitBounds) {
			runState = RunState.QUITTING;
		} else {
			// Yes on the quit question, or the list button of the result.
			if (runState == RunState.QUITTING) {
				// The list button only exists in OVER, where gameOver has already run endRun, so
				// only the quit path needs it here.
				endRun();
			}
			game.setScreen(new MainMenuScreen(game));
		}
	}

	@Override
	public void render(float delta) {
		// The world advances only while RUNNING; the pause, quit and result overlays draw over a
		// frozen world.
		if (runState == RunState.RUNNING) {
			controller.update(delta);
			if (controller.state == WorldController.WORLD_STATE_GAME_OVER) {
				// gameOver sets OVER, so it runs once per run even though the controller stays in
				// its game-over state.
				gameOver();
			}
		}
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		renderer.render();

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Reset every frame because drawResult raises the shared font's scale to .75.
		Assets.font.getData().setScale(.5f);
		if (runState == RunState.OVER) {
			drawResult();
		} else {
			drawHud();
		}
		batch.end();
	}

	private void drawHud() {
		batch.draw(Assets.singleCoin, 10, 440, 20, 30);
		Assets.font.draw(batch, TextUtils.numberStyle(controller.score), 40, 465);
		Assets.font.draw(batch, TextUtils.numberStyle(controller.meters) + " m", 10, 430);
		// One heart per remaining life, 30 units apart from x=350; with life 2 they sit at 350 and
		// 380.
		for (int i = 0; i < WorldController.life; i++) {
			batch.draw(Assets.heart, 350 + i * 30, 445, 25, 25);
		}
		if (runState == RunState.RUNNING) {
			batch.draw(pressed == pauseBounds ? Assets.pauseDown : Assets.pause, pauseBounds.x,
					pauseBounds.y, pauseBounds.width, pauseBounds.height);
		} else if (runState == RunState.PAUSED) {
			batch.draw(pressed == resumeBounds ? Assets.resumeDown : Assets.resume, resumeBounds.x,
					resumeBounds.y, resumeBounds.width, resumeBounds.height);
			batch.draw(Assets.quit, quitBounds.x, quitBounds.y, quitBounds.width, quitBounds.height);
		} else {
			// Reached only in QUITTING, since OVER draws the result instead of the HUD.
			Assets.font.draw(batch, "Quit this run?", 0, 330, 800, Align.center, false);
			batch.draw(Assets.yes, yesBounds.x, yesBounds.y, yesBounds.width, yesBounds.height);
			batch.draw(Assets.no, noBounds.x, noBounds.y, noBounds.width, noBounds.height);
		}
	}

	private void drawResult() {
		batch.draw(Assets.gameoverBG, 0, 0, 800, 480);
		if (newHighScore) {
			batch.draw(Assets.gameoverHS, 125, 380, 550, 60);
		}
		batch.draw(newHighScore ? Assets.gameoverHF : Assets.gameoverSF, 350, 230, 100, 111);
		Assets.font.getData().setScale(.75f);
		Assets.font.draw(batch, "Score: " + TextUtils.numberStyle(controller.score), 0, 222, 800,
				Align.center, false);
		Assets.font.draw(batch, "Distance: " + TextUtils.numberStyle(controller.meters) + " m", 0,
				168, 800, Align.center, false);
		batch.draw(Assets.list, listBounds.x, listBounds.y, listBounds.width, listBounds.height);
	}

	private void gameOver() {
		runState = RunState.OVER;
		int score = controller.score;
		// Each level compares only with its own record, and only a strictly greater score replaces
		// it; a tie leaves newHighScore false.
		if (level == Level.LEVEL1 && score > profile.getHighScoreL1()) {
			profile.setHighScoreL1(score);
			newHighScore = true;
		} else if (level == Level.LEVEL2 && score > profile.getHighScoreL2()) {
			profile.setHighScoreL2(score);
			newHighScore = true;
		} else if (level == Level.LEVEL3 && score > profile.getHighScoreL3()) {
			profile.setHighScoreL3(score);
			newHighScore = true;
		}
		if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
			// The leaderboard is chosen by Level ordinal, so LEADERBOARD_IDS must follow the order
			// of Level's constants.
			NinjaKittyRain.actionResolver.submitScoreGPGS(score, LEADERBOARD_IDS[level.ordinal()]);
		}
		endRun();
	}

	/** A power-up lasts one run: the shop offers a new one after it. */
	private void endRun() {
		// Stopping these loops keeps boost or invincibility sounds from carrying over into the
		// menu.
		Audio.stopSound(Audio.boostSound);
		Audio.stopSound(Audio.invincibleSound);
		upgrade.install(Powerup.NOTHING);
		upgrade.install(Powers.NOTHING);
		game.getProfileManager().persist();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		// A platform pause during the quit question or the result leaves that state unchanged.
		if (runState == RunState.RUNNING) {
			runState = RunState.PAUSED;
		}
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void dispose() {
		// Called from hide, so leaving the screen frees the batch and the renderer's resources;
		// the screen is not shown again.
		batch.dispose();
		renderer.dispose();
	}
}
