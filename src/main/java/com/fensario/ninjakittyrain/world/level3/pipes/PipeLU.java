package com.fensario.ninjakittyrain.world.level3.pipes;

import com.fensario.ninjakittyrain.world.WorldObject;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

/**
 * An elbow pipe, bending up. Its whole body costs a life. Once hit it spins in a random direction and
 * falls, as Pipe does.
 */
public class PipeLU extends WorldObject<PipeLU.PipeLUState> {
	private final boolean randomAngle = new Random().nextBoolean();

	public PipeLU(Vector2 position) {
		super(position, PipeLUState.NORMAL, 5, 0, 50, 100);
	}

	@Override
	public void update(float delta) {
		if (state == PipeLUState.HIT) {
			angle += randomAngle ? 1 : -1;
			acceleration.y = -5;
		}
		super.update(delta);
	}

	public enum PipeLUState {
		NORMAL, HIT
	}
}
