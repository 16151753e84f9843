package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Vector2;

/**
 * A pigeon of level 1. FLYING goes straight, SEEKING follows the velocity its controller aims at
 * the runner, and HIT tumbles away.
 */
public class Pigeon extends WorldObject<Pigeon.PState> {
	public Pigeon(Vector2 position, PState state) {
		super(position, state, 15, 20, 50, 40);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		if (state == PState.HIT) {
			angle += 10;
		}
	}

	public enum PState {
		FLYING, SEEKING, HIT
	}
}
