package com.fensario.ninjakittyrain.utils;

import com.fensario.ninjakittyrain.services.Audio;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Plays the click sound when a touch on the actor ends. touchDown answers true, or touchUp would
 * never arrive.
 */
public class DefaultActorListener extends InputListener {
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		Audio.playSound(Audio.clickSound, 1);
	}
}
