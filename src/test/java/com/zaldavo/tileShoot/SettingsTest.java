/*
 * Drives the app through Device to check that settings survive a close and restart, that a
 * settings file in external storage is moved inside and read, and how long ad-free lasts. Each
 * test sets values or a file, restarts, then checks the static Settings fields and the banner.
 */
package com.zaldavo.tileShoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

public class SettingsTest extends DeviceTest {

	@Test
	public void settingsAreSavedOnCloseAndReadBackOnTheNextStart() {
		launch();
		Settings.soundEnabled = false;
		Settings.highscores3[0] = 321;
		Settings.achievements[3] = 1;
		device.back();
		// Runs between the close and the next launch, so the values must come back from what was
		// saved at close.
		freshInstall();
		launch();
		assertFalse(Settings.soundEnabled);
		assertEquals(321, Settings.highscores3[0]);
		assertEquals(1, Settings.achievements[3]);
	}

	@Test
	public void anOldExternalFileIsMovedInAndAShortOneKeepsTheRestAsDefaults() throws Exception {
		File old = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), Settings.file1);
		// Only nine lines, so fields after them are absent and must keep their defaults.
		Files.write(old.toPath(), "false\n3\n1\ntrue\n50\n40\n30\n20\n10\n".getBytes());
		launch();
		assertFalse(old.exists());
		assertTrue(new File(device.activity.getFilesDir(), Settings.file).exists());
		assertFalse(Settings.soundEnabled);
		assertEquals(50, Settings.highscores1[0]);
		assertEquals(10, Settings.highscores1[4]);
		assertEquals("the mode is not read back", 3, Settings.gameType);
		assertFalse(Settings.doNotSignIn);
	}

	/** Starts ad-free days ago, closes the app and starts it again. */
	private void restartAdFreeSince(int days) {
		launch();
		Settings.setAddFree();
		// Moving the start date back makes the restart see that many days gone.
		Settings.setDate.add(Calendar.DATE, -days);
		device.back();
		launch();
	}

	@Test
	public void adFreeLastsIntoTheFourthDay() {
		// Three days back stays ad-free and four ends it.
		restartAdFreeSince(3);
		assertNull("no banner", device.activity.adView);
		assertTrue(Settings.adFree);
	}

	@Test
	public void adFreeEndsAfterFourDays() {
		restartAdFreeSince(4);
		assertNotNull(device.activity.adView);
		assertFalse(Settings.adFree);
	}
}
