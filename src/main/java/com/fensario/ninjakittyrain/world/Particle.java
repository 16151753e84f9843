package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Vector2;

/**
 * A spark of the invincible power. It waits until the controller sets it to ANIMATE.
 */
public class Particle extends WorldObject<Particle.PartState> {
	/**
	 * One of the pieces BuyActivity joins into the store key. It cannot be known and stays empty.
	 */
	public static String M = "";

	public Particle(Vector2 position) {
		super(position, PartState.WAITING, 0, 0, 15, 15);
	}

	public enum PartState {
		WAITING, ANIMATE
	}
}
