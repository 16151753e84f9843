package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Vector2;

/**
 * The tidal wave behind the runner. Its front stays clear of a runner held at x 150, so it only
 * catches one that is pushed back.
 */
public class Wave extends WorldObject<Wave.WaveState> {
	public Wave(Vector2 position) {
		super(position, WaveState.RUSHING, 50, 0, 200, 480);
	}

	public enum WaveState {
		RUSHING
	}
}
