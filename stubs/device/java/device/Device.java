/*
 * Stand-in for the device under Robolectric: it plays the GL thread and the 720x1280 touch screen
 * for AndroidLauncher. It builds the activity, ends the intro video, gives the game its GL surface
 * and draws one frame at a time; touches and the back key go where the device would send them, and
 * a pick in the share chooser reaches the app as the system reports it.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.zaldavo.tileShoot.AndroidLauncher;
import com.zaldavo.tileShoot.GameScreen;
import com.zaldavo.tileShoot.R;
import com.zaldavo.tileShoot.Settings;
import com.zaldavo.tileShoot.TileShoot;
import com.zaldavo.tileShoot.Worlds;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

public class Device {
    public static final int WIDTH = 720;
    public static final int HEIGHT = 1280;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    public final AndroidGraphics graphics;
    private final Object gl = Gl.create();
    private long downTime;
    private int toasts;
    private Intent chooser;

    /** Starts the app as its launcher icon does; the intro video plays until endIntro(). */
    public Device() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
    }

    /** The intro video ends; the game layout shows and its GL surface is created, which starts the game. */
    public void endIntro() {
        VideoView video = activity.findViewById(R.id.videoview);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        graphics.setGL20((GL20) gl);
        graphics.onSurfaceChanged((GL10) gl, WIDTH, HEIGHT);
        frame();
    }

    public TileShoot game() {
        return (TileShoot) activity.getApplicationListener();
    }

    /** One frame of the GL thread, then what the app posted to the main thread. */
    public void frame() {
        graphics.onDrawFrame((GL10) gl);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void waitSeconds(float seconds) {
        for (int i = Math.round(seconds * 60); i > 0; i--) frame();
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** Moves the finger from the first point to the second over ten frames. */
    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frame();
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
            frame();
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frame();
    }

    /** Presses and releases the back key; when that finishes the activity, it is closed. */
    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frame();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
        if (activity.isFinishing()) whileDrawing(() -> controller.pause().stop().destroy());
    }

    /**
     * Runs a change of the activity's lifecycle while a thread keeps drawing frames, as the GL thread
     * does, so that the game's pause and dispose run and the activity does not wait for them forever.
     */
    public void whileDrawing(Runnable change) {
        AtomicBoolean done = new AtomicBoolean();
        Thread glThread = new Thread(() -> {
            while (!done.get()) graphics.onDrawFrame((GL10) gl);
        });
        glThread.start();
        try {
            change.run();
        } finally {
            done.set(true);
            try {
                glThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The user picks a target in the last share chooser; the system reports the pick to the app. */
    public void pick() throws IntentSender.SendIntentException {
        started();
        IntentSender sender = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        sender.sendIntent(activity, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName("device.share", "device.share.Target")), null, null);
        frame();
    }

    /** The activities the app started since the last call, in order. */
    public List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) intents.add(0, i); // newest first
        for (Intent i : intents) if (Intent.ACTION_CHOOSER.equals(i.getAction())) chooser = i;
        return intents;
    }

    public String screen() throws ReflectiveOperationException {
        if (activity.isDestroyed()) return "closed";
        if (activity.findViewById(R.id.videoview) != null) return "intro video";
        Screen screen = game().getScreen();
        String name = screen.getClass().getSimpleName();
        if (!(screen instanceof GameScreen)) return name;
        Worlds world = (Worlds) field(screen, "world");
        String[] states = {"running", "paused", "level cleared", "game over"};
        return name + " mode " + world.game_type + ", " + states[(Integer) field(screen, "state")]
                + (Settings.multiplayer ? ", player 1 " + world.score + ", player 2 " + world.score2
                        + ", next throw player " + (world.turn ? 2 : 1) : ", score " + world.score)
                + ", falls " + world.fall + ", walls " + world.walls.size() + ", objects " + world.objects.size();
    }

    /** What the screen shows and what the app did outside the game since the last report. */
    public String report() throws Exception {
        StringBuilder s = new StringBuilder("  screen: ").append(screen());
        for (Intent i : started()) s.append("\n  started: ").append(describe(i));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            s.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        }
        s.append("\n  sound ").append(Settings.soundEnabled ? "on" : "off").append(", mode ").append(Settings.gameType)
                .append(activity.isSignedIn() ? ", signed in" : ", signed out");
        View banner = (View) field(activity, "adView");
        s.append("\n  banner: ").append(banner == null ? "none" : banner.getVisibility() == View.VISIBLE ? "shown" : "hidden");
        s.append(", interstitials shown: ").append(activity.interstitialAd.shown);
        File saved = new File(activity.getFilesDir(), Settings.file);
        s.append("\n  saved settings: ").append(saved.exists() ? String.join(" ", Files.readAllLines(saved.toPath())) : "none");
        return s.toString();
    }

    static String describe(Intent intent) {
        StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) s.append(' ').append(intent.getData());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                s.append(' ').append(key.substring(key.lastIndexOf('.') + 1)).append('=')
                        .append(value instanceof Intent ? "[" + describe((Intent) value) + "]"
                                : value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
            }
        }
        return s.toString().replace('\n', ' ');
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
