package com.fensario.ninjakittyrain.world;

import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.services.Audio;
import com.fensario.ninjakittyrain.services.ProfileManager;
import com.fensario.ninjakittyrain.upgrades.Outfit;
import com.fensario.ninjakittyrain.upgrades.Powerup;
import com.fensario.ninjakittyrain.upgrades.Upgrade;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * The runner. Gravity pulls it down every frame; jump() comes every frame the screen is touched and
 * acts as the equipped outfit allows. The collision checks of the controllers stand it on the
 * floor or a pipe through hitGround().
 */
public class Rain extends WorldObject<Rain.State> {
	public static final float FLOOR = 40;
	public static final float TOP = 480;

	public boolean grounded = false;
	/** Set by the controller once the touch of the first jump is let go in the air. */
	public boolean jumped = false;
	public boolean canDoubleJump = false;

	private boolean held = false;
	private boolean wasHeld = false;
	private final Profile profile;
	private final Upgrade upgrade;
	private final Rectangle hitBounds = new Rectangle();
	private final Rectangle magBounds = new Rectangle();

	public Rain(Vector2 position) {
		super(position, State.FALLING, 0, 0, 0, 0);
		profile = new ProfileManager().retrieveProfile();
		upgrade = profile.getUpgrade();
	}

	private boolean flies() {
		return upgrade.contains(Outfit.CAPE) || upgrade.contains(Outfit.SUPERKITTY);
	}

	private boolean floats() {
		return upgrade.contains(Outfit.KIMONO) || upgrade.contains(Outfit.SQUIRREL);
	}

	private boolean boosts() {
		return upgrade.contains(Outfit.ROBOT) || upgrade.contains(Outfit.SKATEBOARD);
	}

	private boolean fast() {
		return upgrade.contains(Outfit.PLUMBER) || upgrade.contains(Outfit.SKATEBOARD)
				|| upgrade.contains(Outfit.SQUIRREL) || upgrade.contains(Outfit.SUPERKITTY);
	}

	private float jumpSpeed() {
		return fast() ? 14 : 10;
	}

	private float gravity() {
		return fast() ? 1 : .5f;
	}

	private float maxFall() {
		if (flies()) {
			return upgrade.contains(Outfit.SUPERKITTY) ? 8 : 5;
		}
		return fast() ? 18 : 12;
	}

	@Override
	public void update(float delta) {
		// A held jump rises against half the gravity, so it goes twice as high.
		velocity.y -= held && velocity.y > 0 && !flies() ? gravity() / 2 : gravity();
		if (state == State.DOUBLEJUMP && floats()) {
			velocity.y = Math.max(velocity.y, -1.5f);
		}
		velocity.y = Math.max(velocity.y, -maxFall());
		super.update(delta);

		if (state == State.DYING) {
			angle += 10;
		} else if (state != State.DEAD
				&& !(state == State.DOUBLEJUMP && (floats() ? held : velocity.y > 0))) {
			state = velocity.y > 0 ? State.JUMPING : State.FALLING;
		}
		grounded = false;
		wasHeld = held;
		held = false;
	}

	public void jump() {
		if (state == State.DYING || state == State.DEAD) {
			return;
		}
		if (flies()) {
			if (!wasHeld) {
				countJump(Audio.jumpSound);
			}
			velocity.y = maxFall();
			grounded = false;
			state = State.JUMPING;
		} else if (grounded) {
			countJump(upgrade.contains(Outfit.SKATEBOARD) ? Audio.skateboardJumpSound : Audio.jumpSound);
			velocity.y = jumpSpeed();
			grounded = false;
			jumped = false;
			canDoubleJump = false;
			state = State.JUMPING;
		} else if (canDoubleJump && boosts()) {
			countJump(upgrade.contains(Outfit.ROBOT) ? Audio.robotJumpSound : Audio.skateboardJumpSound);
			velocity.y = jumpSpeed();
			canDoubleJump = false;
			state = State.DOUBLEJUMP;
		} else if (canDoubleJump && floats()) {
			state = State.DOUBLEJUMP;
		}
		held = true;
	}

	private void countJump(Sound sound) {
		Audio.playSound(sound, 1);
		profile.tJump++;
	}

	/**
	 * Stands the runner on what it fell on: the floor, or a surface the controller has already
	 * put it on.
	 */
	public void hitGround() {
		if (position.y < FLOOR) {
			position.y = FLOOR;
		}
		if (velocity.y < 0) {
			velocity.y = 0;
		}
		grounded = true;
		jumped = false;
		canDoubleJump = false;
		if (state == State.JUMPING || state == State.FALLING || state == State.DOUBLEJUMP) {
			state = State.RUNNING;
		}
	}

	public void hitTop() {
		Rectangle bounds = getBounds();
		if (bounds.y + bounds.height > TOP) {
			position.y -= bounds.y + bounds.height - TOP;
			velocity.y = Math.min(velocity.y, 0);
		}
	}

	public void jumpHit() {
		velocity.y = 8;
		grounded = false;
	}

	public void hitEnemy() {
		state = State.DYING;
	}

	private float scale() {
		return upgrade.contains(Powerup.MINI) ? .5f : 1;
	}

	/**
	 * The body, for coins, the lantern and the floor. The cape outfits lie flat and are drawn from
	 * the runner's x, the others stand centred on it.
	 */
	@Override
	public Rectangle getBounds() {
		float s = scale();
		if (flies()) {
			return bounds.set(position.x + 10 * s, position.y, 60 * s, 35 * s);
		}
		return bounds.set(position.x - 20 * s, position.y, 40 * s, 65 * s);
	}

	/** A smaller box for obstacles. */
	public Rectangle getHitBounds() {
		Rectangle body = getBounds();
		float inset = 5 * scale();
		return hitBounds.set(body.x + inset, body.y + inset, body.width - 2 * inset,
				body.height - 2 * inset);
	}

	/** A wider box around the body that the magnet pulls coins from. */
	public Rectangle getMagBounds() {
		Rectangle body = getBounds();
		float size = 300 * scale();
		return magBounds.set(body.x + body.width / 2 - size / 2, body.y + body.height / 2 - size / 2,
				size, size);
	}

	public enum State {
		RUNNING, JUMPING, FALLING, DOUBLEJUMP, DYING, DEAD
	}
}
