package alnorio.y.falllife;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * Drives FallLife the way Android does: the service, one engine with its own surface holder, and
 * the render thread running on real time. A second host on the same service is a second engine,
 * as the picker's preview beside the home screen's.
 */
class WallpaperHost {

    final FallLife service;
    final WallpaperService.Engine engine;
    final SurfaceHolder holder;

    WallpaperHost() {
        this(Robolectric.setupService(FallLife.class));
    }

    WallpaperHost(FallLife service) {
        this.service = service;
        engine = service.onCreateEngine();
        holder = engine.getSurfaceHolder();
    }

    FallLife.GLEngineSurface thread() {
        return ReflectionHelpers.getField(engine, "gl");
    }

    /** The scene that this engine's render thread draws. */
    RenderManager scene() {
        return thread().render.renderManager;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("alnorio.y.falllife_preferences", Context.MODE_PRIVATE);
    }

    /** Creates the surface at 720x1280, shows it and waits until the scene renders. */
    WallpaperHost start() {
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 720, 1280);
        engine.onVisibilityChanged(true);
        await(() -> service.renderingState == FallLife.RenderingState.RENDERING
            || service.renderingState == FallLife.RenderingState.STOPPED);
        return this;
    }

    /** Two taps through the engine at the scene point x,y (view units). */
    void doubleTap(float x, float y) {
        float px = (x + Global.viewRight) * Global.windowWidth / Global.viewWidth;
        float py = (Global.viewTop - y) * Global.windowHeight / Global.viewHeight;
        tap(px, py, 1000);
        tap(px, py, 1150);
    }

    private void tap(float px, float py, long down) {
        engine.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, px, py, 0));
        engine.onTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, px, py, 0));
    }

    /** Hides the engine, waits until its render thread is suspended and returns its scene. */
    RenderManager hide() {
        Thread thread = thread();
        engine.onVisibilityChanged(false);
        await(() -> thread.getState() == Thread.State.WAITING);
        return scene();
    }

    void stop() {
        engine.onVisibilityChanged(false);
        engine.onSurfaceDestroyed(holder);
        engine.onDestroy();
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
