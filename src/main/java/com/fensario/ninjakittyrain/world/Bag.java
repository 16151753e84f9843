/*
 * A world bag whose angle grows by 5 on each update while HIT and snaps back to 0 in every other
 * state.
 */
package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Vector2;

public class Bag extends WorldObject<Bag.BagState> {
	public Bag(Vector2 position) {
		super(position, BagState.FLOAT, 10, 10, 40, 40);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		// A knocked bag spins away.
		if (state == BagState.HIT) {
			angle += 5;
		} else {
			angle = 0;
		}
	}

	public enum BagState {
		FLOAT, FALLING, HIT, SPLIT
	}
}
