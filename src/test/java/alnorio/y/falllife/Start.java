/*
 * Starts the wallpaper through WallpaperHost on real time and prints the chosen hour, FPS, costume
 * and rendering state. It double-taps the first character and then hides and reshows the engine
 * with Global.updateImage set, which makes the scene reload. The second entry point opens the
 * settings activity and prints each top-level entry with its summary, marking any that are
 * disabled.
 */
package alnorio.y.falllife;

import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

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
        // Sends the app's Log output to standard output.
        ShadowLog.stream = System.out;
        WallpaperHost host = new WallpaperHost().start();
        FallLife service = host.service;
        System.out.println("scene: hour " + Global.currentHour + ", FPS " + Global.FPS + ", costume "
            + Global.aCostume + ", " + service.renderingState);
        Thread.sleep(1000);
        alnorio.y.falllife.character.Character chara = host.scene().characters[0];
        // The tap is skipped when the character has no loaded textures.
        if (chara.textureMatrix != null) {
            System.out.println("double tap on " + chara.name + " at " + chara.x + "," + chara.y);
            host.doubleTap(chara.x, chara.y);
            System.out.println(chara.name + " now shows row " + chara.texFrameY);
        }
        Thread.sleep(1000);
        host.engine.onVisibilityChanged(false);
        Thread.sleep(300);
        System.out.println("settings changed: Global.updateImage = true");
        // The flag is set while the engine is hidden, so showing it again reloads the scene.
        Global.updateImage = true;
        host.engine.onVisibilityChanged(true);
        Thread.sleep(1000);
        // Ends the engine and its render thread.
        host.stop();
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
