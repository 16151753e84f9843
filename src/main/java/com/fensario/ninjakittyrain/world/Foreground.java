package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Rectangle;

/**
 * The floor layer: scrolls like a background, and its bounds are the 40-high ground.
 */
public class Foreground extends Background {
	public Foreground() {
		// The ground reaches left of the screen too, where the runner comes in during a dash.
		bounds.set(-1000, 0, 2000, 40);
	}

	public Rectangle getBounds() {
		return bounds;
	}
}
