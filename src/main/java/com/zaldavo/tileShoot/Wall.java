/*
 * Static wall whose sprites are placed from a centre point. The main sprite, using Assets.obj[0],
 * has its bottom-left at x - width/2. sprite2 has no region set here and is one unit larger on
 * every side around the same centre.
 */
package com.zaldavo.tileShoot;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Wall extends StaticObject {
	public Sprite sprite;
	public Sprite sprite2;
	public Wall(float x, float y, float width, float height) {
		super(x, y, width, height);
		sprite = new Sprite(Assets.obj[0]);
		sprite.setSize(width, height);
		sprite.setOrigin(0, 0);
		sprite.setPosition(x - width / 2, y - height/2);
		sprite2 = new Sprite();
		sprite2.setSize(width + 2, height + 2);
		sprite2.setOrigin(0, 0);
		sprite2.setPosition(x - width / 2 - 1, y - height/2 - 1);
	}
}
