/*
 * Lets the player pick one of three game modes by tapping a row, storing the choice as
 * Settings.gameType 3, 2 or 1, and highlights the chosen row. The return button or back key goes
 * back to the main menu. Each frame draws before polling input, so a new choice is highlighted
 * from the next frame.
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

public class ModesScreen extends ScreenAdapter {
	
	TileShoot game;
	Rectangle crushItBounds;
	Rectangle stackThemBounds;
	Rectangle catchBounds;
	OrthographicCamera guiCam;
	Rectangle returnBounds;
	Vector3 touchPoint;
	GlyphLayout text = new GlyphLayout();
	
	public ModesScreen(TileShoot game) {
		this.game = game;
		guiCam = new OrthographicCamera(720, 1280);
		guiCam.position.set(360, 640, 0);
		returnBounds = new Rectangle(556, 125, 140, 140);
		// Rows are 60 units tall and stacked from the top with no gap: 1100 to 1160, 1040 to 1100
		// and 980 to 1040.
		crushItBounds = new Rectangle(3, 1100, 720, 60);
		stackThemBounds = new Rectangle(3, 1040, 720, 60);
		catchBounds = new Rectangle(3, 980, 720, 60);
		touchPoint = new Vector3();
	}
	
	public void update() {
		if(Gdx.app.getType() == Application.ApplicationType.Android || Gdx.app.getType() == Application.ApplicationType.iOS) {
			Gdx.input.setCatchBackKey(true);
			if(Gdx.input.isKeyPressed(Keys.BACK)) {
				game.setScreen(new MainMenuScreen(game));
			}
		}
		
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			// These checks are independent ifs, so after a return tap the row tests still run on
			// the same point, though no row reaches down to the return button.
			if (returnBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				game.setScreen(new MainMenuScreen(game));
			}
			if (crushItBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				Settings.gameType = 3;
			}
			// Rectangle.contains includes edges, so a tap at exactly y 1100 matches both the first
			// and second rows; the later assignment wins and the type becomes 2.
			if (stackThemBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				Settings.gameType = 2;
			}
			if (catchBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				Settings.gameType = 1;
			}
		}
	}
	
	public void draw() {
		GL20 g = Gdx.gl;
		g.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		guiCam.update();
		game.batcher.setProjectionMatrix(guiCam.combined);
		
		game.batcher.disableBlending();
		game.batcher.begin();
		game.batcher.draw(Assets.background, 0, 0, 720, 1280);
		game.batcher.end();
		
		game.batcher.enableBlending();
		game.batcher.begin();
		game.batcher.draw(Assets.settingsIcon, 10, 1230, 40, 40);
		
		text.setText(Assets.font, "Game modes");
		Assets.font.draw(game.batcher, text, 60, 1260);
		game.batcher.draw(Assets.squareIcon, 3, 1220, 720, 10);
		
		text.setText(Assets.font, "");
		Assets.font.draw(game.batcher, text, 5, 1200);
		text.setText(Assets.font, "Crush it");
		// Each label is drawn 20 units below the top of its row, since the font draws downward
		// from the given y.
		Assets.font.draw(game.batcher, text, 100, 1140);
		text.setText(Assets.font, "Stack them");
		Assets.font.draw(game.batcher, text, 100, 1080);
		text.setText(Assets.font, "Catch");
		Assets.font.draw(game.batcher, text, 100, 1020);
		
		game.batcher.draw(Assets.returnIcon, 556, 125, 140, 140);
		
		// The selected row is overlaid with the square tile, drawn after the labels and so on top
		// of them.
		if(Settings.gameType == 3) game.batcher.draw(Assets.squareIcon, 3, 1100, 720, 60);
		if(Settings.gameType == 2) game.batcher.draw(Assets.squareIcon, 3, 1040, 720, 60);
		if(Settings.gameType == 1) game.batcher.draw(Assets.squareIcon, 3, 980, 720, 60);
		
		game.batcher.end();
		
		g.glDisable(GL20.GL_BLEND);
		
	}

	@Override
	public void render(float delta) {
		draw();
		update();
	}

}
