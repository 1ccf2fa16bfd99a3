/*
 * Main menu that draws the play, settings, share, scores, rate, help, game-mode and multiplayer
 * buttons and turns each tap into a screen change or a call on the game's platform activity. Each
 * frame polls input before drawing. Depending on Settings.doNotSignIn, the scores and mode buttons
 * open either built-in screens or the activity's leaderboard and achievements. The multiplayer
 * button sets Settings.multiplayer, which the constructor clears again whenever the menu is
 * rebuilt.
 */
package com.zaldavo.tileShoot;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class MainMenuScreen extends ScreenAdapter {
	
	TileShoot game;
	OrthographicCamera guiCam;
	Rectangle playBounds;
	Rectangle shareBounds;
	Rectangle starBounds;
	Rectangle multiBounds;
	Rectangle settingsBounds;
	Rectangle highscoresBounds;
	Rectangle helpBounds;
	Rectangle modesBounds;
	Vector3 touchPoint;
	public GlyphLayout glyphLayout;
	int exits = 0;
	
	public MainMenuScreen(TileShoot game) {
		this.game = game;
		exits = 0;
		guiCam = new OrthographicCamera(720, 1280);
		guiCam.position.set(360, 640, 0);
		playBounds = new Rectangle(210, 600, 300, 300);
		starBounds = new Rectangle(432, 122, 140, 140);
		settingsBounds = new Rectangle(2, 122, 140, 140);
		shareBounds = new Rectangle(144, 122, 140, 140);
		highscoresBounds = new Rectangle(288, 122, 140, 140);
		helpBounds = new Rectangle(576, 122, 140, 140);
		modesBounds = new Rectangle(460, 262, 140, 140);
		multiBounds = new Rectangle(660, 320, 300, 400);
		touchPoint = new Vector3();
		glyphLayout = new GlyphLayout();
		
		// Coming back to the menu always ends multiplayer, so a later tap on play starts a
		// single-player game.
		if(Settings.multiplayer) Settings.multiplayer = false;
	}	
	
	public void update() {
		if(Gdx.app.getType() == Application.ApplicationType.Android || Gdx.app.getType() == Application.ApplicationType.iOS) {
			// Unlike the sub-screens, the menu releases the back key so the system handles it.
			Gdx.input.setCatchBackKey(false);
			
		if(Settings.addPoints) {
			// Cleared before the call so the activity's adFree runs once per raised flag rather
			// than every frame.
			Settings.addPoints = false;
			game.activity.adFree();
		}
		
		}
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			// The else-if chain means one tap triggers at most one of these buttons, tested in
			// this order.
			if (playBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				game.setScreen(new GameScreen(game));
			} else if (highscoresBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				if(Settings.doNotSignIn) game.setScreen(new HighscoresScreen(game));
				else game.activity.seeLeaderboard();
			} else if (helpBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				game.setScreen(new HelpScreen(game));
			} else if (modesBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				if(!Settings.doNotSignIn) game.activity.seeAchievements();
				else game.setScreen(new ModesScreen(game));
			} else if (settingsBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				game.setScreen(new SettingsScreen(game));
			} else if (multiBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				Settings.multiplayer = true;
				game.setScreen(new GameScreen(game));
			} else {
				// Share and rate are tested only when no earlier button matched, each with its own
				// independent check.
				if (shareBounds.contains(touchPoint.x, touchPoint.y)) {
					Assets.playSound(Assets.clickSound);
					game.activity.share();			
				}
				if (starBounds.contains(touchPoint.x, touchPoint.y)) {
					Assets.playSound(Assets.clickSound);
					game.activity.rateThisApp();
				}
			}
		}
	}
	
	public void draw() {	
		GL20 g = Gdx.gl;
		g.glClearColor(1.0f, 0.0f, 0.0f, 1.0f);
		g.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		guiCam.update();
		game.batcher.setProjectionMatrix(guiCam.combined);
		
		game.batcher.disableBlending();
		game.batcher.begin();
		game.batcher.draw(Assets.backgroundRegion, 0, 0, 720, 1280);
		game.batcher.end();

		game.batcher.enableBlending();
		game.batcher.begin();
		game.batcher.draw(Assets.squareIcon, 660, 320, 300, 400);
		// Newlines stack the label one letter per line; x = 710 minus the layout width
		// right-aligns it to x 710 inside the multiplayer panel.
		glyphLayout.setText(Assets.font, "M\nU\nL\nT\nI\nP\nL\nA\nY\nE\nR");
		Assets.font.draw(game.batcher, glyphLayout, 710-glyphLayout.width, 710);
		game.batcher.draw(Assets.playIcon, 210, 600, 300, 300);
		game.batcher.draw(Assets.settingsIcon, 2, 122, 140, 140);
		game.batcher.draw(Assets.shareIcon, 144, 122, 140, 140);
		game.batcher.draw(Assets.scoresIcon, 288, 122, 140, 140);
		game.batcher.draw(Assets.starIcon, 432, 122, 140, 140);
		game.batcher.draw(Assets.helpIcon, 576, 122, 140, 140);

		// These four tiles form the picture of the game-mode button and lie inside modesBounds,
		// from x 460 to 600 and y 262 to 401.
		game.batcher.draw(Assets.obj[2], 520, 262, 80, 40);
		game.batcher.draw(Assets.obj[7], 500, 304, 80, 50);
		game.batcher.draw(Assets.obj[5], 460, 262, 40, 80);
		game.batcher.draw(Assets.obj[1], 540, 341, 60, 60);
		game.batcher.end();
	}
	
	@Override
	public void render(float delta) {
		
		update();
		draw();
	}
	
	@Override
	public void pause() {
		// Persists settings when the app is paused while the menu is showing.
		Settings.save();
	}	
}
