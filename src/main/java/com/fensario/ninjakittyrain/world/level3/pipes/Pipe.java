/*
 * Models a horizontal pipe obstacle that scrolls left by a fixed speed on each update and keeps
 * three collision rectangles aligned to its position. Each call to update places the rectangles
 * first, then shifts x, adds acceleration into velocity, damps and clamps vertical velocity, and
 * finally moves position by velocity. The state switches between resting flat at angle 0 and, once
 * HIT, spinning one degree per update while falling under a constant downward acceleration.
 */
package com.fensario.ninjakittyrain.world.level3.pipes;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Pipe {

	Vector2 position = new Vector2();
	Vector2 acceleration = new Vector2();
	Vector2 velocity = new Vector2();
	Rectangle tBounds = new Rectangle();
	Rectangle bBounds = new Rectangle();
	Rectangle eBounds = new Rectangle();
	PipeState state = PipeState.NORMAL;

	private float speed = 0;
	public float angle;
	Random rand;
	boolean randomAngle;

	/**
	 * The caller's Vector2 is stored by reference, so it moves with the pipe; rectangle sizes are
	 * fixed here and only their x and y change in update.
	 */
	public Pipe(Vector2 position) {
		this.position = position;
		tBounds.width = 190;
		tBounds.height = 25;
		bBounds.width = 190;
		bBounds.height = 25;
		eBounds.width = 10;
		eBounds.height = 30;
		rand = new Random();

	}

	public void update(float delta) {
		// Rectangles are placed from the position before this update's movement, so collision
		// boxes trail the moved pipe by one step.
		tBounds.x = position.x + 10;
		tBounds.y = position.y + 25;
		bBounds.x = position.x + 10;
		bBounds.y = position.y;
		eBounds.x = position.x - 1;
		eBounds.y = position.y + 10;
		position.x -= speed;

		// Acceleration is scaled in place, so a value not rewritten each update shrinks every
		// frame; in HIT it is reset to -5 below, so with delta 0.016 velocity.y gains -0.08 per
		// update.
		acceleration.scl(delta);
		velocity.add(acceleration.x, acceleration.y);
		
		// With no vertical acceleration, vertical velocity loses 10% per update, e.g. 10 becomes 9
		// then 8.1.
		if (acceleration.y == 0) {
			velocity.y *= .9f;

		}
		if (velocity.y > 20)
			velocity.y = 20;

		if (velocity.y < -20)
			velocity.y = -20;

		// While NORMAL the spin direction is re-rolled every update, so a hit spins in whichever
		// direction was rolled last.
		if (state == PipeState.NORMAL) {
			angle = 0;
			randomAngle = rand.nextBoolean();
		}

		// Once hit, spin in a random direction and fall
		if (state == PipeState.HIT) {
			if (randomAngle)
				angle += 1;
			else
				angle -= 1;

			acceleration.y = -5;
		}

		// Velocity is added without delta, so it is a distance per update, not per second.
		position.add(velocity);

	}

	public Vector2 getPosition() {
		return position;
	}

	public void setPosition(Vector2 position) {
		this.position = position;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public Rectangle gettBounds() {
		return tBounds;
	}

	public void settBounds(Rectangle tBounds) {
		this.tBounds = tBounds;
	}

	public Rectangle getbBounds() {
		return bBounds;
	}

	public void setbBounds(Rectangle bBounds) {
		this.bBounds = bBounds;
	}

	public Rectangle geteBounds() {
		return eBounds;
	}

	public void seteBounds(Rectangle eBounds) {
		this.eBounds = eBounds;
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

	public PipeState getState() {
		return state;
	}

	public void setState(PipeState state) {
		this.state = state;
	}

	public float getAngle() {
		return angle;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public enum PipeState {
		NORMAL, HIT
	}

}
