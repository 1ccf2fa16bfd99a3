/*
 * Stand-in for the device's display: Robolectric has no EGL, so the check for OpenGL ES 2.0 passes,
 * and the screen shows 60 frames a second, so every frame lasts a sixtieth of a second.
 */
package device;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    protected float getDeltaTime() {
        return 1 / 60f;
    }
}
