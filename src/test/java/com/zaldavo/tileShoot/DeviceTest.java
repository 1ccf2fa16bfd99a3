package com.zaldavo.tileShoot;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.physics.box2d.BodyDef;

import device.Device;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Starts the app on the stand-in device, from the settings a fresh install has. */
@RunWith(RobolectricTestRunner.class)
public abstract class DeviceTest {
	Device device;
	final List<String> played = new ArrayList<>();

	@Before
	public void freshInstall() {
		Settings.soundEnabled = true;
		Settings.addScore = true;
		Settings.gameType = 3;
		Settings.mscore1 = Settings.mscore2 = 60;
		Settings.doNotSignIn = Settings.adFree = Settings.addPoints = Settings.multiplayer = false;
		for (int[] a : Arrays.asList(Settings.highscores1, Settings.highscores2, Settings.highscores3, Settings.achievements))
			Arrays.fill(a, 0);
	}

	Device launch() {
		device = new Device();
		device.endIntro();
		return device;
	}

	/** Taps a point given as the screens' rectangles give it, y upwards. */
	void tap(float x, float y) {
		device.tap(x, Device.HEIGHT - y);
	}

	com.badlogic.gdx.Screen screen() {
		return device.game().getScreen();
	}

	Worlds world() {
		return ((GameScreen) screen()).world;
	}

	/** Drags between two points in world units and lets go. */
	void throwBrick(float x1, float y1, float x2, float y2) {
		float sx = Device.WIDTH / 10f, sy = Device.HEIGHT / 17.7f;
		device.drag(x1 * sx, Device.HEIGHT - y1 * sy, x2 * sx, Device.HEIGHT - y2 * sy);
	}

	/** Leaves one level brick, held still out of the way, so that only thrown bricks move. */
	void emptyLevel() {
		Worlds w = world();
		while (w.walls.size() > 1) w.world.destroyBody(w.walls.remove(1).body);
		while (w.objects.size() > 2) w.world.destroyBody(w.objects.remove(2).body);
		w.objects.get(1).body.setType(BodyDef.BodyType.StaticBody);
		w.objects.get(1).body.setTransform(-50, 5, 0);
	}

	/** A sound that notes its name in played each time it plays. */
	Sound recording(String name) {
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class}, (p, m, a) -> {
			if (m.getName().equals("play")) played.add(name);
			return m.getReturnType() == long.class ? 0L : null;
		});
	}
}
