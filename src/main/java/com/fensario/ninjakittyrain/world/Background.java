/*
 * Moves two 1000-wide strips at x and x2 leftwards by speed on each update and wraps each one so
 * the pair keeps tiling, while stateTime accumulates the elapsed time.
 */
package com.fensario.ninjakittyrain.world;

import com.badlogic.gdx.math.Rectangle;

public class Background {

    private float x = 0, x2 = 1000, speed = 0;

    float stateTime = 0;

    Rectangle bounds = new Rectangle(0, 0, 1000, 40);

    public Background() {
    }

    public void update(float delta) {
        // Movement is per call and is not scaled by delta.
        x -= speed;
        x2 -= speed;

        // A strip that has moved fully off to the left jumps 2000 ahead, behind the other strip:
        // with speed 5, x at -995 moves to -1000 and then to 1000.
        if (x <= -1000) {
            x += 2000;
        }
        if (x2 <= -1000) {
            x2 += 2000;
        }

        stateTime += delta;
    }

    public float getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public float getX2() {
        return x2;
    }

    public void setX2(int x2) {
        this.x2 = x2;
    }

    public float getSpeed() {
        return speed;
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
}
