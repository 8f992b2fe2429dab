/*
 * Drives FallLife's GLEngineRender on a Robolectric service, with a RecordingGL in place of a real
 * surface. build commits the time setting and calls onSurfaceChanged at 720x1280, which builds the
 * RenderManager each test reads. frame draws one frame and returns a copy of the draws recorded
 * for it. The checks cover layer order, clock placement, hour and FPS for each time range,
 * particle switching, the touch box, the tap pause, the daily costume choice, and GraphicUtil's
 * digit layout and failed loads.
 */
package alnorio.y.falllife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import alnorio.y.falllife.RecordingGL.Draw;
import alnorio.y.falllife.character.Character;

/**
 * The rules the scene rests on, through FallLife's GLEngineRender on a recording GL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RenderTest {

    private final RecordingGL rec = new RecordingGL();
    private FallLife service;
    private FallLife.GLEngineRender render;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        service = Robolectric.setupService(FallLife.class);
        render = service.new GLEngineRender();
        // This is the same preferences file the settings screen writes and the wallpaper reads.
        prefs = WallpaperHost.prefs(service);
    }

    private RenderManager build(String time) {
        // The value is committed before onSurfaceChanged, because the scene is built there.
        prefs.edit().putString("time", time).commit();
        render.onSurfaceChanged(rec.gl, 720, 1280);
        return render.renderManager;
    }

    private List<Draw> frame() {
        rec.draws.clear();
        render.onDrawFrame(rec.gl, 16L);
        // The list is copied, so the clear at the start of the next frame cannot empty what was
        // returned.
        return new ArrayList<>(rec.draws);
    }

    @Test
    public void clockIsDrawnOnTopAtTheSetPosition() {
        // Each pair holds a clock_position value and the height expected for the colon: -4 gives
        // 0.6 and 0 gives 0.8.
        for (String[] position : new String[][] {{"-4", "0.6"}, {"0", "0.8"}}) {
            prefs.edit().putString("clock_position", position[0]).commit();
            build("8:00~9:00");
            List<Draw> draws = frame();
            // The clock's texture is the one drawn last. first finds where it starts, so first > 0
            // means the scene was drawn beneath it.
            int clock = draws.get(draws.size() - 1).texture();
            int first = 0;
            while (draws.get(first).texture() != clock) first++;
            assertTrue(first > 0);
            assertTrue(draws.subList(first, draws.size()).stream().allMatch(d -> d.texture() == clock));
            // The colon comes first, at the height the setting gives.
            assertEquals(Float.parseFloat(position[1]), draws.get(first).y(), 1e-5f);
        }
    }

    @Test
    public void layersAreDrawnInZOrder() {
        RenderManager scene = build("8:00~9:00");
        Character ayame = scene.characters[0];
        // The expected order is sky, background, Ayame's current frame, then foreground.
        int[] expected = {scene.sky.textureMatrix[0][0], scene.background.textureMatrix[0][0],
            ayame.textureMatrix[ayame.texFrameY][ayame.texFrameX], scene.foreground.textureMatrix[0][0]};
        List<Draw> draws = frame();
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], draws.get(i).texture());
        }
    }

    @Test
    public void timeRangeSetsHourAndFpsByParticleSetting() {
        String[] ranges = {"6:00~7:00", "7:00~8:00", "8:00~9:00", "9:00~11:00", "11:00~12:00",
            "12:00~13:00", "13:00~14:00", "14:00~16:00", "16:00~17:00", "17:00~18:00", "18:00~19:00",
            "19:00~20:00", "20:00~21:00", "21:00~22:00", "22:00~6:00"};
        // The range that wraps past midnight, 22:00~6:00, maps to hour 0.
        int[] hours = {6, 7, 8, 9, 11, 12, 13, 14, 16, 17, 18, 19, 20, 21, 0};
        int[] fpsWithParticles = {5, 5, 15, 5, 25, 25, 25, 25, 25, 20, 5, 25, 5, 5, 5};
        int[] fpsWithout = {5, 5, 15, 5, 20, 5, 20, 10, 10, 20, 5, 10, 5, 5, 5};
        for (boolean particle : new boolean[] {true, false}) {
            prefs.edit().putBoolean("particle", particle).commit();
            for (int i = 0; i < ranges.length; i++) {
                build(ranges[i]);
                int fps = particle ? fpsWithParticles[i] : fpsWithout[i];
                assertEquals(ranges[i], hours[i], Global.currentHour);
                assertEquals(ranges[i] + " particle " + particle, fps, Global.FPS);
                // The frame time is the integer 1000/fps, so 15 fps gives 66 ms.
                assertEquals(1000 / fps, Global.MIN_FRAME_TIME);
            }
        }
        build("AUTO");
        // AUTO takes its hour from the device clock.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Global.currentHour);
    }

    @Test
    public void particleOffBuildsNoLeavesSplashesOrSteamAndStillsTheWaterfall() {
        for (String time : new String[] {"13:00~14:00", "19:00~20:00", "16:00~17:00"}) {
            for (boolean particle : new boolean[] {true, false}) {
                prefs.edit().putBoolean("particle", particle).commit();
                build(time);
                // Particle systems draw with GL_TRIANGLES and every quad draws with
                // GL_TRIANGLE_STRIP. The filter therefore counts particle batches, one when
                // particles are on and none when they are off.
                long particles = frame().stream().filter(d -> d.mode() == GL10.GL_TRIANGLES).count();
                assertEquals(time + " particle " + particle, particle ? 1 : 0, particles);
            }
        }
        // This reads the scene from the last build, 16:00~17:00 with particles off.
        assertFalse(render.renderManager.waterFall.isLive);
    }

    @Test
    public void touchHitsOnlyInsideTheCharacterBox() {
        RenderManager scene = build("8:00~9:00");
        Character ayame = scene.characters[0];
        // The hit box reaches half the drawn size out from the character's centre.
        float right = ayame.x + ayame.drawWidth / 2, top = ayame.y + ayame.drawHeight / 2;
        // Both touches fall 0.01 outside an edge, so neither one changes the row.
        scene.touch(right + 0.01f, ayame.y);
        scene.touch(ayame.x, top + 0.01f);
        assertEquals(0, ayame.texFrameY);
        scene.touch(right - 0.01f, top - 0.01f);
        assertEquals(1, ayame.texFrameY);
    }

    @Test
    public void tapPausesForItsTimeThenScrollingAndWalkingResume() {
        RenderManager scene = build("8:00~9:00");
        Character ayame = scene.characters[0];
        scene.touch(ayame.x, ayame.y);
        float u = scene.background.u;
        // After two 1000 ms updates the pause still holds. After four, scrolling has resumed and
        // the walking row is back.
        scene.update(1000);
        scene.update(1000);
        assertEquals(u, scene.background.u, 0f);
        assertEquals(1, ayame.texFrameY);
        scene.update(1000);
        scene.update(1000);
        assertTrue(scene.background.u > u);
        assertEquals(0, ayame.texFrameY);
    }

    @Test
    public void randomCostumeChangesOnlyOnANewDay() {
        // The stored costume is 0 and the stored day is 0, so the first build picks a costume
        // other than the preset 2. The second build falls on the same day and keeps that pick.
        Global.aCostume = 2;
        prefs.edit().putInt("aCostume", 0).putInt("today", 0).commit();
        build("8:00~9:00");
        int picked = Global.aCostume;
        assertNotEquals(2, picked);
        build("8:00~9:00");
        assertEquals(picked, Global.aCostume);
    }

    @Test
    public void numbersAreZeroPaddedAndCentred() {
        GraphicUtil.drawNumbers(rec.gl, 0f, 0.5f, 0.1f, 0.2f, 9, 7, 2, 1f, 1f, 1f, 1f);
        // The digits are 0 and 7: the 0 sits at -0.05 with cell 0,0 and the 7 sits at 0.05 with
        // cell 0.4,0.2.
        assertEquals(new Draw(9, GL10.GL_TRIANGLE_STRIP, -0.05f, 0.5f, 0f, 0f), rec.draws.get(0));
        assertEquals(new Draw(9, GL10.GL_TRIANGLE_STRIP, 0.05f, 0.5f, 0.4f, 0.2f), rec.draws.get(1));
    }

    @Test
    public void unknownResourceGivesNoTexture() {
        assertEquals(0, GraphicUtil.loadTexture(rec.gl, service.getResources(), 0));
    }
}
