/*
 * Main scene background drawn at zIndex 10, between the SKY and BACKGROUND bands, for a single
 * index that chooses its image and placement. Unlike ForeBack, setTexture loads an image for every
 * index, falling back to a portrait or landscape variant for unlisted ones. As a result the
 * constructor always reaches setModel. setModel positions the UV window, and for some indices it
 * starts scrolling that changeAction can pause.
 */
package alnorio.y.falllife.background;

import android.content.Context;

import alnorio.y.falllife.GraphicUtil;
import alnorio.y.falllife.R;

import javax.microedition.khronos.opengles.GL10;

public class MainBack extends BackGround {
  

  public MainBack(Context context, GL10 gl, int index) {
    super(context);
    // The UV window is half the aspect ratio wide, which leaves the rest of the wide image off
    // screen for placement or scrolling.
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
    this.zIndex = 10;
    
    // テクスチャ読込
    setTexture(gl, index);
    // This check always passes here, because setTexture assigns a matrix for every index.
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
    
    // u is the window's left edge, and 0.5 - texWidth/2 centres the window. With texWidth 0.6,
    // index 6 gives 0.03 + 0.2 = 0.23 and indices 9 and 10 give 0.2. Indices 8, 11 and 13 scroll
    // at 0.007 UV per second with 3-second pauses; index 17 scrolls leftward at 0.03 with 5-second
    // pauses.
    if ((index >= 6) && (index < 7)) {
      // 横の中心座標
      this.u = 0.03f + 0.5f - (this.texWidth / 2.0f);
    } else if ((index >= 7) && (index < 8)) {
      // Index 7 is centred with a small left shift in portrait, but pinned to the image's left
      // edge in landscape.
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
      this.scrollSpeed = 0.007f;
      // 一時停止時間（滯在時間）
      this.pauseTime = 3.0f;
      // スクロールモーション開始
      this.setMotion(Motion.SCROLLING);
    } else if ((index >= 9) && (index < 11)) {
      // 横の中心座標
      this.u = 0.0f + 0.5f - (this.texWidth / 2.0f);
    } else if ((index >= 11) && (index < 12)) {
      // 横の中心座標
      this.u = 0.0f;
      // スクロール速度
      this.scrollSpeed = 0.007f;
      // 一時停止時間（滯在時間）
      this.pauseTime = 3.0f;
      // スクロールモーション開始
      this.setMotion(Motion.SCROLLING);
    } else if ((index >= 12) && (index < 13)) {
      // In portrait the window is centred at 0.63 of the image width, so with texWidth 0.6 u
      // becomes 0.33; in landscape it is centred at 0.5.
      if (isPortrait) {
        // 横の中心座標
        this.u = 0.63f - (this.texWidth / 2.0f);
      } else {
        // 横の中心座標
        this.u = -0.00f + 0.5f - (this.texWidth / 2.0f);
      }
    } else if ((index >= 13) && (index < 14)) {
      // 横の中心座標
      this.u = 0.0f;
      // スクロール速度
      this.scrollSpeed = 0.007f;
      // 一時停止時間（滯在時間）
      this.pauseTime = 3.0f;
      // スクロールモーション開始
      this.setMotion(Motion.SCROLLING);
    } else if ((index >= 14) && (index < 16)) {
    	// 横の中心座標
    	this.u = 0.0f + 0.5f - (this.texWidth / 2.0f);
    } else if ((index >= 16) && (index < 17)) {
      // Here the window's right edge is placed rather than its centre: at 0.68 in portrait and at
      // the image's right edge in landscape, so with texWidth 0.6 u becomes 0.4.
      if (isPortrait) {
        // 横の中心座標
        this.u = 0.0f + 0.68f - (this.texWidth);
      } else {
        // 横の中心座標
        this.u = 0.0f + 1.0f - (this.texWidth);
      }
    } else if ((index >= 17) && (index < 18)) {
      // 横の中心座標
      this.u = 0.0f;
      // スクロール速度
      this.scrollSpeed = -3.0f / 100.0f;
      // 一時停止時間（滯在時間）
      this.pauseTime = 5.0f;
      // スクロールモーション開始
      this.setMotion(Motion.SCROLLING);
    } else if ((index >= 18) && (index < 19)) {
      // Same placement as index 7; it is also put into SCROLLING, with scrollSpeed left at the
      // value already set.
      if (isPortrait) {
        // 横の中心座標
        this.u = -0.06f + 0.5f - (this.texWidth / 2.0f);
      } else {
        // 横の中心座標
        this.u = 0.0f;
      }
      // スクロールモーション開始
      this.setMotion(Motion.SCROLLING);
    } else if ((index >= 19) && (index < 20)) {
      // 横の中心座標
      this.u = 0.0f + 0.33f - (this.texWidth / 2.0f);
    } else if ((index >= 20) && (index < 21)) {
      // 横の中心座標
      this.u = 0.0f + 0.5f - (this.texWidth / 2.0f);
    } else if ((index >= 21) && (index < 22)) {
      // 横の中心座標
      this.u = 0.0f + 0.5f - (this.texWidth / 2.0f);
    } else {
      // 横の中心座標
      this.u = 0.0f + 0.5f - (this.texWidth / 2.0f);
      // 表示色
      this.r = 0.5f;
      // Every index not matched above, such as values below 6 or above 21, is centred and drawn at
      // half brightness in all three colour channels, with alpha left at 1.
      this.g = 0.5f;
      this.b = 0.5f;
    }
  }

  /**
   * テクスチャ読込
   * @param index インデックス
   */
  @Override
  public void setTexture(GL10 gl, int index) {
    int tex[][] = null;
      // Indices 9 and 10, 14 and 15, and 20 and 21 each share one image.
      if ((index >= 6) && (index < 7)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_6_1w);
      } else if ((index >= 7) && (index < 8)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_7_1w);
      } else if ((index >= 8) && (index < 9)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_8w);
      } else if ((index >= 9) && (index < 11)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_9w);
      } else if ((index >= 11) && (index < 12)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_11w);
      } else if ((index >= 12) && (index < 13)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_12w);
      } else if ((index >= 13) && (index < 14)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_13w);
      } else if ((index >= 14) && (index < 16)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_14w);
      } else if ((index >= 16) && (index < 17)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_16w);
      } else if ((index >= 17) && (index < 18)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_17w);
      } else if ((index >= 18) && (index < 19)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_18_1w);
      } else if ((index >= 19) && (index < 20)) {
        tex = new int[1][1];
        tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_19w);
      } else if ((index >= 20) && (index < 22)) {
      // Index 21 reuses the image of index 20.
      tex = new int[1][1];
      tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_20w);
    } else {
        // 縦横で背景を切り替え
        if (isPortrait) {
          // The fallback chooses a portrait or landscape image by isPortrait, which was copied
          // from Global when this object was built.
          tex = new int[1][1];
          tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_24);
        } else {
          tex = new int[1][1];
          tex[0][0] = GraphicUtil.loadTexture(gl, res, R.drawable.background_10_24w);
        }
      }
    // Always assigned, replacing any earlier matrix.
    textureMatrix = tex;
  }
  

  /**
   * アクション切り替え
   * @param index インデックス
   */
  @Override
  public void changeAction(int index) {
    // The index is ignored and scrolling pauses for pauseTime seconds; this has no visible effect
    // unless the motion is SCROLLING, since update only calls scrolling for that motion.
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
