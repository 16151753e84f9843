/*
 * Models an upright pipe obstacle that scrolls left by a fixed speed on each update and keeps a
 * tall body rectangle and a small top rectangle aligned to its position. Each call to update
 * places both rectangles first, then shifts x, adds acceleration into velocity, damps and clamps
 * vertical velocity, and moves position by velocity. While NORMAL the pipe rests at angle 90;
 * after HIT it turns one degree per update in a randomly chosen direction and falls under a
 * constant downward acceleration.
 */
package com.fensario.ninjakittyrain.world.level3.pipes;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class PipeUP {
	Vector2 position = new Vector2();
	Vector2 acceleration = new Vector2();
	Vector2 velocity = new Vector2();
	Rectangle tBounds = new Rectangle();
	Rectangle bounds = new Rectangle();
	PipeUPState state = PipeUPState.NORMAL;

	private float speed = 0;
	public float angle;
	Random rand;
	boolean randomAngle;

	/**
	 * The position vector is kept by reference, so external changes to it move the pipe; widths
	 * and heights are set once here.
	 */
	public PipeUP(Vector2 position) {
		this.position = position;
		tBounds.width = 40;
		tBounds.height = 10;
		bounds.width = 10;
		bounds.height = 195;
		rand = new Random();

	}

	public void update(float delta) {
		// The top box sits 190 above the base, near the upper end of the 195-high body box, and
		// both use the position from before this update's move.
		tBounds.x = position.x + 10;
		tBounds.y = position.y + 190;
		bounds.x = position.x;
		bounds.y = position.y;
		position.x -= speed;

		// Scaling in place makes unrefreshed acceleration decay; the HIT branch resets it to -5,
		// so delta 0.016 adds -0.08 to velocity.y each update.
		acceleration.scl(delta);
		velocity.add(acceleration.x, acceleration.y);
		
		// Without vertical acceleration, vertical speed decays by a factor of 0.9 per update.
		if (acceleration.y == 0) {
			velocity.y *= .9f;

		}
		if (velocity.y > 20)
			velocity.y = 20;

		if (velocity.y < -20)
			velocity.y = -20;

		// The coin flip repeats every NORMAL update, so the spin direction after a hit is the
		// final roll before the state change.
		if (state == PipeUPState.NORMAL) {

			angle = 90;
			randomAngle = rand.nextBoolean();
		}

		// Once hit, spin in a random direction and fall
		if (state == PipeUPState.HIT) {
			if (randomAngle)
				angle += 1;
			else
				angle -= 1;

			acceleration.y = -5;
		}

		// Velocity is applied per update without delta.
		position.add(velocity);

	}

	public Vector2 getPosition() {
		return position;
	}

	public void setPosition(Vector2 position) {
		this.position = position;
	}

	public Vector2 getAcceleration() {
		return acceleration;
	}

	public void setAcceleration(Vector2 acceleration) {
		this.acceleration = acceleration;
	}

	public Vector2 getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector2 velocity) {
		this.velocity = velocity;
	}

	public Rectangle gettBounds() {
		return tBounds;
	}

	public void settBounds(Rectangle tBounds) {
		this.tBounds = tBounds;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public void setBounds(Rectangle bounds) {
		this.bounds = bounds;
	}

	public PipeUPState getState() {
		return state;
	}

	public void setState(PipeUPState state) {
		this.state = state;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public float getAngle() {
		return angle;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public Random getRand() {
		return rand;
	}

	public void setRand(Random rand) {
		this.rand = rand;
	}

	public boolean isRandomAngle() {
		return randomAngle;
	}

	public void setRandomAngle(boolean randomAngle) {
		this.randomAngle = randomAngle;
	}

	public enum PipeUPState {
		NORMAL, HIT
	}

}
