/*
 * Opens the Setting activity in Robolectric and takes the PreferenceScreen of the fragment in
 * android.R.id.content. Its list and checkbox entries are changed through setValue and setChecked,
 * the calls a tap on the screen makes. Each change is checked against the preferences file the
 * wallpaper reads, the summary the screen shows, and the side effects on Global.updateImage, the
 * stored day and whether the particle entry is enabled.
 */
package alnorio.y.falllife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings screen as the wallpaper picker opens it, changed the way the screen changes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private PreferenceScreen screen;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Global is static and outlives each test, so the flag is cleared here. That way the check
        // at 426 sees only its own change.
        Global.updateImage = false;
        Setting activity = Robolectric.buildActivity(Setting.class).setup().get();
        screen = ((PreferenceFragment) activity.getFragmentManager()
            .findFragmentById(android.R.id.content)).getPreferenceScreen();
        prefs = WallpaperHost.prefs(activity);
    }

    private ListPreference list(String key) {
        return (ListPreference) screen.findPreference(key);
    }

    private CheckBoxPreference check(String key) {
        return (CheckBoxPreference) screen.findPreference(key);
    }

    @Test
    public void opensWithItsListsCheckboxesAndSummaries() {
        // The screen holds seven top-level entries.
        assertEquals(7, screen.getPreferenceCount());
        assertEquals("AUTO", list("time_preference").getSummary());
        assertEquals("0", list("costume_preference").getSummary());
        assertTrue(list("time_trial_preference").getEntries().length > 0);
        assertTrue(list("costume_trial_preference").getEntries().length > 0);
        assertEquals("0", list("clock_position").getValue());
        assertEquals("ON", check("live_preference").getSummary());
        assertEquals("ON", check("particle_preference").getSummary());
        assertTrue(check("particle_preference").isEnabled());
    }

    @Test
    public void changeIsMirroredForTheWallpaperAndReloadsIt() {
        list("time_preference").setValue("8:00~9:00");
        // The screen's key time_preference is written through to the wallpaper's key time.
        assertEquals("8:00~9:00", prefs.getString("time", null));
        assertEquals("8:00~9:00", list("time_preference").getSummary());
        check("particle_preference").setChecked(false);
        assertFalse(prefs.getBoolean("particle", true));
        assertEquals("OFF", check("particle_preference").getSummary());
        assertTrue(Global.updateImage);
    }

    @Test
    public void costumeIsStoredByItsIndexAndRestartsTheDay() {
        prefs.edit().putInt("today", 17).commit();
        list("costume_preference").setValue("3");
        // The list value "3" is stored as the int 3. Resetting today to 0 makes the next scene
        // build treat the day as new.
        assertEquals(3, prefs.getInt("aCostume", -1));
        assertEquals(0, prefs.getInt("today", -1));
    }

    @Test
    public void liveOffDisablesParticleAndOnEnablesIt() {
        check("live_preference").setChecked(false);
        assertFalse(prefs.getBoolean("live", true));
        assertEquals("OFF", check("live_preference").getSummary());
        // While live is off, the particle checkbox cannot be changed.
        assertFalse(check("particle_preference").isEnabled());
        check("live_preference").setChecked(true);
        assertTrue(prefs.getBoolean("live", false));
        assertTrue(check("particle_preference").isEnabled());
    }

    @Test
    public void trialTimeListWritesTheSameTime() {
        // The trial list writes the same time key as the main time list.
        list("time_trial_preference").setValue("19:00~20:00");
        assertEquals("19:00~20:00", prefs.getString("time", null));
        assertEquals("19:00~20:00", list("time_trial_preference").getSummary());
    }
}
