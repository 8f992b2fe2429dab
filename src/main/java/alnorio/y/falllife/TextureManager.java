/*
 * Keeps a static table from a caller-chosen index to a GL texture name, so textures can later be
 * freed one at a time by index or all at once. addTexture replaces any name already stored at that
 * index, and deleteAll frees every entry in turn through deleteTexture.
 */
package alnorio.y.falllife;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * テクスチャ管理クラス
 */
public class TextureManager {
  
  // テクスチャ番号の管理用
  private static Map<Integer, Integer> mTextures = new Hashtable<Integer, Integer>();
  
  /* ============================================================
   * public
   * ============================================================
   */
  public static final void addTexture(int index, int textureNumber) {
      mTextures.put(index, textureNumber);
  }
  
  public static final void deleteTexture(GL10 gl, int index) {
      // An unknown index is ignored.
      if (mTextures.containsKey(index)) {
          gl.glDeleteTextures(
              1,
              new int[]{mTextures.get(index)},
              0);
          mTextures.remove(index);
      }
  }
  
  public static final void deleteAll(GL10 gl) {
      // The keys are copied first because deleteTexture removes entries, and changing the table
      // while iterating its own key set would fail.
      List<Integer> keys = new ArrayList<Integer>(mTextures.keySet());
      for (Iterator<Integer> iter = keys.iterator(); iter.hasNext();) {
          int index = iter.next();
          deleteTexture(gl, index);
      }
  }
}
