package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Vector2;

/**
 * The decoy the substitution leaves behind.
 */
public class Sub extends WorldObject<Sub.SubState> {
	public Sub(Vector2 position) {
		super(position, SubState.NORMAL, -40, 0, 80, 80);
	}

	public enum SubState {
		NORMAL
	}
}
