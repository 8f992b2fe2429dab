/*
 * Runs an OpenGL ES live wallpaper in which each engine, once its surface exists, starts its own
 * thread that sets up EGL, reads the display size and preferences into Global, and loops drawing
 * frames at a rate picked from the hour. Engine callbacks steer that thread. Visibility sets or
 * clears a suspend flag the loop waits on, surface destruction stops and joins it, and double taps
 * pass view-space coordinates to the scene. In the loop a state machine goes from INITIALIZING
 * through ten RENDERING_INIT frames to RENDERING or STOPPED. It falls back to INITIALIZING when
 * the screen height changes, the hour moves in AUTO mode, or an image update is requested.
 * renderingState, display, realSize, checkSize and all of Global are shared by every engine's
 * thread.
 */
package alnorio.y.falllife;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.util.Random;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class FallLife extends WallpaperService {

    static int disMode = 0;

    /**
     * Current phase of the draw loop; it sits on the service, so every engine's thread reads and
     * writes this one value.
     */
    public RenderingState renderingState;
    /**
     * Filled with the display's real size on each loop pass and compared with realSize to notice a
     * turn of the screen.
     */
    Point checkSize;
    /**
     * Real display size recorded at the last scene setup; its y is the value checkSize.y is
     * compared against.
     */
    Point realSize;
    /**
     * Set by GLEngineRender.onSurfaceChanged; while it is null the loop skips the size check.
     */
    Display display;
    Resources res;
    WindowManager wm;

    /**
     * Draw loop phases: INITIALIZING rebuilds the scene, RENDERING_INIT draws ten frames, then
     * RENDERING keeps drawing if live is on, while PAUSED and STOPPED draw nothing.
     */
    public enum RenderingState {
        INITIALIZING,           // 初期化
        RENDERING_INIT,         // 初期図面描画
        RENDERING,              // 通常描画
        PAUSED,                 // 一時停止状態
        STOPPED,                // 描画停止状態（ライブオブジェクトを含む背景シーンのみ描画時）
    }

    public void log(String str){
        Log.d("ミニキャラの秋", str);
    }

    @Override
    public Engine onCreateEngine() {
        // The system may ask for more than one engine, for example for a preview, so several
        // GLEngines and threads can run at once.
        return new GLEngine();
    }

    /**
     * Ties the wallpaper callbacks to one GLEngineSurface thread: made when the surface appears,
     * suspended and woken with visibility, and stopped when the surface goes.
     */
    public class GLEngine extends Engine {

        private GestureDetector gesDetect;
        private final GestureDetector.SimpleOnGestureListener onGestureListener
            = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                // Uses the point stored by onTouchEvent, which is already in view space, rather
                // than this event's raw pixels.
                gl.render.renderManager.touch(touchX, touchY);
                return super.onDoubleTapEvent(event);
            }
        };
        /**
         * Null before onSurfaceCreated and after onSurfaceDestroyed; the visibility and size
         * callbacks expect it to be set.
         */
        private GLEngineSurface gl = null;
        /**
         * Last touch point in view coordinates, with y growing upward.
         */
        public float touchX, touchY;


        public GLEngine() {
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {

            log("GLEngine onCreate");

            super.onCreate(surfaceHolder);
            // Without this the engine's onTouchEvent is not called, and the gesture detector gets
            // no input.
            setTouchEventsEnabled(true);

            gesDetect = new GestureDetector(
                FallLife.this.getApplicationContext(),
                onGestureListener);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            log("onVisibilityChanged visible=" + visible);
            super.onVisibilityChanged(visible);
            // On show, onResume first registers an unlock receiver if the keyguard is up, then
            // myResume clears the flag and wakes the loop. On hide only the flag is set, and the
            // loop parks at its next pass.
            if(visible) {
                gl.onResume();
                gl.myResume();
            } else {
                gl.onPause();
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            log("GLEngine onSurfaceCreated");
            super.onSurfaceCreated(surfaceHolder);

            // A new thread per surface, named with its creation time in milliseconds, which run
            // puts in its log lines to tell threads apart.
            gl = new GLEngineSurface(getSurfaceHolder());
            gl.setName(""+System.currentTimeMillis());
            // EGL setup happens inside run, so the context is made current on the drawing thread
            // itself.
            gl.start();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            log("GLEngine onSurfaceChanged");
            super.onSurfaceChanged(surfaceHolder, format, width, height);
            // Passed to render.onSurfaceChanged, which sizes the viewport from the display's real
            // size rather than from these values.
            gl.windowWidth = width;
            gl.windowHeight = height;
            // Acted on only when the thread next comes out of suspension, where the flag is
            // checked.
            Global.updateImage = true;
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            log("GLEngine onSurfaceDestroyed");
            super.onSurfaceDestroyed(surfaceHolder);
            if(gl != null) {
                // This joins the thread, so the textures and EGL objects are gone when it returns;
                // nulling gl makes a repeat call skip this.
                gl.onDestroy();
                gl = null;
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event){

            // Scales pixels by viewWidth/windowWidth and then subtracts viewRight. E.g. with view
            // -1..1 (width 2) on a 720-wide screen, x=540 gives 540*2/720-1 = 0.5.
            touchX = event.getX() * (Global.viewWidth / Global.windowWidth) - Global.viewRight;
            touchY = event.getY() * (Global.viewHeight / Global.windowHeight) - Global.viewTop;
            // Flips y so it matches the upward projection. E.g. on 720x1280, viewTop ≈ 1.78: y=0
            // gives 0-1.78, flipped to 1.78, the top edge.
            touchY *= -1;
            // The point is stored first, so a double tap read from this event uses this event's
            // position.
            gesDetect.onTouchEvent(event);
        }
    }
    /**
     * Drawing thread for one engine surface, owning its EGL display, context and window surface.
     * run creates them, loops drawing and disposes them. onPause, myResume and onDestroy, called
     * from the engine's thread, steer it through threadSuspended and destroy.
     */
    public class GLEngineSurface extends Thread {
        // Each engine's thread has its own flag, so hiding one engine does not stop another.
        boolean threadSuspended = false;
        // Each engine's thread builds and draws its own scene, with textures of its own context.
        final GLEngineRender render = new GLEngineRender();
        /**
         * Set under this object's lock by onDestroy; the loop ends at its next check.
         */
        private boolean destroy = false;
        /**
         * Frames drawn since the last INITIALIZING; reaching 10 ends RENDERING_INIT.
         */
        private int	initDrawCount = 0;
        private boolean initDraw = false;
        /**
         * Milliseconds since the last drawn frame, also handed to the scene as its time step.
         */
        private long frameTime = 0;
        /**
         * Time of the last drawn frame, or of waking from suspension.
         */
        private long startTime = 0;
        private long endTime = 0;
        /**
         * What is left of the frame period after a pass. When a frame runs late it is negative,
         * Thread.sleep throws, and the catch swallows it.
         */
        private long sleepTime = 0;

        private EGL10 egl;
        private EGLContext eglContext = null;
        private EGLDisplay eglDisplay = null;
        private EGLSurface eglSurface = null;
        private EGLConfig eglConfig = null;
        private SurfaceHolder holder;
        protected GL10 gl10 = null;
        /**
         * -1 until the engine's onSurfaceChanged stores the surface size.
         */
        private int	windowWidth = -1;
        private int	windowHeight = -1;

        public GLEngineSurface(SurfaceHolder holder) {
            this.holder = holder; }

        /**
         * Each step logs and returns on failure, leaving the fields after it unset; success ends
         * with the context current on the calling thread, so this must run on this thread.
         */
        private void initialize() {
            egl = (EGL10) EGLContext.getEGL();
            eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            if (!egl.eglInitialize(eglDisplay, version)) {
                log("!eglInitialize");
                return; // Failure
            }
            EGLConfig[] configs = new EGLConfig[1];
            int[] num_config = new int[1];
            // A list holding only the terminator places no limits, and the first config returned
            // is taken.
            int[] configSpec = new int[] {
                    EGL10.EGL_NONE
            };
            if (!egl.eglChooseConfig(eglDisplay, configSpec, configs, 1, num_config)) {
                log("!eglChooseConfig");
                return; // Failure
            }
            eglConfig = configs[0];
            // No attribute list, so the context gets the default client version 1, matching the
            // GL10 calls made here.
            eglContext = egl.eglCreateContext(
                    eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, null);
            if(eglContext == EGL10.EGL_NO_CONTEXT) {
                log("glContext == EGL10.EGL_NO_CONTEXT");
                return; // Failure
            }
            egl.eglMakeCurrent(
                    eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, holder, null);
            if (eglSurface == EGL10.EGL_NO_SURFACE) {
                log("glSurface == EGL10.EGL_NO_SURFACE");
                return; // Failure
            }
            gl10 = (GL10)eglContext.getGL();
            if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                log("!eglMakeCurrent");
                return; // Failure
            }
        }
        /**
         * Frees in reverse order of creation: unbind, surface, context, then display. A step is
         * skipped if its object was never made, and the nulling makes a second call do nothing.
         */
        private void dispose() {
            if (eglSurface != null) {
                egl.eglMakeCurrent(
                        eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(eglDisplay, eglSurface);
                eglSurface = null;
            }
            if (eglContext != null) {
                egl.eglDestroyContext(eglDisplay, eglContext);
                eglContext = null;
            }
            if (eglDisplay != null) {
                egl.eglTerminate(eglDisplay);
                eglDisplay = null;
            }
        }
        @Override
        public void run() {

            String curThreadName = Thread.currentThread().getName();
            log("run:" + curThreadName );

            // The scene is built once here, and because the state is then set to INITIALIZING, the
            // first pass builds it again.
            initialize();
            render.onSurfaceChanged(gl10, windowWidth, windowHeight);

            // Allocated once, since getRealSize fills a given Point.
            checkSize = new Point(0, 0);
            renderingState = RenderingState.INITIALIZING;

            startTime = System.currentTimeMillis();
            while(destroy == false) {

                if(display != null) {
                    display.getRealSize(checkSize);
                    // A different height means the screen turned, e.g. 720 against 1280, so the
                    // scene is rebuilt, which records the new size in realSize.
                    if (realSize.y != checkSize.y) {
                        log("rotate:" + curThreadName);
                        initDrawCount = 0;
                        renderingState = RenderingState.INITIALIZING;
                    }
                }

                // 休憩処理(壁紙が見えてない時の処理)
                while(threadSuspended == true) {
                    log("休憩:" + curThreadName);
                    synchronized(this) {
                        try {
                            // The flag is checked again under the lock, so a myResume that came
                            // before this point is not missed; the loop condition is checked
                            // again after every wake-up.
                            if (threadSuspended) wait();
                        } catch(InterruptedException e) {
                            // 例外が出ても続行
                        }
                    }
                    // 再開された場合、時刻が変わっていれば読み込み直す
                    Date date = new Date();
                    // In AUTO mode a new wall-clock hour means a new scene and frame rate; e.g.
                    // hidden at 10:50 and shown at 11:05 compares 10 with 11 and rebuilds.
                    if (Global.timeRange.equals("AUTO") && Global.currentHour != date.iHour) {
                        renderingState = RenderingState.INITIALIZING;
                    }
                    // 画像更新の要求があれば読み込み直す
                    if (Global.updateImage == true) {
                        renderingState = RenderingState.INITIALIZING;
                        // Cleared here so one request causes one rebuild.
                        Global.updateImage = false;
                    }

                    log("再開 " + renderingState + ":" + curThreadName + " range:" + Global.timeRange + " hour1:" + Global.currentHour  + " hour2:" + date.iHour);

                    // Restarting the clock keeps the suspended time out of frameTime, so the first
                    // frame after waking does not take one huge step.
                    startTime = System.currentTimeMillis();
                }

                // 描画処理
                endTime	= System.currentTimeMillis();
                frameTime = endTime - startTime;

                switch(renderingState) {
                    case INITIALIZING:			// 初期化
                        log("INITIALIZING:" + curThreadName);
                        // Re-reads the display, preferences and hour, frees the old textures and
                        // builds a new RenderManager.
                        render.onSurfaceChanged(gl10, windowWidth, windowHeight);
                        initDrawCount = 0;
                        renderingState = RenderingState.RENDERING_INIT;
                        break;
                    case RENDERING_INIT:		// 初期図面描画
                        // A frame is drawn only once a full period has passed. E.g. at 20 fps
                        // MIN_FRAME_TIME is 50, so a pass 30 ms after the last frame draws nothing
                        // and sleeps 20 ms.
                        if(frameTime >= Global.MIN_FRAME_TIME) {
                            render.onDrawFrame(gl10, frameTime);
                            egl.eglSwapBuffers(eglDisplay, eglSurface);
                            initDrawCount += 1;
                            // Ten frames are drawn even with live off; after that STOPPED draws no
                            // more.
                            if(initDrawCount >= 10) {
                                if(Global.live == true) {
                                    renderingState = RenderingState.RENDERING;
                                } else {
                                    renderingState = RenderingState.STOPPED;
                                }
                            }
                            // Only a drawn frame moves the clock, so frameTime keeps growing
                            // across passes that skip drawing.
                            startTime = endTime;
                        }
                        sleepTime = Global.MIN_FRAME_TIME - frameTime;
                        break;
                    case RENDERING:				// 通常描画
                        if(frameTime >= Global.MIN_FRAME_TIME) {
                            render.onDrawFrame(gl10, frameTime);
                            egl.eglSwapBuffers(eglDisplay, eglSurface);
                            startTime = endTime;
                        }

                        sleepTime = Global.MIN_FRAME_TIME - frameTime;
                        break;
                    case PAUSED:				// 一時停止状態
                        break;
                    case STOPPED:				// 描画停止状態（ライブオブジェクトを含む背景シーンのみ描画時）
                        break;
                    default:
                        break;
                }
                try {
                      Thread.sleep(sleepTime);
                      // Reached only after a normal sleep, so a state that leaves sleepTime alone
                      // does not sleep on the next pass.
                      sleepTime = 0;
                 } catch(Exception e) {
                      // 例外が出ても続行
                 }
            }
            renderingState = RenderingState.INITIALIZING;
            // The textures are freed here, on the thread whose context holds them, once it no
            // longer draws.
            TextureManager.deleteAll(gl10);
            dispose();
            log("dispose  destroy = " + destroy + ":" + curThreadName);
       }

        public void onPause() {
            log("GLEngineSurface onPause");
            // Only sets the flag; run sees it at the top of its next pass, so one more frame may
            // still be drawn.
            threadSuspended = true;
        }

        /**
         * Runs on the engine's thread when the wallpaper shows and does not wake the loop;
         * myResume does. With the keyguard up it registers a one-shot receiver for
         * ACTION_USER_PRESENT.
         */
        public void onResume() {
            log("GLEngineSurface onResume");

            KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            if (km.inKeyguardRestrictedInputMode()) {
                //スクリーンロック画面が有効
                log("スクリーンロック");
                // スクリーンロックが解除された事を受け取るレシーバー
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_USER_PRESENT);
                registerReceiver(receiver, intentFilter);
                receiverRegistered = true;
            } else {
                //スクリーンロック画面が無効に設定されているか、解除されている時の処理
                log("スクリーンロック解除");
            }
        }

        /**
         * Synchronized because notify needs this object's monitor, the same one run waits on.
         */
        public synchronized void myResume() {
            log("GLEngineSurface myResume");
            threadSuspended = false;
            notify();
        }

        /**
         * Sets destroy and then wakes the thread so a waiting loop sees the flag. It drops the
         * unlock receiver if it is still registered, and join waits for run to finish.
         */
        public void onDestroy() {
            synchronized(this) {
                destroy = true;
            }
            myResume();
            if (receiverRegistered) {
                unregisterReceiver(receiver);
            }

            try {
                // Blocks until run has freed its textures and disposed its EGL objects.
                join();
            } catch(InterruptedException e) {
                // Restores the interrupt status that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
            log("onDestroy");
        }

        // イベントを受け取るレシーバー
        private UnLockReceiver receiver = new UnLockReceiver();
        /**
         * Lets onDestroy and onReceive unregister only a receiver that is registered.
         */
        private boolean receiverRegistered = false;

        /**
         * One-shot listener for the unlock broadcast; it removes itself on the first call.
         */
        private class UnLockReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
            //スクリーンロック画面が解除された時に呼ばれる
            log("スクリーンロックが解除された!");
            unregisterReceiver(receiver);           // 解除された時に一度だけ登録を解除
            receiverRegistered = false;
        }

        }

    }
    /**
     * Holds one thread's scene. onSurfaceChanged reads the display, preferences and date into
     * Global and sets the projection. initialize picks the hour, frame rate and costume and loads
     * textures. onDrawFrame draws the scene and mDate, then moves the scene on by the frame time.
     */
    public class GLEngineRender {
        RenderManager renderManager;
        private Date mDate;
        Context context;
        private int numberTexture;

        /**
         * The width and height arguments are not read; sizes come from the display's real size.
         */
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            log("GLEngineRender onSurfaceChanged");
            context = getApplicationContext();

            wm = (WindowManager)getSystemService(WINDOW_SERVICE);
            display = wm.getDefaultDisplay();
            Global.rotation = display.getRotation();
            realSize = new Point(0, 0);
            display.getRealSize(realSize);

            // sharedPreferenceからよく使うデータを取得
            Global.prf = getSharedPreferences("alnorio.y.falllife_preferences", Context.MODE_PRIVATE);
            Global.upgrade = Global.prf.getInt("upgrade",0);
            Global.live = Global.prf.getBoolean("live",true);
            Global.liveParticle = Global.prf.getBoolean("particle",true);

            Global.windowWidth = realSize.x;
            Global.windowHeight = realSize.y;
            Global.aspectRatio = (float)realSize.x / realSize.y;
            Global.ratioX = realSize.x / Global.baseWidth;
            Global.ratioY = realSize.y / Global.baseHeight;
            // The view spans -1..1 across and ±1/aspectRatio down, keeping units square. E.g.
            // 720x1280 gives aspectRatio 0.5625, viewTop ≈ 1.78 and viewHeight ≈ 3.56; 1280x720
            // gives viewTop 0.5625.
            Global.viewTop    = Global.viewRight / Global.aspectRatio;
            Global.viewBottom = -Global.viewTop;
            Global.viewWidth  = Global.viewRight - Global.viewLeft;
            Global.viewHeight = Global.viewTop - Global.viewBottom;

            // 時刻を取得
            mDate = new Date();
            // 処理切替え用のフラグ（前回処理した日と今日を比較する）
            if (mDate.iDay != Global.prf.getInt("today",0)) {
                log("Next day");
                Global.nextDay = true;
                SharedPreferences.Editor editor = Global.prf.edit();
                editor.putInt("today", mDate.iDay);
                editor.commit();
            }
            else {
                Global.nextDay = false;
            }

            // 縦長なら0、横長なら1
            if (realSize.y >= realSize.x) {
                Global.displayMode = 0;
            } else {
                Global.displayMode = 1;
            }

            initialize(gl);
            gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            gl.glViewport(0, 0, realSize.x, realSize.y);

            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadIdentity();
            // Matches the view bounds computed above, so view units map straight onto the
            // viewport.
            gl.glOrthof(Global.viewLeft, Global.viewRight, Global.viewBottom, Global.viewTop, 0.5f, -0.5f);
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadIdentity();

        }

        // ゲームの初期化
        public void initialize(GL10 gl){
            // 設定メニューから処理を取得
            Global.timeRange = Global.prf.getString("time","AUTO");
            // 時刻設定読み込み
            switch (Global.timeRange) {
                case "6:00~7:00":
                    Global.currentHour = 6;
                    break;
                case "7:00~8:00":
                    Global.currentHour = 7;
                    break;
                case "8:00~9:00":
                    Global.currentHour = 8;
                    break;
                case "9:00~11:00":
                    Global.currentHour = 9;
                    break;
                case "11:00~12:00":
                    Global.currentHour = 11;
                    break;
                case "12:00~13:00":
                    Global.currentHour = 12;
                    break;
                case "13:00~14:00":
                    Global.currentHour = 13;
                    break;
                case "14:00~16:00":
                    Global.currentHour = 14;
                    break;
                case "16:00~17:00":
                    Global.currentHour = 16;
                    break;
                case "17:00~18:00":
                    Global.currentHour = 17;
                    break;
                case "18:00~19:00":
                    Global.currentHour = 18;
                    break;
                case "19:00~20:00":
                    Global.currentHour = 19;
                    break;
                case "20:00~21:00":
                    Global.currentHour = 20;
                    break;
                case "21:00~22:00":
                    Global.currentHour = 21;
                    break;
                case "22:00~6:00":
                    Global.currentHour = 0;
                    break;
                case "AUTO":
                    Global.currentHour = mDate.iHour;
                    break;
            }

            Global.upgrade = 1;
            // ライブ背景が無い場合時間帯をセットし直す
            if (Global.upgrade == 0) {
                if(Global.currentHour >= 6 && Global.currentHour < 12) {
                    Global.currentHour = 8;
                }
                else if(Global.currentHour >= 12 && Global.currentHour < 18) {
                    Global.currentHour = 16;
                }
                else if(Global.currentHour >= 18 && Global.currentHour < 22) {
                    Global.currentHour = 20;
                }
                else
                    Global.currentHour = 0;
            }

            // 時間帯に応じてＦＰＳを設定
            if (Global.currentHour >= 6 && Global.currentHour < 7) {
                Global.FPS = 5;
            } else if (Global.currentHour >= 7 && Global.currentHour < 8) {
                Global.FPS = 5;
            } else if (Global.currentHour >= 8 && Global.currentHour < 9) {
                Global.FPS = 15;
            } else if (Global.currentHour >= 9 && Global.currentHour < 11) {
                Global.FPS = 5;
            } else if (Global.currentHour >= 11 && Global.currentHour < 12) {
                if(Global.liveParticle == true)
                    Global.FPS = 25;
                else
                    Global.FPS = 20;
            } else if (Global.currentHour >= 12 && Global.currentHour < 13) {
                if(Global.liveParticle == true)
                    Global.FPS = 25;
                else
                    Global.FPS = 5;
            } else if (Global.currentHour >= 13 && Global.currentHour < 14) {
                if(Global.liveParticle == true)
                    Global.FPS = 25;
                else
                    Global.FPS = 20;
            } else if (Global.currentHour >= 14 && Global.currentHour < 16) {
                if(Global.liveParticle == true)
                    Global.FPS = 25;
                else
                    Global.FPS = 10;
            } else if (Global.currentHour >= 16 && Global.currentHour < 17) {
                if(Global.liveParticle == true)
                    Global.FPS = 25;
                else
                    Global.FPS = 10;
            } else if (Global.currentHour >= 17 && Global.currentHour < 18) {
                Global.FPS = 20;
            } else if (Global.currentHour >= 18 && Global.currentHour < 19) {
                Global.FPS = 5;
            } else if (Global.currentHour >= 19 && Global.currentHour < 20) {
                if(Global.liveParticle == true)
                    Global.FPS = 25;
                else
                    Global.FPS = 10;
            } else if (Global.currentHour >= 20 && Global.currentHour < 21) {
                Global.FPS = 5;
            } else if (Global.currentHour >= 21 && Global.currentHour < 22) {
                Global.FPS = 5;
            } else {
                Global.FPS = 5;
            }

            // 1フレームの表示ミリ秒数計算
            Global.MIN_FRAME_TIME	= 1000/Global.FPS;

            Random rand = new Random();
            int beforeCos = Global.aCostume;
            // 翌日で衣装が固定されていなければ、前回と異なる衣装をランダムに選ぶ
            if (Global.nextDay == true && Global.prf.getInt("aCostume",0) == 0) {
                Log.d("ミニキャラ","Cos Change = " + Global.aCostume);
                while(Global.aCostume == beforeCos){
                    Global.aCostume = rand.nextInt(4) + 1;
                }
            }
            else if (Global.prf.getInt("aCostume",0) >= 1)
                Global.aCostume = Global.prf.getInt("aCostume",0);

            // リソースを取得
            res = getApplicationContext().getResources();

            // Rebuilds on the same context run this again, so old textures are freed before new
            // ones load.
            TextureManager.deleteAll(gl);
            numberTexture = GraphicUtil.loadTexture(gl, res, R.drawable.number);
            // The scene is built for the chosen hour and costume.
            renderManager = new RenderManager( context, gl, Global.currentHour, Global.aCostume);

        }
        /**
         * Draws the scene and then mDate over it, and only then advances the scene by frameTime,
         * so the update shows on the next frame.
         */
        public void onDrawFrame(GL10 gl, Long frameTime) {
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

            renderManager.draw(gl);
            mDate.draw(gl, numberTexture);
            renderManager.update(frameTime);

        }
    }
}
