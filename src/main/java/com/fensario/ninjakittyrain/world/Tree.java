package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Vector2;

/**
 * A tree of level 1. A NORMAL tree is an obstacle, a STUMP is what a broken one leaves, and a HIT
 * tree is the falling top, turning as it falls.
 */
public class Tree extends WorldObject<Tree.TreeState> {
	public Tree(Vector2 position) {
		super(position, TreeState.NORMAL, 30, 0, 40, 160);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		if (state == TreeState.HIT) {
			angle = Math.max(angle - 3, -90);
		} else {
			angle = 0;
		}
	}

	public enum TreeState {
		NORMAL, STUMP, HIT
	}
}
