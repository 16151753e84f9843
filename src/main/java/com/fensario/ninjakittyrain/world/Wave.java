package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Vector2;

/**
 * The tidal wave behind the runner. Its front stays clear of the runner coming in from x -80 and
 * of one held at x 150, so it only catches one that is pushed back.
 */
public class Wave extends WorldObject<Wave.WaveState> {
	public Wave(Vector2 position) {
		super(position, WaveState.RUSHING, 0, 0, 140, 480);
	}

	public enum WaveState {
		RUSHING
	}
}
