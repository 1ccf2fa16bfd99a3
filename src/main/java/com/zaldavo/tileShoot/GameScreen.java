/*
 * Runs one level as a small state machine. Each frame, update reads input and steps Worlds, then
 * draw renders the world, the aim line and a HUD that depends on the state. A touch that misses
 * the pause button starts an aim. Letting go throws a brick along the drag if Worlds accepts the
 * start point. When Worlds reports the next level or game over, the screen copies scores into
 * Settings, sends achievements and the score through game.activity, and saves. A later tap then
 * builds a fresh GameScreen or goes back to the menu.
 */
package com.zaldavo.tileShoot;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.zaldavo.tileShoot.Worlds.WorldListeners;

/**
 * Plays one level of the mode in Settings.gameType: drag to aim, let go to throw. Worlds holds the
 * rules; this screen keeps what a level's end leaves for the next one and for the highscores.
 */
public class GameScreen extends ScreenAdapter {
	/**
	 * The world steps in RUNNING, LEVEL_END and GAME_OVER only; PAUSED never calls world.update,
	 * so its timer and bodies freeze.
	 */
	static final int GAME_RUNNING = 0;
	static final int GAME_PAUSED = 1;
	static final int GAME_LEVEL_END = 2;
	static final int GAME_OVER = 3;
	// Score milestones and the achievements they unlock, in GamesHelper.achievementID order.
	static final int[] MILESTONES = {100, 200, 500, 1000, 2000, 5000};
	/**
	 * Paired by index with MILESTONES: a score of 600 reaches 100, 200 and 500, so achieve is
	 * called with 0, 1 and 3. Entries 2 and 7 are absent because they count level ends and game
	 * overs instead.
	 */
	static final int[] MILESTONE_ACHIEVEMENTS = {0, 1, 3, 4, 5, 6};

	TileShoot game;
	int state;
	OrthographicCamera guiCam;
	Vector3 touchPoint;
	Worlds world;
	WorldListeners worldListener;
	WorldRenderer renderer;
	Rectangle pauseBounds;
	Rectangle resumeBounds;
	Rectangle quitBounds;
	boolean aiming;
	Vector2 aimStart = new Vector2();
	Vector2 aimEnd = new Vector2();
	GlyphLayout text = new GlyphLayout();

	public GameScreen(TileShoot game) {
		this.game = game;
		state = GAME_RUNNING;
		// A fixed 720x1280 view centred on the screen, so every button rectangle and text position
		// below is in these units whatever the device size.
		guiCam = new OrthographicCamera(720, 1280);
		guiCam.position.set(360, 640, 0);
		touchPoint = new Vector3();
		// Worlds reports its events through this listener; each callback here only plays a sound.
		worldListener = new WorldListeners() {
			public void applause() {
				Assets.playSound(Assets.endSound);
			}

			public void ending() {
				Assets.playSound(Assets.theendSound);
			}

			public void brick(int i) {
				Assets.playSound(Assets.brickSound);
			}

			public void hbrick() {
				Assets.playSound(Assets.hbrickSound);
			}

			public void explosion() {
				Assets.playSound(Assets.explosionSound);
			}

			public void cant() {
				Assets.playSound(Assets.cantSound);
			}
		};
		world = new Worlds(worldListener);
		renderer = new WorldRenderer(game.batcher, world);
		pauseBounds = new Rectangle(600, 1160, 110, 110);
		resumeBounds = new Rectangle(210, 600, 300, 300);
		quitBounds = new Rectangle(290, 400, 140, 140);
	}

	public void update(float deltaTime) {
		// Catching the back key keeps it from closing the activity. Back only pauses a running
		// game, and it drops any aim in progress so that lifting the finger later throws nothing.
		if(Gdx.app.getType() == Application.ApplicationType.Android || Gdx.app.getType() == Application.ApplicationType.iOS) {
			Gdx.input.setCatchBackKey(true);
			if(Gdx.input.isKeyPressed(Keys.BACK) && state == GAME_RUNNING) {
				state = GAME_PAUSED;
				aiming = false;
			}
		}

		switch (state) {
		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;
		case GAME_PAUSED:
			updatePaused();
			break;
		case GAME_LEVEL_END:
			// The world keeps stepping after a level ends so bodies still settle; a tap replaces
			// this screen with a new GameScreen and a new Worlds.
			world.update(deltaTime, Vector2.Zero);
			if (Gdx.input.justTouched()) game.setScreen(new GameScreen(game));
			break;
		case GAME_OVER:
			world.update(deltaTime, Vector2.Zero);
			if (Gdx.input.justTouched()) toMenu();
			break;
		}
	}

	private void updateRunning(float deltaTime) {
		if (Gdx.input.justTouched()) {
			// Buttons are hit-tested in GUI units; a hit on pause returns before the world step,
			// so the world does not advance this frame.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (pauseBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				state = GAME_PAUSED;
				return;
			}
			// Any other new touch starts an aim from that point in world units.
			aiming = true;
			aimStart.set(worldTouch());
		}
		if (aiming) {
			// aimEnd follows the finger every frame, so both the drawn line and the throw use the
			// last touched position.
			aimEnd.set(worldTouch());
			if (!Gdx.input.isTouched()) {
				aiming = false;
				// The throw fires on the first frame the finger is up, and only if
				// checkTouchCollision returns 1 for the start point. The direction is aimEnd minus
				// aimStart: a drag from (5,16) to (5,15) gives (0,-1). cpy leaves aimEnd itself
				// unchanged.
				if (world.checkTouchCollision(new Vector3(aimStart, 0)) == 1)
					world.createObjects(aimEnd.cpy().sub(aimStart), aimStart);
			}
		}

