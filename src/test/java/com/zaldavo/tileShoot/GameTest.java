package com.zaldavo.tileShoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameTest extends DeviceTest {

	@Test
	public void crushItThrowsExplodesAndScoresFalls() {
		launch();
		Assets.explosionSound = recording("explosion");
		tap(360, 750);
		emptyLevel();
		throwBrick(5, 16, 5, 15);
		assertEquals("no throw in the first three seconds", 50, world().score);
		device.waitSeconds(3);
		throwBrick(5, 16, 5, 15);
		assertEquals(40, world().score);
		device.waitSeconds(3);
		throwBrick(5, 16, 5, 15);
		device.waitSeconds(3);
		assertTrue(played.contains("explosion"));
		assertEquals("both bricks fell, +2 each", 30 + 4, world().score);
		assertEquals(2, world().fall);
	}

	@Test
	public void anExplosionClearsTheObstacleWallsAroundIt() {
		Settings.highscores3[5] = 400; // from 300 on a level has at least four obstacle walls
		launch();
		tap(360, 750);
		Wall wall = world().walls.get(1);
		world().exploPoint.set(wall.position);
		device.frame();
		assertFalse(world().walls.contains(wall));
		assertTrue(world().walls.contains(world().walls.get(0)));
	}

	@Test
	public void stackThemScoresHeightAndEndsAfterSixFalls() {
		Settings.gameType = 2;
		launch();
		tap(360, 750);
		device.waitSeconds(3);
		throwBrick(5, 16, 5, 15);
		device.waitSeconds(4);
		assertTrue(world().score > 10);
		assertEquals((int) (world().heightSoFar * 10), world().score);
		int height = world().score;
		for (int i = 0; i < 6; i++) {
			assertEquals(Worlds.WORLD_STATE_RUNNING, world().state);
			throwBrick(9.6f, 16, 9.6f, 15);
			device.waitSeconds(2);
		}
		assertEquals(Worlds.WORLD_STATE_GAME_OVER, world().state);
		assertEquals("each throw cost 10", height - 60, world().score);
	}

	@Test
	public void catchScoresOneForEachBrickThatSettles() {
		Settings.gameType = 1;
		launch();
		tap(360, 750);
		device.waitSeconds(3);
		throwBrick(5, 3, 5, 2.5f); // bricks fall slowly in this mode
		device.waitSeconds(4);
		assertEquals(50 - 10 + 1, world().score);
	}

	@Test
	public void multiplayerThrowsAlternateAndLeftFallsScoreForPlayerTwo() {
		launch();
		tap(700, 520);
		assertTrue(Settings.multiplayer);
		emptyLevel();
		device.waitSeconds(3);
		throwBrick(3, 16, 3, 15);
		assertEquals(50, world().score);
		assertTrue(world().turn);
		throwBrick(7, 16, 7, 15);
		assertEquals(50, world().score2);
		throwBrick(1, 16, 0.2f, 16);
		device.waitSeconds(3);
		assertEquals(40, world().score);
		assertEquals("the brick fell on the left", 52, world().score2);
	}

	@Test
	public void pauseResumeAndQuit() {
		launch();
		tap(700, 520);
		tap(655, 1215);
		float timer = world().timer;
		device.waitSeconds(1);
		assertEquals("paused", timer, world().timer, 0);
		tap(360, 750);
		device.waitSeconds(1);
		assertTrue(world().timer > timer);
		device.back();
		assertEquals(GameScreen.GAME_PAUSED, ((GameScreen) screen()).state);
		Settings.mscore1 = 20;
		tap(360, 470);
		assertTrue(screen() instanceof MainMenuScreen);
		assertEquals("the match ended", 60, Settings.mscore1);
	}

	@Test
	public void goingToTheBackgroundPausesAndSaves() {
		launch();
		tap(360, 750);
		device.whileDrawing(() -> device.controller.pause());
		assertEquals(GameScreen.GAME_PAUSED, ((GameScreen) screen()).state);
		assertTrue(new java.io.File(device.activity.getFilesDir(), Settings.file).exists());
	}
}
