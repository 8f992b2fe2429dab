package alnorio.y.falllife;

import android.graphics.PixelFormat;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the wallpaper (or opens its settings screen) in Robolectric, the way Android
 * does, and prints the app's log. Run through the README's commands, not by plain mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void wallpaper() throws Exception {
        ShadowLog.stream = System.out;
        FallLife service = Robolectric.setupService(FallLife.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 720, 1280);
        engine.onVisibilityChanged(true);
        Thread.sleep(1500);
        System.out.println("hour " + Global.currentHour + ", FPS " + Global.FPS + ", state " + service.renderingState);
        engine.onVisibilityChanged(false);
        Thread.sleep(300);
        Global.updateImage = true;
        engine.onVisibilityChanged(true);
        Thread.sleep(1000);
        engine.onVisibilityChanged(false);
        engine.onSurfaceDestroyed(holder);
        engine.onDestroy();
    }

    @Test
    public void settings() {
        ShadowLog.stream = System.out;
        Setting activity = Robolectric.buildActivity(Setting.class).setup().get();
        PreferenceScreen screen = ((PreferenceFragment) activity.getFragmentManager()
            .findFragmentById(android.R.id.content)).getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference pref = screen.getPreference(i);
            System.out.println(pref.getTitle() + ": " + pref.getSummary()
                + (pref.isEnabled() ? "" : " (disabled)"));
        }
    }
}
