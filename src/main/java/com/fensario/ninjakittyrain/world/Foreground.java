package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Rectangle;

/**
 * The floor layer: scrolls like a background, and its bounds are the 40-high ground.
 */
public class Foreground extends Background {
	public Rectangle getBounds() {
		return bounds;
	}
}
