/*
 * Shows the stored top five scores over the shared background with a return button, and sends the
 * player back to the main menu by that button or by the device back key. Each frame, render draws
 * first and then polls input. Both work in a 720 by 1280 world whose origin is the bottom-left
 * corner, because the camera is centred at half those sizes.
 */
package com.zaldavo.tileShoot;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class HighscoresScreen extends ScreenAdapter {
	
	TileShoot game;
	OrthographicCamera guiCam;
	Rectangle returnBounds;
	Vector3 touchPoint;
	GlyphLayout text = new GlyphLayout();
	
	public HighscoresScreen(TileShoot game) {
		this.game = game;
		guiCam = new OrthographicCamera(720, 1280);
		guiCam.position.set(360, 640, 0);
		// Same rectangle the return icon is drawn into, so taps hit exactly the visible button.
		returnBounds = new Rectangle(556, 125, 140, 140);
		touchPoint = new Vector3();
	}
	
	public void update() {
		if(Gdx.app.getType() == Application.ApplicationType.Android || Gdx.app.getType() == Application.ApplicationType.iOS) {
			// Catching the back key stops the system from closing the app, so the check below can
			// route it to the menu instead.
			Gdx.input.setCatchBackKey(true);
			if(Gdx.input.isKeyPressed(Keys.BACK)) {			
				game.setScreen(new MainMenuScreen(game));
			}
		}
		
		if (Gdx.input.justTouched()) {
			// unproject turns the y-down screen pixel into camera world coordinates, which is
			// needed before comparing with the world-space bounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			if (returnBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				game.setScreen(new MainMenuScreen(game));
			}
		}
	}
	
	public void draw() {
		GL20 g = Gdx.gl;
		// No clear color is set here, so the screen is cleared with whatever color is current in
		// the GL context.
		g.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		guiCam.update();
		game.batcher.setProjectionMatrix(guiCam.combined);
		
		game.batcher.disableBlending();
		game.batcher.begin();
		game.batcher.draw(Assets.background, 0, 0, 720, 1280);
		game.batcher.end();
		
		game.batcher.enableBlending();
		game.batcher.begin();
		game.batcher.draw(Assets.scoresIcon, 10, 1230, 40, 40);
		
		text.setText(Assets.font, "Highscores");
		Assets.font.draw(game.batcher, text, 60, 1260);
		game.batcher.draw(Assets.squareIcon, 3, 1220, 720, 10);
		
		// Rows step down 80 units from 1140, so entry 1 sits at y 1140 and entry 5 at y 820.
		for(int i = 0; i < 5; i++) {
			text.setText(Assets.scoreFont, "" + (i+1) + "." + Settings.highscores3[i]);
			Assets.scoreFont.draw(game.batcher, text, 100, 1140-(i*80));
		}
		
		game.batcher.draw(Assets.returnIcon, 556, 125, 140, 140);
		
		game.batcher.draw(Assets.obj[2], 320, 100, 80, 40);
		game.batcher.draw(Assets.obj[7], 300, 142, 80, 50);
		game.batcher.draw(Assets.obj[5], 260, 100, 40, 80);
		game.batcher.draw(Assets.obj[1], 340, 179, 60, 60);
		
		
		game.batcher.end();
		
		g.glDisable(GL20.GL_BLEND);
	}

	@Override
	public void render(float delta) {
		draw();
		update();
	}
}
