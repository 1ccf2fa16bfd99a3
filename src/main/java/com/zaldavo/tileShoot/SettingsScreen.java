/*
 * Shows the options screen, with a choice of sound on or off and a choice of Play Games sign-in or
 * sign-out, in a fixed 720 by 1280 layout. Each frame render draws and then handles input. Taps go
 * through the same camera, so the touch rectangles line up with the highlight bars drawn for the
 * current choices. Choices are written straight into Settings fields, and sign-in requests go to
 * game.activity. The return button or the mobile back key hands control to a new MainMenuScreen.
 */
package com.zaldavo.tileShoot;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class SettingsScreen extends ScreenAdapter {
TileShoot game;

OrthographicCamera guiCam;
Rectangle returnBounds;
Rectangle soundOnBounds;
Rectangle soundOffBounds;
Rectangle signInBounds;
Rectangle signOutBounds;
Vector3 touchPoint;
GlyphLayout text = new GlyphLayout();
Texture controllerImage;
TextureRegion controllerRegion;
public SettingsScreen(TileShoot game) {
this.game = game;
// Centring on half the size makes coordinates run from 0,0 at bottom-left to 720,1280, the units
// of every rectangle and draw call here.
guiCam = new OrthographicCamera(720, 1280);
guiCam.position.set(720 / 2, 1280 / 2, 0);
returnBounds= new Rectangle(556, 125, 140, 140);
// Each rectangle matches the highlight bar that draw paints for that option, so the lit area is
// the area that responds to a tap.
soundOnBounds= new Rectangle(3, 1100, 720, 60);
soundOffBounds= new Rectangle(3, 1040, 720, 60);
signInBounds= new Rectangle(3, 740, 720, 60);
signOutBounds= new Rectangle(3, 680, 720, 60);
touchPoint = new Vector3();
controllerImage = Assets.loadTexture("data/games_controller.png");
controllerRegion = new TextureRegion(controllerImage, 0, 0, 150, 150);
	
}
public void update() {
	ApplicationType appType = Gdx.app.getType();
	if(appType == ApplicationType.Android
		|| appType == ApplicationType.iOS) {
		// Catching the back key keeps it from leaving the app, so this check can turn it into a
		// return to the menu.
		Gdx.input.setCatchBackKey(true);
		if(Gdx.input.isKeyPressed(Keys.BACK)) {
			game.setScreen(new MainMenuScreen(game));
		}	 
	}
	if(Gdx.input.justTouched()) {
		// Screen y grows downward; unproject maps the touch into the camera's y-up 720 by 1280
		// space before the bounds tests.
		guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		// The checks are separate ifs, so a tap is tested against every area even after one
		// matches.
		if(returnBounds.contains(touchPoint.x, touchPoint.y)) {
			Assets.playSound(Assets.clickSound);
			game.setScreen(new MainMenuScreen(game));
		}
		if(soundOnBounds.contains(touchPoint.x, touchPoint.y)) {
			Assets.playSound(Assets.clickSound);
			Settings.soundEnabled = true;
		}
		if(soundOffBounds.contains(touchPoint.x, touchPoint.y)) {
			Assets.playSound(Assets.clickSound);
			Settings.soundEnabled = false;
		}
		if(signInBounds.contains(touchPoint.x, touchPoint.y)) {
			Assets.playSound(Assets.clickSound);
			Settings.doNotSignIn = false;
			game.activity.signInA();
			
		}
		if(signOutBounds.contains(touchPoint.x, touchPoint.y)) {
			Assets.playSound(Assets.clickSound);
			Settings.doNotSignIn = true;
			game.activity.signOutA();
			
		}
		
		
	}
}
public void draw() {
	GL20 gl = Gdx.gl;
	gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	guiCam.update();
	game.batcher.setProjectionMatrix(guiCam.combined);
	// The full-screen background is opaque, so it is drawn with blending off; a second batch turns
	// blending back on for the icons and text.
	game.batcher.disableBlending();
	game.batcher.begin();
	game.batcher.draw(Assets.background, 0, 0, 720, 1280);
	
	game.batcher.end();
	game.batcher.enableBlending();
	game.batcher.begin();
	
	game.batcher.draw(Assets.settingsIcon, 10, 1230, 40, 40);
	text.setText(Assets.font, "Settings");
	Assets.font.draw(game.batcher, text,  60, 1260);
	game.batcher.draw(Assets.squareIcon, 3, 1220, 720, 10);
	// Only the selected option gets a bar, drawn at the same rectangle as its touch bounds.
	if(Settings.soundEnabled) {
		game.batcher.draw(Assets.squareIcon, 3, 1100, 720, 60);
	} else {
		game.batcher.draw(Assets.squareIcon, 3, 1040, 720, 60);
	}
	game.batcher.draw(Assets.returnIcon, 556, 125, 140, 140);
	text.setText(Assets.font, "Sound");
	Assets.font.draw(game.batcher, text, 5, 1200);
	text.setText(Assets.font, "Sounds ON");
	Assets.font.draw(game.batcher, text, 100, 1140);
	text.setText(Assets.font, "Sounds OFF");
	Assets.font.draw(game.batcher, text, 100, 1080);
	game.batcher.draw(controllerRegion, 10, 840, 40, 40);
	text.setText(Assets.font, "Google Play Games");
	Assets.font.draw(game.batcher, text, 60, 870);
	game.batcher.draw(Assets.squareIcon, 3, 825, 720, 10);
	if(!Settings.doNotSignIn) {
		game.batcher.draw(Assets.squareIcon, 3, 740, 720, 60);
	} 
	if(Settings.doNotSignIn) {
		game.batcher.draw(Assets.squareIcon, 3, 680, 720, 60);
	}
	text.setText(Assets.font, "Sign in");
	Assets.font.draw(game.batcher, text, 100, 780);
	text.setText(Assets.font, "Sign out");
	Assets.font.draw(game.batcher, text, 100, 720);
	
	game.batcher.draw(Assets.obj[2], 320, 100, 80, 40);
	game.batcher.draw(Assets.obj[7], 300, 142, 80, 50);
	game.batcher.draw(Assets.obj[5], 260, 100, 40, 80);
	game.batcher.draw(Assets.obj[1], 340, 179, 60, 60);
	
	game.batcher.end();
	gl.glDisable(GL20.GL_BLEND);
}

@Override
public void render (float deltaTime) {
// Drawing comes before update, so a screen change made in update takes effect after this frame is
// drawn.
draw();
update();
}

@Override
public void hide () {
// Releases the texture this instance loaded in its constructor.
controllerImage.dispose();
}
}
