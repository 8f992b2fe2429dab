/*
 * Loads drawable resources into GL textures that are linearly filtered, repeat past the 0 to 1 UV
 * range and are recorded in TextureManager. It also draws tinted, textured quads centred on a
 * point, and zero-padded numbers cut from a sheet of digit cells five wide and two high.
 * drawNumbers places each digit and passes its cell to drawNumberKey, which wraps drawTexture in
 * alpha blending. drawTexture builds vertex, colour and UV arrays and turns each into a direct
 * buffer through makeFloatBuffer before drawing one triangle strip.
 */
package alnorio.y.falllife;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * 描画用の共通処理（テクスチャ読込と矩形描画）
 */
public class GraphicUtil {

  /**
   * Loads a drawable unscaled into a new GL texture and registers it with TextureManager under
   * resId. A resource that does not decode gives 0.
   */
  public static int loadTexture(GL10 gl, Resources res, int resId) {
    // With inScaled false the bitmap keeps the pixel size of the image file instead of being
    // scaled for the screen density, so UV fractions such as the 0.2 digit cells map onto the
    // pixels drawn in the file.
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inScaled = false;
    Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
    // A resource that does not decode, such as id 0, gives a null bitmap. GL never hands out 0 as
    // a texture name, so callers can test the result against 0.
    if (bitmap == null) {
      return 0;
    }
    int[] textures = new int[1];
    gl.glGenTextures(1, textures, 0);
    gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
    // texImage2D uploads into whichever texture is bound, which is why the bind on the line above
    // must come first.
    GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    // スクロールでuが1を超えても繰り返す
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
    // Unbinding stops later texture calls from changing this texture by accident.
    gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
    // The pixels now live in the GL texture, so the Java copy can be freed at once.
    bitmap.recycle();
    TextureManager.addTexture(resId, textures[0]);
    return textures[0];
  }

  /**
   * Draws a quad centred on x,y. A negative width or height mirrors it.
   */
  public static void drawTexture(GL10 gl, float x, float y, float width, float height, int texture,
      float u, float v, float texWidth, float texHeight, float r, float g, float b, float a) {
    // The corners run top-left, top-right, bottom-left, bottom-right, the order a four-vertex
    // triangle strip needs to make two triangles. For example, x 0 and width 0.1 put the left edge
    // at -0.05 and the right edge at 0.05.
    float[] vertices = {
        x - width / 2.0f, y + height / 2.0f,
        x + width / 2.0f, y + height / 2.0f,
        x - width / 2.0f, y - height / 2.0f,
        x + width / 2.0f, y - height / 2.0f,
    };
    float[] colors = {r, g, b, a, r, g, b, a, r, g, b, a, r, g, b, a};
    // The UVs follow the same corner order. A u past 1 wraps because of the GL_REPEAT set at load.
    float[] coords = {
        u, v,
        u + texWidth, v,
        u, v + texHeight,
        u + texWidth, v + texHeight,
    };
    gl.glEnable(GL10.GL_TEXTURE_2D);
    gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
    // Every call allocates new direct buffers for its four vertices.
    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, makeVerticesBuffer(vertices));
    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    gl.glColorPointer(4, GL10.GL_FLOAT, 0, makeColorsBuffer(colors));
    gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, makeTexCoordsBuffer(coords));
    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
    gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    gl.glDisable(GL10.GL_TEXTURE_2D);
  }

  /**
   * Draws number as figures zero-padded digits, each w wide, the group centred on x. The number
   * sheet holds 0-4 in the row v=0 and 5-9 in the row v=0.2.
   */
  public static void drawNumbers(GL10 gl, float x, float y, float w, float h, int texture,
      int number, int figures, float r, float g, float b, float a) {
    // This is the centre of the first digit. With figures 2, w 0.1 and x 0, left is -0.05, so the
    // digits sit at -0.05 and 0.05.
    float left = x - w * (figures - 1) / 2.0f;
    for (int i = 0; i < figures; i++) {
      // The digit is read from the most significant place down. With number 7 and figures 2, i 0
      // gives 7/10%10 = 0 and i 1 gives 7. Places above figures are dropped, so 123 with figures 2
      // shows 23.
      int digit = number / (int) Math.pow(10, figures - 1 - i) % 10;
      // Digit 7 gives u = 2*0.2 = 0.4 and v = 1*0.2 = 0.2, the third cell of the second row.
      drawNumberKey(gl, left + w * i, y, w, h, texture, (digit % 5) * 0.2f, (digit / 5) * 0.2f,
          r, g, b, a);
    }
  }

  /**
   * Draws the one 0.2 by 0.2 cell of the number sheet at u,v, centred on x,y.
   */
  public static void drawNumberKey(GL10 gl, float x, float y, float w, float h, int texture,
      float u, float v, float r, float g, float b, float a) {
    gl.glEnable(GL10.GL_BLEND);
    // Source-alpha blending lets the transparent parts of a cell show what lies beneath. Blending
    // is turned off again afterwards, so later quads draw opaque.
    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    drawTexture(gl, x, y, w, h, texture, u, v, 0.2f, 0.2f, r, g, b, a);
    gl.glDisable(GL10.GL_BLEND);
  }

  public static float[] getVertices(int n) {
    return new float[n];
  }

  public static float[] getColors(int n) {
    return new float[n];
  }

  public static float[] getCoords(int n) {
    return new float[n];
  }

  public static FloatBuffer makeVerticesBuffer(float[] vertices) {
    return makeFloatBuffer(vertices);
  }

  public static FloatBuffer makeColorsBuffer(float[] colors) {
    return makeFloatBuffer(colors);
  }

  public static FloatBuffer makeTexCoordsBuffer(float[] coords) {
    return makeFloatBuffer(coords);
  }

  // GLに渡すためネイティブ順のダイレクトバッファにする
  private static FloatBuffer makeFloatBuffer(float[] values) {
    // Each float takes four bytes.
    FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer();
    // Rewinding to 0 makes GL read from the first value.
    buffer.put(values).position(0);
    return buffer;
  }
}
