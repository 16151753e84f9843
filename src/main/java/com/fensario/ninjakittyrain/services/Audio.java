/*
 * Loads every sound effect and the background music from internal files under sound/ into static
 * fields, then lets callers play, loop or stop them. load must run once before any play call,
 * because every field stays null until it has run. playSound and playLoop check
 * Profile.soundEnabled on each call, while stopSound does not, so sounds can still be stopped
 * after the setting is switched off.
 */
package com.fensario.ninjakittyrain.services;

import com.fensario.ninjakittyrain.Profile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class Audio {
    public static Sound clickSound;
    public static Sound meowSound;
    public static Sound happySound;
    public static Sound jumpSound;
    public static Sound dyingSound;
    public static Sound hitSound;
    public static Sound coinHitSound;
    public static Sound slideSound;
    public static Sound robotJumpSound;
    public static Sound skateboardJumpSound;
    public static Sound trophySound;
    public static Sound dashSound;
    public static Sound shockwaveSound;
    public static Sound boostSound;
    public static Sound invincibleSound;
    public static Sound shieldSound;
    public static Sound pigeonSound;
    public static Sound treeSound;
    public static Sound ringSound;
    public static Sound bagSound;
    public static Sound sandcastleSound;
    public static Sound pipeSound;
    public static Sound turtleSound;
    public static Music musicLoop;

    /**
     * Set only as the last step of load, so it stays false if any file fails to load partway
     * through.
     */
    public static boolean loaded = false;

    public static void load() {
        clickSound = Gdx.audio.newSound(Gdx.files.internal("sound/click.wav"));
        meowSound = Gdx.audio.newSound(Gdx.files.internal("sound/meow.wav"));
        // jumpSound is its own Sound instance built from the same meow.wav file as meowSound, just
        // as ringSound is later built from boost.wav.
        jumpSound = Gdx.audio.newSound(Gdx.files.internal("sound/meow.wav"));
        hitSound = Gdx.audio.newSound(Gdx.files.internal("sound/hit.wav"));
        dyingSound = Gdx.audio.newSound(Gdx.files.internal("sound/dying.wav"));
        slideSound = Gdx.audio.newSound(Gdx.files.internal("sound/slideSound.wav"));
        coinHitSound = Gdx.audio.newSound(Gdx.files.internal("sound/coinSound.wav"));
        happySound = Gdx.audio.newSound(Gdx.files.internal("sound/purr.wav"));
        robotJumpSound = Gdx.audio.newSound(Gdx.files.internal("sound/robotboost.wav"));
        skateboardJumpSound = Gdx.audio.newSound(Gdx.files.internal("sound/skateboard.wav"));
        trophySound = Gdx.audio.newSound(Gdx.files.internal("sound/notice.wav"));
        dashSound = Gdx.audio.newSound(Gdx.files.internal("sound/dash.wav"));
        shockwaveSound = Gdx.audio.newSound(Gdx.files.internal("sound/shockwave.wav"));
        boostSound = Gdx.audio.newSound(Gdx.files.internal("sound/boost.wav"));
        invincibleSound = Gdx.audio.newSound(Gdx.files.internal("sound/invincible.wav"));
        shieldSound = Gdx.audio.newSound(Gdx.files.internal("sound/shield.wav"));
        pigeonSound = Gdx.audio.newSound(Gdx.files.internal("sound/pigeon.wav"));

        treeSound = Gdx.audio.newSound(Gdx.files.internal("sound/tree.wav"));
        ringSound = Gdx.audio.newSound(Gdx.files.internal("sound/boost.wav"));
        bagSound = Gdx.audio.newSound(Gdx.files.internal("sound/bag.wav"));
        sandcastleSound = Gdx.audio.newSound(Gdx.files.internal("sound/sandcastle.wav"));
        pipeSound = Gdx.audio.newSound(Gdx.files.internal("sound/pipe.wav"));
        turtleSound = Gdx.audio.newSound(Gdx.files.internal("sound/turtle.wav"));

        // Music is used for the long track, which is set to loop at a fifth of full volume.
        musicLoop = Gdx.audio.newMusic(Gdx.files.internal("sound/musicLoop.mp3"));
        musicLoop.setLooping(true);
        musicLoop.setVolume(0.2f);

        loaded = true;
    }

    /**
     * Plays one instance at full volume with centre pan; pitch 1 leaves the sound unchanged and
     * higher values raise it.
     */
    public static void playSound(Sound sound, float pitch) {
        if (Profile.soundEnabled)
            sound.play(1, pitch, 0);
    }

    /**
     * The instance id returned by loop is thrown away, so the only way to end this loop is
     * stopSound, which stops every playing instance of the sound.
     */
    public static void playLoop(Sound sound, float volume) {
        if (Profile.soundEnabled)
            sound.loop(volume);
    }


    public static void stopSound(Sound sound) {
        sound.stop();
    }
}
