/*
 * Renderer stand-in for the tests, not the real EGL: the device's EGL and GL are native and do not
 * run under Robolectric. getEGL() hands out an EGL10 whose calls all succeed; the context's GL10
 * draws nothing and only numbers textures in glGenTextures.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public abstract class EGLContext {

    private static final AtomicInteger lastTexture = new AtomicInteger();

    public abstract GL getGL();

    public static EGL getEGL() {
        return (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] {EGL10.class},
            (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                if (method.getName().equals("eglChooseConfig")) {
                    ((EGLConfig[]) args[2])[0] = new EGLConfig() {};
                }
                if (type == boolean.class) return true;
                if (type == int.class) return 0;
                if (type == EGLDisplay.class) return new EGLDisplay() {};
                if (type == EGLSurface.class) return new EGLSurface() {};
                if (type == EGLContext.class) return new EGLContext() {
                    @Override
                    public GL getGL() {
                        return gl();
                    }
                };
                return null;
            });
    }

    private static GL gl() {
        return (GL) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> {
                if (method.getName().equals("glGenTextures")) {
                    int[] textures = (int[]) args[1];
                    for (int i = 0; i < (int) args[0]; i++) {
                        textures[(int) args[2] + i] = lastTexture.incrementAndGet();
                    }
                }
                Class<?> type = method.getReturnType();
                if (type == boolean.class) return false;
                if (type == int.class) return 0;
                return null;
            });
    }
}
