/*
 * Base sprite that holds what a drawable quad needs: scene metrics copied from Global, a UV window
 * into an image, a grid of GL texture names for animation frames, and colour, size, position and
 * motion values. Subclasses fill textureMatrix in their setTexture overloads and adjust fields in
 * setModel and update; the empty methods here are the hooks they override. Drawing reads
 * textureMatrix[texFrameY][texFrameX], so a texture must be loaded before draw is called.
 * Instances sort by zIndex, and the Layer values give that order its bands.
 */
package alnorio.y.falllife;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import javax.microedition.khronos.opengles.GL10;

/**
 * テクスチャ基本クラス
 */
public class Texture implements Comparable<Texture> {
  public int   texture;
  public float aspectRatio;
  public float ratioX;         // 各比率を保存（ある程度概算）
  public float ratioY;         // 各比率を保存（ある程度概算）
  public float windowWidth;    // 画面サイズ
  public float windowHeight;   // 画面サイズ
  public float viewLeft;       // シーンの左端
  public float viewRight;      // シーンの右端
  public float viewTop;        // シーンの上端
  public float viewBottom;     // シーンの下端
  public float viewWidth;      // シーンの幅
  public float viewHeight;     // シーンの高さ
  public float texWidth;       // テクスチャサイズ（UV座標用）
  public float texHeight;      // テクスチャサイズ（UV座標用）
  public float u;              // テクスチャ座標（UV座標用）
  public float v;              // テクスチャ座標（UV座標用）
  public float texUnitWidth;   // 画像単体の横幅（UV座標用）
  public float texUnitHeight;  // 画像単体の縦幅（UV座標用）
  public int   texFrameX;      // 現在のテクスチャのコマ数（UV座標用＆ループ再生用）
  public int   texFrameY;      // 現在のテクスチャのコマ数（UV座標用＆ループ再生用）
  public float angle;          // 表示角度
  public float size;           // 表示サイズ
  public float r;              // 表示色（赤）
  public float g;              // 表示色（緑）
  public float b;              // 表示色（青）
  public float a;              // 表示色（α）
  public float alphaMax;       // α値の最大値
  public float x;              // 表示位置
  public float y;              // 表示位置
  public float vX;
  public float vY;
  public float vXMax;
  public float vXMin;
  public float vYMax;
  public float vYMin;
  public float aX;
  public float aY;
  public float drawWidth;      // 描画横幅
  public float drawHeight;     // 描画縦幅
  public int   texHCol;        // テクスチャ行数（UV座標用）
  public int   texWCol;        // テクスチャ列数（UV座標用）
  public int   zIndex;         // z-index
  public boolean texReverse;    // テクスチャの逆再生用
  public boolean isLive;        // ライブ背景合成有無の管理用
  public boolean isLiveParticle;// ライブ背景パーティクルの有無
  public boolean isPortrait;    // 縦モード画面か否か
  public Resources res;
  public String packageName;
  /**
   * Draw-order bands spaced 100 apart, which leaves room for values in between, as MainBack shows
   * with 10.
   */
  public enum Layer {
    SKY(0),
    BACKGROUND(100),
    CHARACTER(200),
    OBJECT(300),
    FOREGROUND(400),
    PARTICLE(500),
    ;
    private final int priority;
    private Layer(final int priority) {
      this.priority = priority;
    }
    public int getPriority() {
      return priority;
    }
  }
  /**
   * Rows of GL texture names: texFrameY picks a row and texFrameX steps along it as an animation
   * strip. It stays null until a subclass loads a texture.
   */
  public int[][] textureMatrix;
  public static void log(String string) {
    Log.d("ミニキャラの秋", "#Texture : " + string);
  }
  
  /**
   * Skips initialize, so res stays null and every metric stays 0 until initialize is called.
   */
  public Texture(){
    this.texReverse = false;
  }
  
  public Texture(Context context) {
    this.texReverse = false;
    res = context.getResources();
    packageName = context.getPackageName();
    // initialize reads Global, so the display metrics there must be set before a Context-based
    // Texture is built.
    initialize();
  }

