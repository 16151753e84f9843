/*
 * Plays the animated title sequence on its own camera and SpriteBatch with an 800 by 480 view.
 * render adds delta to time, then update uses that running time for one-off sounds, for sliding
 * the word art and for reacting to a touch, and draw paints the frame. Construction starts the
 * music loop when Profile.musicEnabled is set and asks for ads unless the profile has noAds. A
 * touch stops the happy sound and opens the main menu.
 */
package com.fensario.ninjakittyrain.screens;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.services.Assets;
import com.fensario.ninjakittyrain.services.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class TitleScreen implements Screen {
    NinjaKittyRain game;
    OrthographicCamera camera;
    SpriteBatch batch;
    
    protected final Stage stage;
    
    private float time = 0.0f;
    /**
     * These are start positions off screen, with the main word art above at 600 and the second
     * piece below at -500; update clamps them at 330 and 50.
     */
    private float ntyOff = 600.0f;
    private float rtyOff = -500.0f;
    
    
    private TextureRegion hbKeyFrame;
    private TextureRegion meowKeyFrame;
    
    private boolean yawned = false;
    private boolean happy = false;
    
    private Profile profile;
    
    public TitleScreen(final NinjaKittyRain game) {
        this.game = game;
        
        camera = new OrthographicCamera(800, 480);
        camera.position.set(400, 240, 0);
        
        batch = new SpriteBatch();
        
        stage = new Stage(new StretchViewport(800, 480));
        
        if(Profile.musicEnabled) {
            Audio.musicLoop.play();
        }
        profile = game.getProfileManager().retrieveProfile();
        
        if (!profile.noAds) {
            NinjaKittyRain.actionResolver.showAds(true, false, false);
        }
    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(0, 0, 0, 0);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        batch.setProjectionMatrix(camera.combined);

        batch.enableBlending();
        batch.begin();
        
        // Draw background and the cat
        batch.draw(Assets.titleBGBig, 0, 0, 800, 480);
        drawRun();
        
        // Draw word art
        batch.draw(Assets.titleNK, 125, ntyOff, 550, 100);
        batch.draw(Assets.titleR, 275, rtyOff, 250, 100);
        
        batch.end();
    }

    public void update(float delta) {
        // The flags make each sound start only once, even though the time checks stay true on
        // every later frame.
        if(time > .5 && !yawned) {
            Audio.playSound(Audio.meowSound, 1);
            yawned = true;
        }
        
        if(time > 5 && !happy) {
            Audio.playLoop(Audio.happySound, 0.5F);
            happy = true;
        }
        
        // Slide the word art toward its resting position
        ntyOff -= time;
        rtyOff += time;
        
        
        if (ntyOff <= 330.0F) {
            ntyOff = 330.0F;
        }
        
        if (rtyOff >= 50.0F) {
            rtyOff = 50.0F;
        }
        
        if (Gdx.input.isTouched()) {
            Audio.stopSound(Audio.happySound);
            // switch to the main menu.
            game.setScreen(new MainMenuScreen(game));
        }
    }
    
    private void drawRun() {
        batch.draw(Assets.titleBody, 325, 90, 150, 150);
        
        // The meow animation does not loop, so it holds its last frame, while the headband loops
        // for as long as the screen runs.
        meowKeyFrame = Assets.meow.getKeyFrame(time, false);
        hbKeyFrame = Assets.headband.getKeyFrame(time, true);
        
        batch.draw(hbKeyFrame, 150, 220, 225, 225);

        // From 5 s the happy face replaces the meow animation, matching when update starts the
        // happy sound loop.
        if (time < 5.0f) {
            batch.draw(meowKeyFrame, 300, 210, 200, 200);
        } else {
            batch.draw(Assets.titleHappy, 300, 210, 200, 200);
        }
        
        if (time > 5.0f) {
            // The half scale is set on the shared Assets.font and is not reset afterward.
            Assets.font.getData().setScale(.5f);
            Assets.font.draw(batch, "Touch the screen to start", 200, 50);
        }
    }

    @Override
    public void render(float delta) {
        time += delta;
        update(delta);
        draw(delta);
    }

    @Override
    public void resize(int width, int height) {}

    @Override
    public void show() {}

    @Override
    public void hide() {}

    /**
     * Music is only paused or resumed when it is enabled, mirroring the check in the constructor.
     */
    @Override
    public void pause() {
        
        if(Profile.musicEnabled){
            Audio.musicLoop.pause();
        }
    }

    @Override
    public void resume() {
        
        if(Profile.musicEnabled){
            Audio.musicLoop.play();
        }
    }

    @Override
    public void dispose() {
        if (batch != null) {
            batch.dispose();
        }
        stage.dispose();
    }
}
