package alnorio.y.falllife;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GL10 for the tests that draws nothing: it numbers textures and records, for each
 * glDrawArrays, the bound texture, the mode, the centre of the first quad and its first UV, and
 * the thread that deletes textures.
 */
class RecordingGL {

    record Draw(int texture, int mode, float x, float y, float u, float v) {}

    final List<Draw> draws = new ArrayList<>();
    int deleted;
    Thread deleter;
    private int lastId;
    private int bound;
    private FloatBuffer vertices;
    private FloatBuffer coords;

    final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
        (proxy, method, args) -> {
            switch (method.getName()) {
                case "glGenTextures":
                    ((int[]) args[1])[(int) args[2]] = ++lastId;
                    break;
                case "glBindTexture":
                    bound = (int) args[1];
                    break;
                case "glVertexPointer":
                    vertices = (FloatBuffer) args[3];
                    break;
                case "glTexCoordPointer":
                    coords = (FloatBuffer) args[3];
                    break;
                case "glDeleteTextures":
                    deleted += (int) args[0];
                    deleter = Thread.currentThread();
                    break;
                case "glDrawArrays":
                    draws.add(new Draw(bound, (int) args[0], (vertices.get(0) + vertices.get(2)) / 2,
                        (vertices.get(1) + vertices.get(5)) / 2, coords.get(0), coords.get(1)));
                    break;
                default:
            }
            return method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null;
        });
}
