package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Vector2;

public class Coin extends WorldObject<Coin.CoinState> {
	/**
	 * Runs beside stateTime, which the renderer holds at 0 while the coin is NORMAL.
	 */
	private float doubleStateTime = 0;

	public Coin(Vector2 position) {
		super(position, CoinState.NORMAL, 0, 0, 20, 30);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		doubleStateTime += delta;
	}

	public float getDoubleStateTime() {
		return doubleStateTime;
	}

	public enum CoinState {
		NORMAL, HIT
	}
}
