/*
 * Static values shared by every engine and thread: the reference layout size, frame timing, the
 * chosen hour and costume, preference flags, and the screen and view bounds. FallLife sets these
 * during scene setup and reads them when drawing and when mapping touches.
 */
package alnorio.y.falllife;

import android.content.SharedPreferences;

import java.util.Random;

public class Global {

    /**
     * Reference layout size; ratioX and ratioY are the real screen size divided by these.
     */
    public static final float baseWidth = 720.0f;
    public static final float baseHeight = 1280.0f;

    public static float ratioX;
    public static float ratioY;

    /**
     * 20 fps and 50 ms until initialize sets the rate for the hour.
     */
    public static long MIN_FRAME_TIME = 1000/20;
    public static int FPS = 20;
    public static boolean isDebuggable;
    public static int scenePattern;
    public static int displayMode = 0;

    public static int currentHour;

    public static int upgrade;                      // アップグレードフラグ
    public static boolean live;                     // ライブ背景フラグ
    public static boolean liveParticle;             // パーティクル表示フラグ
    public static boolean updateImage = false;      // 画像の再読み込みが必要な時にtrue
    public static String timeRange;                 // 設定された時間帯

    public static int rotation = 0;
    public static int windowWidth = 0;
    public static int windowHeight = 0;

    /**
     * Horizontal view bounds; the vertical ones are derived from these and the aspect ratio.
     */
    public static float viewLeft = -1;
    public static float viewRight = 1;
    public static float viewTop;
    public static float viewBottom;
    public static float viewWidth;
    public static float viewHeight;

    public static boolean nextDay;
    public static float aspectRatio;
    public static boolean scrollviewTop;
    public static Random rand;
    public static int aCostume = 1;
    public static SharedPreferences prf;

}
