/*
 * Stand-in for the device's GL renderer: a GL20 and GL10 that draws nothing. Each call that
 * creates something hands out a new name, shaders compile and programs link, glGetError reports
 * no error and other queries answer 0.
 */
package device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

final class Gl {
    private static int names;

    static Object create() {
        return Proxy.newProxyInstance(Gl.class.getClassLoader(),
                new Class<?>[] {GL20.class, javax.microedition.khronos.opengles.GL10.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    Class<?> type = method.getReturnType();
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        int status = (Integer) args[1];
                        ((IntBuffer) args[2]).put(0, status == GL20.GL_COMPILE_STATUS || status == GL20.GL_LINK_STATUS ? 1 : 0);
                        return null;
                    }
                    if (name.equals("equals")) return proxy == args[0];
                    if (name.equals("hashCode")) return System.identityHashCode(proxy);
                    if (type == int.class) return name.equals("glGetError") ? 0 : ++names;
                    if (type == String.class) return "OpenGL ES 2.0";
                    if (type == boolean.class) return false;
                    return null;
                });
    }
}
