/*
 * Foreground layer in the FOREGROUND band, built for a single index that picks both its image and
 * its horizontal placement. The constructor sets a UV window half the aspect ratio wide and loads
 * the image through setTexture. Only when that index has an image does it apply placement and
 * scrolling in setModel. Indices outside the listed ranges leave textureMatrix null.
 */
package alnorio.y.falllife.background;

import android.content.Context;

import alnorio.y.falllife.GraphicUtil;
import alnorio.y.falllife.R;

import javax.microedition.khronos.opengles.GL10;

public class ForeBack extends BackGround {
  
  public ForeBack(Context context, GL10 gl, int index) {
    super(context);
    // The visible UV window is aspectRatio/2 wide; with aspectRatio 1.2 it spans 0.6 of the image
    // width.
    float ratio = this.aspectRatio / 2.0f;
    // テクスチャサイズ（UV座標用）
    this.u = 0.0f;
    this.v = 0.0f;
    this.texWidth = ratio;
    this.texHeight = 1.0f;
    this.texUnitWidth = ratio;
    this.texUnitHeight = 1.0f;
    // 表示色
    this.r = 1.0f;
    this.g = 1.0f;
    this.b = 1.0f;
    // スクロール速度
    this.scrollSpeed = 0.0f;
    // z-index
    this.zIndex = Layer.FOREGROUND.getPriority();
    // テクスチャ読込
    setTexture(gl, index);
    // An index without a foreground leaves textureMatrix null, so setModel is skipped and the
    // layer keeps its defaults.
    if (textureMatrix != null) {
      setModel(index);
    }
  }
  
  /**
   * モデル設定
   * @param index インデックス
   */
  @Override
  public void setModel(int index) {
    // Each range sets u, the window's left edge; 0.5 - texWidth/2 centres the window and the added
    // constant shifts it. With texWidth 0.6, index 14 gives 0.2, index 11 gives 0.1 and index 13
    // gives 0.35. Index 8 scrolls at 0.012 UV per second, 11 and 13 at 0.01, and 17 leftward at
    // 0.06. Indices 8, 11 and 13 pause for 3 seconds and index 17 for 5.
    if ((index >= 7) && (index < 8)) {
      if (isPortrait) {
        // 横の中心座標
        this.u = -0.06f + 0.5f - (this.texWidth / 2.0f);
      } else {
        // 横の中心座標
        this.u = 0.0f;
      }
    } else if ((index >= 8) && (index < 9)) {
      // 横の中心座標
      this.u = 0.0f;
      // スクロール速度
      this.scrollSpeed = 0.012f;
      // 一時停止時間（滯在時間）
      this.pauseTime = 3.0f;
      // スクロールモーション開始
      this.setMotion(Motion.SCROLLING);
    } else if ((index >= 11) && (index < 12)) {
    	// 横の中心座標
      this.u = -0.1f + 0.5f - (this.texWidth / 2.0f);
      // スクロール速度
      this.scrollSpeed = 1.0f / 100.0f;
      // 一時停止時間（滯在時間）
      this.pauseTime = 3.0f;
      // スクロールモーション開始
      this.setMotion(Motion.SCROLLING);
    } else if ((index >= 13) && (index < 14)) {
      // 横の中心座標
      this.u = 0.15f + 0.5f - (this.texWidth / 2.0f);
      // スクロール速度
      this.scrollSpeed = 1.0f / 100.0f;
      // 一時停止時間（滯在時間）
      this.pauseTime = 3.0f;
      // スクロールモーション開始
      this.setMotion(Motion.SCROLLING);
    } else if ((index >= 14) && (index < 16)) {
    	// 横の中心座標
      this.u = 0.5f - (this.texWidth / 2.0f);
    } else if ((index >= 17) && (index < 18)) {
      // 横の中心座標
      this.u = 0.0f;
      // スクロール速度
      this.scrollSpeed = -6.000f / 100.0f;
      // 一時停止時間（滯在時間）
      this.pauseTime = 5.0f;
      // スクロールモーション開始
      this.setMotion(Motion.SCROLLING);
    } else if ((index >= 18) && (index < 19)) {
      // Indices 7 and 18 are centred with a small left shift in portrait, but start at the image's
      // left edge in landscape.
      if (isPortrait) {
        // 横の中心座標
        this.u = -0.06f + 0.5f - (this.texWidth / 2.0f);
      } else {
        // 横の中心座標
        this.u = 0.0f;
      }
    } 
  }
  

  /**
   * テクスチャ読込
   * @param index インデックス
   */
  @Override
  public void setTexture(GL10 gl, int index) {
    // Every listed range gives a one-row, one-frame matrix; indices 14 and 15 share one image.
    int tex[][] = null;
      if ((index >= 7) && (index < 8)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_7_2w);
      } else if ((index >= 8) && (index < 9)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_8_2w);
      } else if ((index >= 11) && (index < 12)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_11_2w);
      } else if ((index >= 13) && (index < 14)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_13_2w);
      } else if ((index >= 14) && (index < 16)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_14_2w);
      } else if ((index >= 17) && (index < 18)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_17_2w);
      } else if ((index >= 18) && (index < 19)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_18_2w);
      } 
    // 該当する前景が無い場合はテクスチャを変更しない
    if (tex != null) {
      // The matrix is replaced only when an image was found, so an unmatched index keeps the
      // matrix that was there before.
      textureMatrix = tex;
    }
  }
  
  /**
   * アクション切り替え
   * @param index インデックス
   */
  @Override
  public void changeAction(int index) {
    // The index is ignored; any call pauses scrolling for pauseTime seconds, after which the layer
    // resumes on its own.
    setAction(Action.STOP);
  }

  /**
   * 描画
   */
  @Override
  public void draw(GL10 gl) {
    // ブレンド有効
    gl.glEnable(GL10.GL_BLEND);
    // ブレンド方法指定（RGBフィルタなし、α値を通常の方法でブレンド）
    gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
    // テクスチャ描画
    drawTexture(gl);
    // ブレンド無効
    gl.glDisable(GL10.GL_BLEND);
  }

}
