/*
 * Draws the game world through a 10 by 17.7 unit camera onto the shared SpriteBatch. render moves
 * the camera, then draws the background in an opaque batch, followed by the particles, fires,
 * items and stars in a blended batch. drawLine is called separately and opens its own batch to
 * plot the aiming path. Callers set the camera offsets in accelX and accelY, and each render
 * applies them once.
 */
package com.zaldavo.tileShoot;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;

public class WorldRenderer {
	static final float FRUSTUM_WIDTH = 10;
	static final float FRUSTUM_HEIGHT = 17.7f;
	Worlds world;
	
	OrthographicCamera cam;
	SpriteBatch batch;
	public float accelX;
	public float accelY;
	private Box2DDebugRenderer b2debugRenderer; 
	private static final boolean DEBUG_DRAW_BOX2D_WORLD = false;
	
	public WorldRenderer(SpriteBatch batch, Worlds world) {
		this.world = world;
		
		this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		
		// Centring on half the frustum puts the view's bottom-left at world 0,0.
		this.cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
		this.batch = batch;
		if(DEBUG_DRAW_BOX2D_WORLD) b2debugRenderer = new Box2DDebugRenderer();
	}
	
	
 
	public void render() {
		// in game type 2 the camera follows the height reached so far
		if(world.game_type == 2 && world.heightSoFar - 5 > cam.position.y) {
			// Climbs 0.1 units per frame while heightSoFar is more than 5 units above the camera
			// centre, so the view catches up gradually rather than jumping.
			cam.position.y += 0.1f;
		}
		cam.position.y += accelY;
		
			cam.position.x += accelX;
		
		// Clearing the offsets means a caller must set them again every frame to keep the camera
		// moving.
		accelX = 0;
		accelY = 0;
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		renderBackground();
		renderObjects();
	}
	public void renderBackground() {
		batch.disableBlending();
		batch.begin();
		// Drawn at the camera's corner with the frustum size, so the background fills the view
		// wherever the camera has moved.
		batch.draw(Assets.backgroundRegion, cam.position.x - FRUSTUM_WIDTH / 2, cam.position.y - FRUSTUM_HEIGHT / 2, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		if(Settings.multiplayer) {
			batch.draw(Assets.bgRegMulti, cam.position.x - FRUSTUM_WIDTH / 2, cam.position.y - FRUSTUM_HEIGHT / 2, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		}
		batch.end();
	}
	public void renderObjects() {
		batch.enableBlending();
		batch.begin();
		world.dustParticles.draw(batch);
		// Draws only the first four fire entries. Later draws land on top, so stars cover items,
		// items cover fires, and fires cover dust.
		for (int i = 0; i < 4; i++) {
			world.fire.get(i).draw(batch);
		}
		renderItems();
		world.fallingStars.draw(batch);
		batch.end();
	}
	
	private void renderItems() {
		if(world.game_type == 1) {
			Wall wall = world.walls.get(0); 
			wall.sprite.draw(batch);
		}
		int len = world.objects.size();
		// Runs from the last object to the first, so objects earlier in the list are drawn on top.
		for (int i = len - 1; i >= 0; i--) {
			Object object = world.objects.get(i);
			object.sprite.draw(batch);
			if (object.sprite2 != null) {
				object.sprite2.draw(batch);
			}
			if (object.comet != null) {
				object.comet.draw(batch);
			}
		}
		// Game type 1 draws only the first wall, beneath the objects; type 3 draws every wall
		// after the objects, on top.
		if(world.game_type == 3){
			for(int i = 0; i < world.walls.size(); i++) {
				Wall wall = world.walls.get(i); 
				wall.sprite.draw(batch);
			}
		}
		
		
		
	}
	// draws the aiming trajectory as 16 dots that bend downwards
	public void drawLine(Vector2 initialTouch, Vector2 endTouch)  {	
		batch.enableBlending();
		batch.begin();
		
		Vector2 slope; 
		// Each step is a fifteenth of the drag vector. Dots start one step out, so the 16th dot
		// sits one step past endTouch horizontally.
		slope = new Vector2((-initialTouch.x + endTouch.x ),(-initialTouch.y + endTouch.y));
		slope.x /= 15;
		slope.y /= 15;
		
		float refx = initialTouch.x +  slope.x;
		float refy = initialTouch.y + slope.y;
		for (int i = 0; i < 16; i++) {
			batch.draw(Assets.obj[11], refx  , refy, 0.2f,0.2f);
			refx += slope.x;
			// The drop added after dot i is 0.003·i(i+1)/2: 0 at i=0, 0.003 at i=1, 0.009 at i=2
			// and 0.018 at i=3, so the path bends down more steeply along its length.
			refy += slope.y - 0.003f*i*(1+i)/2f;
			
		}
		
		batch.end();
		
	}
}
