package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * What the moving things of a run share. Velocity and speed are in world units per frame, like
 * the scroll speeds: each update adds the velocity (after the acceleration, which is per second)
 * and takes the speed off x. The bounds follow the position at a fixed offset.
 */
public abstract class WorldObject<S extends Enum<S>> {
	protected Vector2 position;
	protected final Vector2 velocity = new Vector2();
	protected final Vector2 acceleration = new Vector2();
	protected final Rectangle bounds;
	private final float boundsX, boundsY;
	protected float speed = 0;
	public float stateTime = 0;
	public float angle = 0;
	protected S state;

	protected WorldObject(Vector2 position, S state, float boundsX, float boundsY, float width,
			float height) {
		this.position = position;
		this.state = state;
		this.boundsX = boundsX;
		this.boundsY = boundsY;
		bounds = new Rectangle(position.x + boundsX, position.y + boundsY, width, height);
	}

	public void update(float delta) {
		stateTime += delta;
		velocity.mulAdd(acceleration, delta);
		position.add(velocity);
		position.x -= speed;
		bounds.setPosition(position.x + boundsX, position.y + boundsY);
	}

	public Vector2 getPosition() {
		return position;
	}

	public void setPosition(Vector2 position) {
		this.position = position;
	}

	public Vector2 getVelocity() {
		return velocity;
	}

	public Vector2 getAcceleration() {
		return acceleration;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public float getStateTime() {
		return stateTime;
	}

	public void setStateTime(float stateTime) {
		this.stateTime = stateTime;
	}

	public S getState() {
		return state;
	}

	public void setState(S state) {
		this.state = state;
	}
}
