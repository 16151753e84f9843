/*
 * A world object with NORMAL and HIT states that adds no behaviour of its own to WorldObject.
 */
package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Vector2;

public class Lantern extends WorldObject<Lantern.LanState> {
	public Lantern(Vector2 position) {
		super(position, LanState.NORMAL, 0, 0, 50, 100);
	}

	public enum LanState {
		NORMAL, HIT
	}
}
