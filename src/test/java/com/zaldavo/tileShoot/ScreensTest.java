/*
 * Checks the screens and launch through DeviceTest's device. The launch test covers the intro
 * video, the fullscreen and immersive flags, the storage permission request, and the banner and
 * interstitial ads. Other tests check where each main-menu button leads, signed in or out, the
 * mode choice carried into the next game, the sound and sign-in settings, and the back key on help
 * and highscores.
 */
package com.zaldavo.tileShoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import device.Device;

import org.junit.Test;

import java.util.Arrays;

public class ScreensTest extends DeviceTest {

	@Test
	public void launchPlaysTheIntroThenShowsTheGame() {
		// Built without launch, so the intro is still playing.
		device = new Device();
		AndroidLauncher activity = device.activity;
		assertNotNull("intro video", activity.findViewById(R.id.videoview));
		assertEquals(0, activity.videoDone);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE"),
				Arrays.asList(device.started().get(0).getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
		assertTrue("interstitial preloaded", activity.interstitialAd.isLoaded());
		device.endIntro();
		assertEquals(1, activity.videoDone);
		assertNull(activity.findViewById(R.id.videoview));
		assertTrue(device.graphics.getView().isAttachedToWindow());
		assertTrue(screen() instanceof MainMenuScreen);
		AdView banner = (AdView) activity.layout.getChildAt(1);
		assertEquals(View.VISIBLE, banner.getVisibility());
		View decor = activity.getWindow().getDecorView();
		// The flags are cleared first, so the focus change has to set immersive mode again.
		decor.setSystemUiVisibility(0);
		activity.onWindowFocusChanged(true);
		assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
	}

	@Test
	public void mainMenuButtonsReachTheirScreens() {
		launch().started();
		tap(360, 750);
		assertTrue(screen() instanceof GameScreen);
		assertFalse(Settings.multiplayer);
		tap(360, 470);
		// Pause, then quit from the paused screen back to the menu.
		tap(655, 1215);
		tap(360, 470);
		// The menu's bottom row at y 192 holds settings at x 72, share at 214, leaderboard at 358,
		// rate at 502 and help at 646; (626, 195) hits the return button of the screens they open.
		tap(72, 192);
		assertTrue(screen() instanceof SettingsScreen);
		tap(626, 195);
		tap(646, 192);
		assertTrue(screen() instanceof HelpScreen);
		tap(626, 195);
		tap(358, 192);
		// Signed in, the leaderboard button opens the games leaderboard instead of the local
		// scores.
		assertEquals("signed in: the leaderboard", "com.google.android.gms.games.SHOW_LEADERBOARD", device.started().get(0).getAction());
		tap(530, 332);
		assertEquals("signed in: achievements", "com.google.android.gms.games.SHOW_ACHIEVEMENTS", device.started().get(0).getAction());
		tap(214, 192);
		assertEquals(Intent.ACTION_CHOOSER, device.started().get(0).getAction());
		tap(502, 192);
		assertEquals("market://details?id=com.example.tileShoot", device.started().get(0).getDataString());
		tap(700, 520);
		assertTrue(Settings.multiplayer);
	}

	@Test
	public void highscoresShowLocallyWhenSignedOutAndReturn() {
		// Signed out, so the leaderboard button opens HighscoresScreen instead.
		Settings.doNotSignIn = true;
		launch().started();
		tap(358, 192);
		assertTrue(screen() instanceof HighscoresScreen);
		tap(626, 195);
		assertTrue(screen() instanceof MainMenuScreen);
		tap(358, 192);
		device.back();
		assertTrue(screen() instanceof MainMenuScreen);
		assertFalse("the back key only left the screen", device.activity.isFinishing());
		assertTrue("no leaderboard", device.started().isEmpty());
	}

	@Test
	public void modesScreenChoosesTheModeOfTheNextGame() {
		Settings.doNotSignIn = true;
		launch();
		tap(530, 332);
		assertTrue(screen() instanceof ModesScreen);
		// The row at y 1070 picks mode 2 and the one at 1010 picks mode 1.
		tap(360, 1070);
		assertEquals(2, Settings.gameType);
		tap(360, 1010);
		assertEquals(1, Settings.gameType);
		// Back to the menu and start a game, which takes the mode chosen last.
		device.back();
		tap(360, 750);
		assertEquals(1, world().game_type);
	}

	@Test
	public void settingsTurnSoundOffAndSignOutAndIn() {
		launch();
		// Swapped for a recording sound so that the clicks can be counted.
		Assets.clickSound = recording("click");
		tap(72, 192);
		tap(360, 1070);
		assertFalse(Settings.soundEnabled);
		tap(360, 1130);
		assertTrue(Settings.soundEnabled);
		assertEquals("silent while off", Arrays.asList("click", "click"), played);
		// The row at 710 signs out and sets doNotSignIn; the row at 770 signs in again and greets
		// with a toast.
		tap(360, 710);
		assertTrue(Settings.doNotSignIn);
		assertFalse(device.activity.isSignedInA());
		tap(360, 770);
		assertFalse(Settings.doNotSignIn);
		assertTrue(device.activity.isSignedInA());
		assertEquals("Welcome!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		device.back();
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void helpReturnsByTheBackKey() {
		launch();
		tap(646, 192);
		assertTrue(screen() instanceof HelpScreen);
		device.back();
		assertTrue(screen() instanceof MainMenuScreen);
	}
}