  /**
   * 初期化
   */
  public void initialize() {
    //画像の座標の位置の基準を指定
    this.isPortrait = Global.displayMode == 0;
    //アクティビティから画像の基準について設定する
    this.aspectRatio = Global.aspectRatio;
    // The values are copied once; later changes to Global reach this instance only if initialize
    // runs again.
    this.ratioX = Global.ratioX;
    this.ratioY = Global.ratioY;
    this.windowWidth = Global.windowWidth;
    this.windowHeight = Global.windowHeight;
    this.viewLeft = Global.viewLeft;
    this.viewRight = Global.viewRight;
    this.viewTop = Global.viewTop;
    this.viewBottom = Global.viewBottom;
    this.viewWidth = Global.viewWidth;
    this.viewHeight = Global.viewHeight;
    //画像のコマ数を指定
    this.texWCol = 1;
    this.texHCol = 1;
    //UVでのテクスチャ位置の始点として、（0,0）を設定
    this.u = 0;
    this.v = 0;
    //UVでのテクスチャの幅と高さを設定
    this.texWidth = 1.0f;
    this.texHeight = 1.0f;
    this.texUnitWidth = 1.0f;
    this.texUnitHeight = 1.0f;
    //描画サイズと色
    this.size = 1.0f;
    this.angle = 0.0f;
    this.r = 1.0f;
    this.g = 1.0f;
    this.b = 1.0f;
    this.a = 1.0f;
    this.alphaMax = 1.0f;
    //zIndexをSKYに指定
    this.zIndex = Layer.SKY.getPriority();
    //ライブ背景のロード
    isLive = Global.live;
    isLiveParticle = Global.liveParticle;
  }

  /**
   * テクスチャ読込
   */
  public void setTexture(GL10 gl) {
    
  }

  /**
   * *倍率などを反映させるためのメソッド
   */
  public void setModel() {
      // 個別クラスに処理を委譲（直接呼び出し禁止）
  }
  
  public void setModel(int index) {
      // 個別クラスに処理を委譲（直接呼び出し禁止）
  }

  /**
   * テクスチャ読込
   */
  public void setTexture(GL10 gl, int index) {
      // 個別クラスに処理を委譲（直接呼び出し禁止）
  }
  
  /**
   * テクスチャ読込
   */
  public void setTexture(GL10 gl, int index1, int index2) {
      // 個別クラスに処理を委譲（直接呼び出し禁止）
  }
  

  /**
   * キャラ動作設定（アクションを設定（座標・移動速度・画像切替など））
   */
  public void setChangeModel(int index) {
      // 個別クラスに処理を委譲（直接呼び出し禁止）
  }

  /**
   * キャラ動作リセット（アクションを初期化（座標・移動速度・画像切替など））
   */
  public void resetChangeModel(int index) {
      // 個別クラスに処理を委譲（直接呼び出し禁止）
  }

  public void update() {
    
  }
  
  
  /**
   * テクスチャ更新処理
   * @param frameTime 経過時間（ミリ秒）
   */
  public void update(long frameTime) {
    // 個別クラスに処理を委譲（直接呼び出し禁止）
  }
  
  
  /**
   * テクスチャ更新処理
   */
  public void update(long frameTime, int delta_time) {
    // 個別クラスに処理を委譲（直接呼び出し禁止）
  }

 
  /**
   * 画像コマのリセット
   */
  public void resetFrame() {
    // Returns to the first frame of the first row, so the next draw uses textureMatrix[0][0].
    texFrameX = 0;
    texFrameY = 0;
  }
  
  /**
   * 接触判定更新
   * @param x x座標
   * @param y y座標
   */
  public void updateCollision(float x, float y) {
    // 個別クラスに処理を委譲（直接呼び出し禁止）
  }

  /**
   * 接触判定（オブジェクトを取るなど）
   * @param x x座標
   * @param y y座標
   */
  public boolean detectCollision(float x, float y) {
    // Compares the straight-line distance from the given point to this sprite's position with a
    // radius of 120 screen pixels, converted to scene units and scaled by ratioY. The point must
    // therefore already be in scene units. With windowWidth 1080, viewWidth 2 and ratioY 1 the
    // radius is 120/1080*2 ≈ 0.222, so a point 0.2 away hits and one 0.3 away misses.
    boolean ret = false;
    // 当たり判定はぴったりではなくざっくりと
    if ((float) Math.sqrt((x - this.x) * (x - this.x) + (y - this.y) * (y - this.y)) <= getCoordinateX(120, true, false)) {
      ret = true;
    }
    return ret;
  }

  
  /**
   * 画像コマ切り替え
   */
  public void updateFrameX() {
    // Wraps to 0 after the last frame of the current row, so a row of 4 frames plays 0,1,2,3,0;
    // rows may differ in length.
    if (++texFrameX >= textureMatrix[texFrameY].length) {
      texFrameX = 0;
    }
  }

