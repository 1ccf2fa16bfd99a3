/*
 * Shows a fixed help page over the background and returns to the main menu on the back key or the
 * return button. Everything is laid out in the same 720x1280 GUI units as the other screens.
 * render draws before it updates, so the frame on which the player leaves still shows this page.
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

public class HelpScreen extends ScreenAdapter {
	
	TileShoot game;
	OrthographicCamera guiCam;
	Rectangle returnBounds;
	Vector3 touchPoint;
	GlyphLayout text = new GlyphLayout();
	
	public HelpScreen(TileShoot game) {
		this.game = game;
		guiCam = new OrthographicCamera(720, 1280);
		guiCam.position.set(360, 640, 0);
		// Same rectangle as the return icon drawn in draw.
		returnBounds = new Rectangle(556, 125, 140, 140);
		touchPoint = new Vector3();
	}
	
	public void update() {
		if(Gdx.app.getType() == Application.ApplicationType.Android || Gdx.app.getType() == Application.ApplicationType.iOS) {
			Gdx.input.setCatchBackKey(true);
			// Back leaves straight to the menu; catching the key keeps it from closing the
			// activity.
			if(Gdx.input.isKeyPressed(Keys.BACK)) {
				game.setScreen(new MainMenuScreen(game));
			}
		}
		
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			if (returnBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				game.setScreen(new MainMenuScreen(game));
			}
		}
	}
	
	public void draw() {
		GL20 g = Gdx.gl;
		g.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		guiCam.update();
		game.batcher.setProjectionMatrix(guiCam.combined);
		
		// The full-screen background needs no blending, so it gets its own batch; icons and text
		// are drawn in a second batch with blending on.
		game.batcher.disableBlending();
		game.batcher.begin();
		game.batcher.draw(Assets.background, 0, 0, 720, 1280);
		game.batcher.end();
		
		game.batcher.enableBlending();
		game.batcher.begin();
		game.batcher.draw(Assets.helpIcon, 10, 1230, 40, 40);
		
		text.setText(Assets.font, "Help");
		Assets.font.draw(game.batcher, text, 60, 1260);
		game.batcher.draw(Assets.squareIcon, 3, 1220, 720, 10);
		
		// GlyphLayout breaks the text at each \n, so the whole page is one layout drawn down from
		// its top-left corner at (20, 1180).
		text.setText(Assets.font, "Drag from an empty spot to aim, let go to throw a brick.\n"
				+ "Each throw costs 10 points.\n\n"
				+ "Crush it: two thrown bricks that meet explode and clear\n"
				+ "the walls around them. A brick falling off scores 2.\n"
				+ "Clear the bricks to reach the next level; below 0 the game ends.\n\n"
				+ "Stack them: the score is the height of your tower.\n"
				+ "Catch: each thrown brick that settles scores 1.\n"
				+ "In both, more than 5 falls end the game.\n\n"
				+ "Multiplayer: the players take turns; the left half is player 2's.\n"
				+ "Signed out, the bricks on the main menu pick the mode.");
		Assets.font.draw(game.batcher, text, 20, 1180);
		
		game.batcher.draw(Assets.returnIcon, 556, 125, 140, 140);
		
		game.batcher.end();
		
		// Leaves GL blending off once the second batch has ended.
		g.glDisable(GL20.GL_BLEND);
	}

	@Override
	public void render(float delta) {
		// A screen change made in update takes effect only after this frame has been drawn.
		draw();
		update();
	}
}
