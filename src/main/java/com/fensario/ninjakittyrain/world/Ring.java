/*
 * Starts FLOATING, with bounds 10 right of and 10 above its position, 30 by 80.
 */
package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Vector2;

public class Ring extends WorldObject<Ring.RingState> {
	public Ring(Vector2 position) {
		super(position, RingState.FLOATING, 10, 10, 30, 80);
	}

	public enum RingState {
		FLOATING, HIT
	}
}
