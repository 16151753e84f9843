/*
 * Shows a fixed 800x480 loading image while the shared asset and audio loaders run, then moves to
 * the splash screen. Each render call counts a frame, draws the image, then calls load, which
 * blocks on both loaders from the second frame on and switches screens once both report loaded and
 * more than four frames have passed.
 */
package com.fensario.ninjakittyrain.screens;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.services.Assets;
import com.fensario.ninjakittyrain.services.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LoadingScreen implements Screen {

	TextureRegion loadingScreen;
	OrthographicCamera camera;
	SpriteBatch batch;
	NinjaKittyRain game;
	Texture loading;
	int time;

	public LoadingScreen(NinjaKittyRain game) {
		this.game = game;
		// Both flags are cleared so the loaders run again each time this screen is created.
		Assets.loaded = false;
		Audio.loaded = false;
		camera = new OrthographicCamera(800, 480);
		camera.position.set(800 / 2, 480 / 2, 0);
		batch = new SpriteBatch();

		loading = new Texture(Gdx.files.internal("data/loading.png"));
		loadingScreen = new TextureRegion(loading, 0, 0, 800, 480);
	}

	private void draw() {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 0);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(loadingScreen, 0, 0, 800, 480);
		batch.end();
	}

	private void load() {
		if (Assets.loaded && Audio.loaded && time > 4) {
			game.setScreen(new SplashScreen(game));

		}
		// Nothing loads on the first frame, so the image is drawn once before the blocking loops;
		// e.g. frame 2 loads both, and frame 5 is the first with time above 4, when the switch
		// happens.
		if (time > 1 && !Assets.loaded)
			while (!Assets.loaded) {
				Assets.load();
			}
		if (time > 1 && !Audio.loaded)
			while (!Audio.loaded) {
				Audio.load();
			}
	}

	@Override
	public void render(float delta) {
		time++;
		draw();
		load();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// hide calls this, so the screen cannot draw again once hidden.
		batch.dispose();
		loading.dispose();
	}

}