  public void updateFrameY() {
    // Steps to the next row and wraps after the last one; texFrameX is kept, so it must also be
    // valid in the new row.
    if (++texFrameY >= textureMatrix.length) {
      texFrameY = 0;
    }
  }
  
  /**
   * 画像コマ逆再生切り替え
   */
  public void reverseFrameX() {
    // 逆再生時
    if (texReverse) {
      texFrameX--;
    } else {
      texFrameX++;
    }
    // 画像が終端になったかどうか
    if (texFrameX >= textureMatrix[0].length) {
      // Ping-pong over row 0 only: on passing the end it steps back two so the last frame is not
      // shown twice. With 4 frames the sequence is 0,1,2,3,2,1,0,1.
      texFrameX-=2;
      texReverse = true;
    } else if (texFrameX <= 0) {
      // Reaching 0 turns playback forward again, and any negative value is clamped back to 0.
      texFrameX = 0;
      texReverse = false;
    }
  }

  /**
   * ディスプレイ座標系に変換
   * @param x x座標
   */
  public float getCoordinateX(int x) {
    // Scales a pixel offset to scene units: 540 with windowWidth 1080 and viewWidth 2 gives 1.0.
    // An int divided by a float is float division, so nothing is truncated.
    return (x / this.windowWidth) * this.viewWidth;
  }
  
  /**
   * ディスプレイ座標系に変換
   * @param x x座標
   * @param isUV ratioYを使うか（falseならratioX）
   * @param isPlus シーンの右端を差し引くか
   */
  public float getCoordinateX(int x, boolean isUV, boolean isPlus) {
    // Multiplies by ratioY when isUV is true and by ratioX otherwise, then subtracts viewRight if
    // asked. With the numbers above, a ratio of 1 and viewRight 1, x 540 maps to 0.
    return isUV ? getCoordinateX(x) * this.ratioY - (isPlus ? this.viewRight : 0.0f) : getCoordinateX(x) * this.ratioX - (isPlus ? this.viewRight : 0.0f);
  }
  
  /**
   * ディスプレイ座標系に変換
   * @param y y座標
   */
  public float getCoordinateY(int y) {
    return (y / this.windowHeight) * this.viewHeight;
  }
  
  /**
   * ディスプレイ座標系に変換
   * @param y y座標
   * @param isUV 未使用
   * @param isPlus シーンの上端を差し引くか
   */
  public float getCoordinateY(int y, boolean isUV, boolean isPlus) {
    // Negated because screen y grows downward while scene y grows upward. With windowHeight 1080,
    // viewHeight 2, ratioY 1 and viewTop 1, y 540 gives -(1 - 1) = 0 and y 0 gives 1.
    return (-1) * (getCoordinateY(y) * this.ratioY - (isPlus ? this.viewTop : 0.0f));
  }
 
  /**
   * Blending is switched off again afterwards so that later drawing starts with blending disabled;
   * subclasses that need another blend mode override this method.
   */
  public void draw(GL10 gl) {
    // ブレンド有効
    gl.glEnable(GL10.GL_BLEND);
    // ブレンド方法の指定（OpenGLデフォルト指定）
    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    // テクスチャ描画
    drawTexture(gl);
    // ブレンド無効
    gl.glDisable(GL10.GL_BLEND);
  }
  
  public void drawTexture(GL10 gl) {
    // Width and height are multiplied by size, so size 2 doubles the quad; the texture name comes
    // from the current frame, so both frame indices must be in range.
    GraphicUtil.drawTexture(gl, this.x, this.y, drawWidth * size, drawHeight * size, textureMatrix[this.texFrameY][this.texFrameX], u, v, texUnitWidth, texUnitHeight, r, g, b, a);
  }
 
  @Override
  public int compareTo(Texture another) {
    // Orders ascending by zIndex, so a sort puts SKY (0) first and PARTICLE (500) last;
    // Integer.compare avoids the overflow a subtraction could give.
    return Integer.compare(zIndex, another.zIndex);
  }

}
