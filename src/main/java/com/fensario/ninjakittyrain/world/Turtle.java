package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Vector2;

/**
 * A turtle of level 3, walking on the floor. A HIT turtle's shell spins away.
 */
public class Turtle extends WorldObject<Turtle.TurtleState> {
	public Turtle(Vector2 position) {
		super(position, TurtleState.NORMAL, 10, 0, 60, 45);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		if (state == TurtleState.HIT) {
			angle += 15;
		}
	}

	public enum TurtleState {
		NORMAL, HIT
	}
}
