package com.zaldavo.tileShoot;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * Holder for a static physics object's state. The vectors are final and changed in place; body
 * stays null until set.
 */
public class StaticObject {

    public final Vector2 position;

    public final Vector2 size;

    public Body body;

    public StaticObject(float x, float y, float width, float height) {
        position = new Vector2(x, y);
        size = new Vector2(width, height);
    }
}
