/*
 * A world object with NORMAL and HIT states and no behaviour of its own beyond WorldObject's.
 */
package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Vector2;

public class Castle extends WorldObject<Castle.CasState> {
	public Castle(Vector2 position) {
		super(position, CasState.NORMAL, 15, 0, 70, 70);
	}

	public enum CasState {
		NORMAL, HIT
	}
}
