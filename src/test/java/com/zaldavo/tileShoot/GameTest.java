/*
 * Plays whole games through DeviceTest's device. Taps are given in GUI units with y upwards, drags
 * in world units, and waits in simulated seconds. Each test then checks Worlds, GameScreen.state
 * and Settings. tap(360, 750) starts a single-player game from the menu, and tap(700, 520) starts
 * a multiplayer one. The tests cover each mode's scoring, turns, pausing, and what a cleared level
 * or game over keeps, ranks and sends.
 */
package com.zaldavo.tileShoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class GameTest extends DeviceTest {

	@Test
	public void crushItThrowsExplodesAndScoresFalls() {
		launch();
		Assets.explosionSound = recording("explosion");
		Assets.cantSound = recording("cant");
		tap(360, 750);
		emptyLevel();
		throwBrick(5, 16, 5, 15);
		assertEquals("no throw in the first three seconds", 50, world().score);
		device.waitSeconds(3);
		// A drag starting at height 1.2, on the bottom wall, plays the cant sound and throws
		// nothing.
		throwBrick(5, 1.2f, 5, 1);
		assertEquals("no throw from a wall", Arrays.asList("cant"), played);
		throwBrick(5, 16, 5, 15);
		// One throw costs 10: 50 - 10 = 40.
		assertEquals(40, world().score);
		device.waitSeconds(3);
		throwBrick(5, 16, 5, 15);
		device.waitSeconds(3);
		assertTrue(played.contains("explosion"));
		// Two throws cost 20 from 50, and the explosion drops both bricks at 2 points each: 30 + 4
		// = 34.
		assertEquals("both bricks fell, +2 each", 30 + 4, world().score);
		assertEquals(2, world().fall);
	}

	@Test
	public void anExplosionClearsTheObstacleWallsAroundIt() {
		Settings.highscores3[5] = 400; // from 300 on a level has at least four obstacle walls
		launch();
		tap(360, 750);
		Wall wall = world().walls.get(1);
		// Setting exploPoint directly sets off an explosion on the next frame without any throw.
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
		// The score is the tower height times 10, truncated to an int.
		assertEquals((int) (world().heightSoFar * 10), world().score);
		int height = world().score;
		for (int i = 0; i < 6; i++) {
			assertEquals(Worlds.WORLD_STATE_RUNNING, world().state);
			// Throws near the right edge fall off; the sixth fall is more than 5 and ends the
			// game, and six throws cost 60.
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
		// One throw costs 10 and the settled brick adds 1: 50 - 10 + 1 = 41.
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
		// Player 1 again: a sideways drag sends the brick off the left half, so its fall pays
		// player 2 2 points.
		throwBrick(1, 16, 0.2f, 16);
		device.waitSeconds(3);
		assertEquals(40, world().score);
		assertEquals("the brick fell on the left", 52, world().score2);
	}

	@Test
	public void pauseResumeAndQuit() {
		launch();
		tap(700, 520);
		// (655, 1215) lies inside pauseBounds, which spans 600 to 710 across and 1160 to 1270 up.
		tap(655, 1215);
		float timer = world().timer;
		device.waitSeconds(1);
		assertEquals("paused", timer, world().timer, 0);
		// (360, 750) lies inside resumeBounds, which spans 210 to 510 across and 600 to 900 up.
		tap(360, 750);
		device.waitSeconds(1);
		assertTrue(world().timer > timer);
		device.back();
		assertEquals(GameScreen.GAME_PAUSED, ((GameScreen) screen()).state);
		// Changed so that the reset to 60 on quitting can be seen.
		Settings.mscore1 = 20;
		// (360, 470) lies inside quitBounds, which spans 290 to 430 across and 400 to 540 up.
		tap(360, 470);
		assertTrue(screen() instanceof MainMenuScreen);
		assertEquals("the match ended", 60, Settings.mscore1);
	}

	@Test
	public void goingToTheBackgroundPausesAndSaves() {
		launch();
		tap(360, 750);
		// pause is called while a frame is being drawn.
		device.whileDrawing(() -> device.controller.pause());
		assertEquals(GameScreen.GAME_PAUSED, ((GameScreen) screen()).state);
		assertTrue(new java.io.File(device.activity.getFilesDir(), Settings.file).exists());
	}

	/** Takes every brick off the level but the base it stands on, which clears the level. */
	private void clearLevel() {
		while (world().objects.size() > 1) world().world.destroyBody(world().objects.remove(1).body);
		device.frame();
	}

	@Test
	public void aClearedLevelKeepsRanksAndSendsTheScoreAndUnlocksOnce() {
		launch();
		tap(360, 750);
		world().started = true; // as after a throw, so the score is not capped
		world().score = 120;
		clearLevel();
		assertEquals(GameScreen.GAME_LEVEL_END, ((GameScreen) screen()).state);
		assertEquals(120, Settings.highscores3[5]);
		assertEquals(120, Settings.highscores3[0]);
		assertEquals(Long.valueOf(120), device.activity.mGamesClient.getLeaderboardIntent("YOUR_LEADERBOARD_ID").getExtras().get("score"));
		// 120 passes the 100 milestone, which is achievement 0, but not 200, which is 1;
		// achievement 2 counts the level, and 7 is untouched.
		assertEquals(Arrays.asList(1, 0, 1, 0), Arrays.asList(Settings.achievements[0], Settings.achievements[1], Settings.achievements[2], Settings.achievements[7]));
		tap(360, 640);
		assertEquals("the next level goes on from the kept score", 120, world().score);
		clearLevel();
		// A second clear leaves achievement 0 at 1, because achieve unlocks only while its counter
		// is 0, while achievement 2 counts again.
		assertEquals("sent once", 1, Settings.achievements[0]);
		assertEquals("counted each level", 2, Settings.achievements[2]);
		assertTrue(new java.io.File(device.activity.getFilesDir(), Settings.file).exists());
	}

	@Test
	public void aClearedMultiplayerLevelCarriesBothScores() {
		launch();
		tap(700, 520);
		// A multiplayer clear carries both scores to the next level and ranks nothing.
		world().score = 30;
		world().score2 = 70;
		clearLevel();
		tap(360, 640);
		assertEquals(30, world().score);
		assertEquals(70, world().score2);
		assertEquals(0, Settings.highscores3[0]);
	}

	@Test
	public void crushItGameOverRanksNothingAndRestartsTheKeptScore() {
		// The kept score that the next single-player level starts from.
		Settings.highscores3[5] = 90;
		launch();
		tap(360, 750);
		assertEquals(90, world().score);
		device.waitSeconds(3);
		// 5 is below the throw cost of 10, so the next throw takes the score below 0 and ends the
		// game.
		world().score = 5;
		throwBrick(5, 16.5f, 5, 16);
		assertEquals(GameScreen.GAME_OVER, ((GameScreen) screen()).state);
		assertEquals(0, Settings.highscores3[5]);
		assertEquals(0, Settings.highscores3[0]);
		assertEquals(1, Settings.achievements[7]);
		assertEquals(1, device.activity.interstitialAd.shown);
		tap(360, 640);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void catchGameOverRanksTheScoreAndSendsNothingSignedOut() {
		Settings.gameType = 1;
		// Without sign-in, achieve returns early, so no counter moves.
		Settings.doNotSignIn = true;
		launch();
		tap(360, 750);
		world().started = true;
		world().score = 177;
		// More than 5 falls ends a Catch game on the next frame.
		world().fall = 6;
		device.frame();
		assertEquals(GameScreen.GAME_OVER, ((GameScreen) screen()).state);
		assertEquals(177, Settings.highscores1[0]);
		assertEquals(0, Settings.achievements[0]);
		assertEquals(0, Settings.achievements[7]);
	}
}
