/*
 * Game piece whose sprite follows a physics body from the parent class: each update copies the
 * body's velocity, centre and angle into the position and sprites. While stop is set a timer runs;
 * past 90 seconds stay becomes 1, and from 100 seconds on the body's user data is replaced with a
 * vector holding the type and the second sprite is dropped. Type 11 also carries a comet particle
 * trail that is told to finish once the piece has nearly stopped.
 */
package com.zaldavo.tileShoot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class Object extends DynamicObject {
	public Sprite sprite;
	public Sprite sprite2;
	public boolean stop;
	public Vector2 origin;
	public boolean falling;
	public int type;
	public int regionIndex;
	public final float TIME_ALIVE = 100;	
	public int stay = 0;
	public float timer = 0;
	public float timerComet = 0;
	public ParticleEffect comet;

	public Object(float x, float y, float width, float height, int typ) {
		
		super(x, y, width, height);
		type = typ;
		this.density = .2f;
		if(type==2||type==7) this.density=.3f;
		this.friction = .4f;
		this.restitution = .2f;		
		regionIndex = type;
		// Types above 10 shift down one texture slot, so type 11 uses region 10 and type 12 uses
		// region 11.
		if(type>10) regionIndex = type-1;
		sprite = new Sprite(Assets.obj[regionIndex]);
		this.stop=false;
		sprite.setSize(width, height);
		sprite.setPosition(-20, -5);
		origin = new Vector2();
		
		falling = false;
		if(type==11) {
		     comet = new ParticleEffect();
		     comet.load(Gdx.files.internal("particles/cometa"), Gdx.files.internal("particles"));
		}
	}

	public void update(float deltaTime) {
		
		if (body != null) {
			timerComet+=deltaTime;
			if(stop) timer += deltaTime;
			// The 100-second branch below runs again on every later update, replacing the user
			// data each frame.
			if(timer > 90f) stay = 1;
			if(timer >= TIME_ALIVE) {
				body.setUserData(new Vector2(0, type));
				sprite2 = null;
			} 
			velocity.set(body.getLinearVelocity());
			position.set(body.getWorldCenter()).sub(origin);
			sprite.setOrigin(origin.x, origin.y);
			sprite.setPosition(body.getPosition().x, body.getPosition().y);
			sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
			if(sprite2 != null) {
				sprite2.setOrigin(origin.x, origin.y);
				sprite2.setPosition(body.getPosition().x, body.getPosition().y);
				sprite2.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
			}
		} else {
			sprite.setOrigin(origin.x, origin.y);
			sprite.setPosition(position.x, position.y);
		}
		
		if(comet != null) {
			comet.update(deltaTime);
			comet.setPosition(position.x, position.y);
			// Once both speed components are under 1.2 and more than 0.4 s have passed, the effect
			// finishes its live particles without emitting more. timerComet only advances here
			// while a body exists.
			if(Math.abs(velocity.y)<1.2f && Math.abs(velocity.x) < 1.2f && timerComet>.4f) comet.allowCompletion();
		}
	}
}
