/*
 * Plain holder for one moving object's position, size, velocity and acceleration, with material
 * defaults of density 1, friction 0.5 and restitution 0.3; body stays null until assigned.
 */
package com.zaldavo.tileShoot;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class DynamicObject {

    public final Vector2 position;

    public final Vector2 size;

    public float density;

    public float friction;

    public float restitution;

    public final Vector2 velocity;

    public final Vector2 accel;

    public Body body;

    public DynamicObject(float x, float y, float width, float height) {
        position = new Vector2(x, y);
        size = new Vector2(width, height);
        density = 1.0f;
        friction = 0.5f;
        restitution = 0.3f;
        velocity = new Vector2();
        accel = new Vector2();

    }
}
