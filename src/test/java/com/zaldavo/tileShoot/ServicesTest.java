/*
 * Checks the Android-side services through DeviceTest's device: the share bonus and the hidden
 * banner, rating through the store or the web, game-services achievements, scores and sign-out,
 * and the interstitial ad unless the player is ad-free.
 */
package com.zaldavo.tileShoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ServicesTest extends DeviceTest {

	@Test
	public void aPickedShareHidesTheBannerAndCarriesFiftyPointsOnce() throws Exception {
		launch();
		tap(214, 192);
		// Picks a target in the share chooser; the next frame lets the game side apply the bonus.
		device.pick();
		device.frame();
		assertEquals(View.GONE, device.activity.adView.getVisibility());
		assertTrue(Settings.adFree);
		assertEquals(50, Settings.highscores3[5]);
		// A second share adds no further points.
		tap(214, 192);
		device.pick();
		assertEquals("no second bonus", 50, Settings.highscores3[5]);
	}

	@Test
	public void rateOpensTheStoreOrTheWebPageWithoutOne() {
		launch().started();
		tap(502, 192);
		assertEquals("market://details?id=com.example.tileShoot", device.started().get(0).getDataString());
		// With activity checks on, only activities the package manager knows can start; once a
		// browser is registered for http, rating opens the web page instead of the store link.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ShadowPackageManager packages = shadowOf(device.activity.getPackageManager());
		ComponentName browser = new ComponentName("device.browser", "device.browser.Browser");
		packages.addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addDataScheme("http");
		web.addCategory(Intent.CATEGORY_DEFAULT);
		packages.addIntentFilterForActivity(browser, web);
		tap(502, 192);
		device.activity.rateOtherApp();
		List<Intent> started = device.started();
		assertEquals("http://play.google.com/store/apps/details?id=com.example.tileShoot", started.get(0).getDataString());
		assertEquals("http://play.google.com/store/apps/details?id=com.example.bugup", started.get(1).getDataString());
	}

	@Test
	public void gameServicesSignInKeepAchievementsAndScores() {
		launch().started();
		assertTrue(device.activity.isSignedInA());
		// Achievement 0 unlocks; achievement 7 increments twice, so its steps reach 2.
		device.activity.updateAchievements(0);
		device.activity.updateAchievements(7);
		device.activity.updateAchievements(7);
		device.activity.updateScore(250);
		// (530, 332) is the achievements button on the menu.
		tap(530, 332);
		Intent achievements = device.started().get(0);
		assertEquals(Arrays.asList("YOUR_ROOKIE_SHOOTER_ACHIEVEMENT_ID"), achievements.getStringArrayListExtra("unlocked"));
		assertEquals(2, ((HashMap<?, ?>) achievements.getSerializableExtra("steps")).get("YOUR_TOUGH_LUCK_ACHIEVEMENT_ID"));
		tap(358, 192);
		assertEquals(250L, device.started().get(0).getLongExtra("score", 0));
		// Signed out, the leaderboard button starts a sign-in instead of opening anything.
		device.activity.signOutA();
		assertFalse(device.activity.isSignedInA());
		tap(358, 192);
		assertTrue("signs in instead", device.started().isEmpty());
		assertTrue(device.activity.isSignedInA());
	}

	@Test
	public void theInterstitialShowsUnlessAdFree() {
		launch();
		device.activity.showBigAd();
		device.frame();
		assertEquals(1, device.activity.interstitialAd.shown);
		assertTrue("the next one loads", device.activity.interstitialAd.isLoaded());
		// Once ad-free, showBigAd shows nothing, so the shown count stays 1.
		Settings.setAddFree();
		device.activity.showBigAd();
		device.frame();
		assertEquals(1, device.activity.interstitialAd.shown);
	}
}