		// Checked after the step, so a throw that ends the level or game is handled in the same
		// frame.
		world.update(deltaTime, Vector2.Zero);
		if (world.state == Worlds.WORLD_STATE_NEXT_LEVEL) levelEnd();
		else if (world.state == Worlds.WORLD_STATE_GAME_OVER) gameOver();
	}

	/**
	 * Uses the world camera, unlike the buttons, and returns a new vector so that aimStart and
	 * aimEnd never share touchPoint.
	 */
	private Vector2 worldTouch() {
		renderer.cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		return new Vector2(touchPoint.x, touchPoint.y);
	}

	private void updatePaused() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// A touch outside both buttons leaves the game paused.
			if (resumeBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				state = GAME_RUNNING;
			} else if (quitBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				toMenu();
			}
		}
	}

	/** Going back to the menu ends a multiplayer match, so the next one starts from 60 again. */
	private void toMenu() {
		if (Settings.multiplayer) {
			Settings.mscore1 = 60;
			Settings.mscore2 = 60;
		}
		game.setScreen(new MainMenuScreen(game));
	}

	/** Keeps the scores that the next level starts from. */
	private void levelEnd() {
		// Once the state leaves RUNNING, updateRunning no longer runs, so levelEnd is called only
		// once even though Worlds stays in its next-level state.
		state = GAME_LEVEL_END;
		if (Settings.multiplayer) {
			Settings.mscore1 = world.score;
			Settings.mscore2 = world.score2;
		} else {
			// Slot 5 of highscores3 holds the running single-player score; addScore also ranks it
			// in mode 3's table.
			Settings.highscores3[5] = world.score;
			Settings.addScore(world.score, 3);
			if (game.activity.isSignedInA()) game.activity.updateScore(world.score);
			milestones();
		}
		// Achievement 2 counts every cleared level, in single-player and multiplayer alike.
		achieve(2);
		Settings.save();
	}

	/** In mode 3 Worlds has set the score to 0, so nothing is ranked and the kept score restarts. */
	private void gameOver() {
		state = GAME_OVER;
		// Other modes rank their final score in their own table; for example, a mode 1 game ending
		// on 177 puts 177 into highscores1.
		if (world.game_type == 3) Settings.highscores3[5] = 0;
		else Settings.addScore(world.score, world.game_type);
		if (!Settings.multiplayer) milestones();
		achieve(7);
		Settings.save();
		game.activity.showBigAd();
	}

	/**
	 * Goes through every milestone on each call; achieve then drops the ones already sent.
	 */
	private void milestones() {
		for (int i = 0; i < MILESTONES.length; i++)
			if (world.score >= MILESTONES[i]) achieve(MILESTONE_ACHIEVEMENTS[i]);
	}

	/** Sends an achievement when signed in; 2 and 7 count up each time, the others unlock once. */
	private void achieve(int i) {
		if (!game.activity.isSignedInA()) return;
		// Signed out, nothing is counted, so a milestone reached then can still be sent after a
		// later sign-in.
		if (i == 2 || i == 7 || Settings.achievements[i] == 0) {
			Settings.achievements[i]++;
			game.activity.updateAchievements(i);
		}
	}

	public void draw() {
		GL20 gl = Gdx.gl;
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		renderer.render();
		// The world and aim line are drawn with the renderer's camera; the batcher is then
		// switched to guiCam for the HUD.
		if (aiming) renderer.drawLine(aimStart, aimEnd);

		guiCam.update();
		game.batcher.setProjectionMatrix(guiCam.combined);
		game.batcher.enableBlending();
		game.batcher.begin();
		if (Settings.multiplayer) {
			drawText(Assets.pinkFont, "Player 2: " + world.score2, 20, 1250);
			drawText(Assets.scoreFont, "Player 1: " + world.score, 20, 1210);
			// turn true means player 2 throws next.
			drawText(Assets.font, (world.turn ? "Player 2" : "Player 1") + " throws", 20, 1170);
		} else {
			drawText(Assets.scoreFont, "Score: " + world.score, 20, 1250);
		}
		switch (state) {
		case GAME_RUNNING:
			// The icons are drawn at the same rectangles as the bounds fields, so taps land on
			// what is shown.
			game.batcher.draw(Assets.pauseIcon, 600, 1160, 110, 110);
			break;
		case GAME_PAUSED:
			drawText(Assets.font, "Paused", 310, 960);
			game.batcher.draw(Assets.playIcon, 210, 600, 300, 300);
			game.batcher.draw(Assets.menuIcon, 290, 400, 140, 140);
			break;
		case GAME_LEVEL_END:
			drawText(Assets.font, "Level cleared! Tap for the next one", 200, 700);
			break;
		case GAME_OVER:
			drawText(Assets.font, "Game over! Tap for the menu", 220, 700);
			break;
		}
		game.batcher.end();
	}

	private void drawText(BitmapFont font, String line, float x, float y) {
		text.setText(font, line);
		font.draw(game.batcher, text, x, y);
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw();
	}

	@Override
	public void pause() {
		// Only a running game turns paused; a level end or game over keeps its state. Settings are
		// saved every time the app is paused.
		if (state == GAME_RUNNING) state = GAME_PAUSED;
		Settings.save();
	}
}
