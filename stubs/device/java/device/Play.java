/*
 * The start under the device stand-in: launches AndroidLauncher, ends the intro and plays the
 * script in the system property play, steps parted by ';': tap X Y, drag X1 Y1 X2 Y2,
 * wait SECONDS, back, pick. After each step it prints what Device.report() tells. The device's
 * storage, the app's files and its external files, is kept in target/device between starts.
 */
package device;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class Play {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Play.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File files = new File("target/device/files");
        File external = new File("target/device/external");
        copy(files, app.getFilesDir());
        copy(external, app.getExternalFilesDir(null));
        Device device = new Device();
        try {
            System.out.println("> start\n" + device.report());
            device.endIntro();
            System.out.println("> the intro ends\n" + device.report());
            for (String step : System.getProperty("play", "").split(";")) {
                String[] word = step.trim().split("\\s+");
                float[] n = new float[word.length];
                for (int i = 1; i < word.length; i++) n[i] = Float.parseFloat(word[i]);
                switch (word[0]) {
                    case "": continue;
                    case "tap": device.tap(n[1], n[2]); break;
                    case "drag": device.drag(n[1], n[2], n[3], n[4]); break;
                    case "wait": device.waitSeconds(n[1]); break;
                    case "back": device.back(); break;
                    case "pick": device.pick(); break;
                    default: throw new IllegalArgumentException("unknown step: " + step);
                }
                System.out.println("> " + step.trim() + "\n" + device.report());
            }
        } finally {
            copy(app.getFilesDir(), files);
            copy(app.getExternalFilesDir(null), external);
        }
    }

    /** Makes the folder to hold just the files that the folder from holds. */
    private static void copy(File from, File to) throws IOException {
        to.mkdirs();
        for (File f : to.listFiles()) if (f.isFile()) f.delete();
        File[] source = from.listFiles();
        if (source != null) for (File f : source)
            if (f.isFile()) Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
