/*
 * Runs FallLife the way Android does, through WallpaperHost and a render thread working on real
 * time. The tests cover scene building for the set hour, animation, live-off stopping, double taps
 * and the scroll pause, reloading only when something changed, a preview engine beside the home
 * screen's, the user-present receiver, rotation, the fixed costume, and teardown. Because the
 * thread updates on its own clock, results are polled with WallpaperHost.await instead of being
 * read at once.
 */
package alnorio.y.falllife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import alnorio.y.falllife.FallLife.RenderingState;
import alnorio.y.falllife.character.Character;

/**
 * The wallpaper's jobs, each through FallLife as the host drives it, with its render thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WallpaperTest {

    private WallpaperHost host;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = WallpaperHost.prefs(RuntimeEnvironment.getApplication());
        // The time is fixed at 8:00~9:00 before the host exists, which gives hour 8 and 15 fps.
        prefs.edit().putString("time", "8:00~9:00").commit();
        host = new WallpaperHost();
    }

    @After
    public void tearDown() {
        // host is null when a test has already stopped it itself, as the teardown test does.
        if (host != null) host.stop();
    }

    @Test
    public void buildsAndDrawsTheSceneOfTheSetHour() {
        host.start();
        assertEquals(8, Global.currentHour);
        assertEquals(15, Global.FPS);
        RenderManager scene = host.scene();
        assertNotEquals(0, scene.background.textureMatrix[0][0]);
        assertNotEquals(0, scene.foreground.textureMatrix[0][0]);
        assertNotEquals(0, scene.sky.textureMatrix[0][0]);
        assertNotEquals(0, scene.characters[0].textureMatrix[0][0]);
        // At 8:00 the waterfall loads no textures.
        assertNull(scene.waterFall.textureMatrix);
        assertEquals(RenderingState.RENDERING, host.service.renderingState);
    }

    @Test
    public void animatesScrollingLayersAndCharacters() {
        host.start();
        RenderManager scene = host.scene();
        float back = scene.background.u, fore = scene.foreground.u, sky = scene.sky.u;
        Character ayame = scene.characters[0];
        int frame = ayame.texFrameX;
        // Polling waits for the render thread to advance the walk frame and the three scroll
        // offsets.
        WallpaperHost.await(() -> ayame.texFrameX != frame);
        WallpaperHost.await(() -> scene.background.u > back && scene.foreground.u > fore && scene.sky.u > sky);
    }

    @Test
    public void stopsAfterTenFramesWhenLiveIsOff() {
        // With live off, the thread ends up STOPPED rather than rendering.
        prefs.edit().putBoolean("live", false).commit();
        host.start();
        assertEquals(RenderingState.STOPPED, host.service.renderingState);
    }

    @Test
    public void doubleTapOnCharacterChangesItsActionAndPausesScrolling() throws Exception {
        host.start();
        // The engine asked for touch events, without which no tap reaches it on a device.
        int flags = ReflectionHelpers.getField(host.engine, "mWindowFlags");
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        RenderManager scene = host.scene();
        Character ayame = scene.characters[0];
        // A tap a full draw height above the centre falls outside the box, so the row stays 0 and
        // scrolling goes on.
        host.doubleTap(ayame.x, ayame.y + ayame.drawHeight);
        assertEquals(0, ayame.texFrameY);
        float u = scene.background.u;
        WallpaperHost.await(() -> scene.background.u != u);

        // A tap on the centre switches to row 1 and pauses the scroll, so u is unchanged 300 ms
        // later.
        host.doubleTap(ayame.x, ayame.y);
        assertEquals(1, ayame.texFrameY);
        float paused = scene.background.u;
        Thread.sleep(300);
        assertEquals(paused, scene.background.u, 0f);
    }

    /**
     * A reload is complete once a new RenderManager replaces the old one and rendering has
     * resumed.
     */
    private void showAndAwaitReload(RenderManager before) {
        host.engine.onVisibilityChanged(true);
        WallpaperHost.await(() -> host.scene() != before
            && host.service.renderingState == RenderingState.RENDERING);
    }

    @Test
    public void hiddenThreadWaitsAndReloadsWhenShownOnlyIfSomethingChanged() throws Exception {
        prefs.edit().putString("time", "AUTO").commit();
        host.start();
        // The new surface asked for a reload.
        showAndAwaitReload(host.hide());

        // When nothing has changed, showing the engine keeps the same scene object.
        RenderManager before = host.hide();
        host.engine.onVisibilityChanged(true);
        Thread.sleep(300);
        assertSame(before, host.scene());

        before = host.hide();
        Global.updateImage = true;
        showAndAwaitReload(before);
        // The reload uses up the flag and clears it.
        assertFalse(Global.updateImage);

        before = host.hide();
        // A change of hour on its own forces a reload. The % 24 turns 23 into 0.
        Global.currentHour = (Global.currentHour + 1) % 24;
        showAndAwaitReload(before);
    }

    @Test
    public void previewBesideTheHomeScreenHasItsOwnSceneAndPause() throws Exception {
        host.start();
        // A second host on the same service is a second engine, with its own thread and scene.
        WallpaperHost preview = new WallpaperHost(host.service).start();
        try {
            WallpaperHost.await(() -> preview.scene() != null);
            // Hiding the preview leaves the home screen's thread drawing.
            preview.hide();
            Thread.sleep(300);
            // The home screen's thread keeps running while the preview is hidden.
            assertNotEquals(Thread.State.WAITING, host.thread().getState());
            assertNotSame(host.scene(), preview.scene());
            Character ayame = preview.scene().characters[0];
            preview.doubleTap(ayame.x, ayame.y);
            assertEquals(1, ayame.texFrameY);
            // The tap changed only the preview's character.
            assertEquals(0, host.scene().characters[0].texFrameY);
        } finally {
            preview.stop();
        }
    }

    @Test
    public void lockScreenReceiverWaitsForUserPresent() {
        Context app = RuntimeEnvironment.getApplication();
        // Restricted input mode stands for a locked screen. The receiver is registered at start
        // and is gone once the main looper has handled the broadcast.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        host.start();
        Intent present = new Intent(Intent.ACTION_USER_PRESENT);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(present));
        app.sendBroadcast(present);
        shadowOf(app.getMainLooper()).idle();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(present));
    }

    @Test
    public void rotationRebuildsTheSceneInLandscape() {
        host.start();
        RenderManager before = host.scene();
        // Switching to landscape qualifiers rebuilds the scene, with displayMode 1 and a
        // background that is not portrait.
        RuntimeEnvironment.setQualifiers("w640dp-h360dp");
        WallpaperHost.await(() -> host.scene() != before
            && host.service.renderingState == RenderingState.RENDERING);
        assertEquals(1, Global.displayMode);
        assertFalse(host.scene().background.isPortrait);
    }

    @Test
    public void usesTheCostumeFixedInSettings() {
        // A stored costume of 3 is used as it stands.
        prefs.edit().putInt("aCostume", 3).commit();
        host.start();
        assertEquals(3, Global.aCostume);
    }

    @Test
    public void destroyedSurfaceEndsTheThreadAndFreesTextures() {
        host.start();
        FallLife.GLEngineSurface thread = host.thread();
        host.hide();
        RecordingGL rec = new RecordingGL();
        // The recording GL is swapped in before stop, so the texture deletes made during teardown
        // are recorded.
        thread.gl10 = rec.gl;
        FallLife service = host.service;
        host.stop();
        host = null;
        assertFalse(thread.isAlive());
        assertEquals(RenderingState.INITIALIZING, service.renderingState);
        // The render thread itself freed the textures, with its context still current.
        assertSame(thread, rec.deleter);
        // Calling deleteAll again deletes nothing, which shows the teardown left no textures
        // registered.
        rec.deleted = 0;
        TextureManager.deleteAll(rec.gl);
        assertEquals(0, rec.deleted);
    }
}
