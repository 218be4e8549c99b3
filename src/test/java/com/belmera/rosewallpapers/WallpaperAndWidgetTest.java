/*
 * Tests the live wallpaper engine and the home-screen widget. BitmapSurface supplies a
 * SurfaceHolder backed by an in-memory 1000 x 1600 bitmap that counts lockCanvas calls, and
 * engine() builds a MyWallpaperEngine that draws into it. Tests advance time by idling the main
 * looper, count frames per simulated second and read pixels back. "Analog_prefs" chooses the
 * clock, the background colour or the image, and the widget test reads each widget's bitmap and
 * counts update broadcasts.
 */
package com.belmera.rosewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAndWidgetTest {
    final Context context = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = context.getSharedPreferences("Analog_prefs", 0);

    /**
     * The system's wallpaper surface, here a 1000 x 1600 bitmap that counts its frames.
     */
    static class BitmapSurface implements SurfaceHolder {
        /**
         * Drawn pixels persist because unlockCanvasAndPost does nothing, so tests can read the
         * frame after drawing.
         */
        final Bitmap frame = Bitmap.createBitmap(1000, 1600, Bitmap.Config.ARGB_8888);
        int frames;

        public Canvas lockCanvas() {
            // Each lock counts as one frame, and tests compare this counter before and after
            // idling to tell whether drawing continues.
            frames++;
            return new Canvas(frame);
        }

        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        public void unlockCanvasAndPost(Canvas canvas) {
        }

        public void addCallback(Callback callback) {
        }

        public void removeCallback(Callback callback) {
        }

        public boolean isCreating() {
            return false;
        }

        public void setType(int type) {
        }

        public void setFixedSize(int width, int height) {
        }

        public void setSizeFromLayout() {
        }

        public void setFormat(int format) {
        }

        public void setKeepScreenOn(boolean screenOn) {
        }

        public Rect getSurfaceFrame() {
            return new Rect(0, 0, 1000, 1600);
        }

        public Surface getSurface() {
            return null;
        }
    }

    /**
     * The service's engine as onCreateEngine builds it, drawing on the given surface.
     */
    static MyWallpaperService.MyWallpaperEngine engine(SurfaceHolder surface) {
        return engine(Robolectric.setupService(MyWallpaperService.class), surface);
    }

    static MyWallpaperService.MyWallpaperEngine engine(MyWallpaperService service, SurfaceHolder surface) {
        // onCreateEngine still runs on the service, but the engine it returns is dropped. The
        // anonymous subclass is needed so that getSurfaceHolder hands back the test surface.
        service.onCreateEngine();
        return service.new MyWallpaperEngine() {
            @Override
            public SurfaceHolder getSurfaceHolder() {
                return surface;
            }
        };
    }

    @Test
    public void engineDrawsBackgroundAndCentredClockEachSecondWhileVisible() {
        // size is static on the service and is reset so that a value left by an earlier test
        // cannot affect this drawing.
        MyWallpaperService.size = 0;
        prefs.edit().putString("bg_color", "#00ff00").putInt("selected_clock", 1).commit();
        BitmapSurface surface = new BitmapSurface();
        MyWallpaperService.MyWallpaperEngine engine = engine(surface);
        engine.onCreate(surface);
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();

        // Becoming visible and idling once must produce exactly one frame.
        assertEquals(1, surface.frames);
        assertEquals(Color.GREEN, surface.frame.getPixel(10, 10));
        // Worked geometry: the surface centre is (500, 800). A point 260 px above it is still
        // background green, while points 230 px above and 230 px to the right are black, so the
        // clock's edge lies between those radii.
        assertEquals(Color.GREEN, surface.frame.getPixel(500, 800 - 260));
        assertEquals(Color.BLACK, surface.frame.getPixel(500, 800 - 230));
        assertEquals(Color.BLACK, surface.frame.getPixel(500 + 230, 800));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three more seconds give three more frames, one per second, and an offset change draws
        // one extra frame at once.
        assertEquals(4, surface.frames);
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 100, 0);
        assertEquals(5, surface.frames);

        // A fresh service is used with a bundled image at position 2 rotated 90, and its corner
        // pixel must be 0xff3f51b5 instead of green.
        prefs.edit().putBoolean("background_image", true).putInt("backposition", 2).putInt("rotate_value", 90).commit();
        BitmapSurface image = new BitmapSurface();
        engine(image).onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xff3f51b5, image.frame.getPixel(10, 10));
    }

    @Test
    public void hiddenOrDestroyedEngineDrawsNothing() {
        BitmapSurface surface = new BitmapSurface();
        MyWallpaperService.MyWallpaperEngine engine = engine(surface);
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        engine.onVisibilityChanged(false);
        // Frames are counted after hiding, and five more seconds must add none.
        int frames = surface.frames;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(frames, surface.frames);

        engine.onVisibilityChanged(true);
        // Destroying the surface while the engine is still visible must also stop drawing.
        engine.onSurfaceDestroyed(surface);
        frames = surface.frames;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(frames, surface.frames);

        engine.onDestroy();
        // clock_image is cleared after onDestroy, and the check that it stays null shows that
        // nothing scheduled reloads it.
        engine.clock_image = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(engine.clock_image);
    }

    @Test
    public void engineFollowsBackgroundChangesWhileRunning() throws Exception {
        MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
        BitmapSurface surface = new BitmapSurface();
        MyWallpaperService.MyWallpaperEngine engine = engine(service, surface);
        prefs.edit().putBoolean("background_image", true).commit();
        // With the image flag set but no imagepath or backposition stored, the corner must be
        // 0xfff44336, the same value as the "#f44336" colour choice.
        engine.draw();
        assertEquals(0xfff44336, surface.frame.getPixel(10, 10));

        File picture = new File(context.getCacheDir(), "picked.png");
        Bitmap blue = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        prefs.edit().putString("imagepath", picture.getPath()).commit();
        // After one simulated second the service must have decoded the newly stored file into
        // background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap decoded = service.background;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With the path unchanged, two more seconds must not decode it again, so the same instance
        // remains.
        assertSame(decoded, service.background);
        engine.draw();
        assertEquals(Color.BLUE, surface.frame.getPixel(10, 10));

        prefs.edit().putString("imagepath", new File(context.getCacheDir(), "gone.png").getPath()).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A path to a file that does not exist leaves the previously decoded bitmap in place.
        assertSame(decoded, service.background);
    }

    @Test
    public void widgetShowsClockInEveryWidgetAndUpdatesOnceAMinute() throws Exception {
        // first_broadcast is static and is reset so this test starts from the same state whichever
        // test ran before it.
        MyAnalogClockWidget.first_broadcast = true;
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int[] ids = widgets.createWidgets(MyAnalogClockWidget.class, R.layout.analog_clock_widget, 2);

        for (int id : ids) {
            Bitmap bitmap = clockIn(widgets, id);
            // Each of the two widgets gets a clock bitmap 500 px wide, with (150, 15) drawn in
            // 0xff0d47a1 and (400, 400) left transparent.
            assertEquals(500, bitmap.getWidth());
            assertEquals(0xff0d47a1, bitmap.getPixel(150, 15));
            assertEquals(Color.TRANSPARENT, bitmap.getPixel(400, 400));
        }

        Bitmap first = clockIn(widgets, ids[1]);
        // Over 3 min 30 s of simulated time, the ACTION_APPWIDGET_UPDATE broadcasts sent by the
        // application are counted, and four are expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3 * 60 + 30));
        int updates = 0;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            updates += AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction()) ? 1 : 0;
        }
        assertEquals(4, updates);
        // A different bitmap object after the updates shows the widget image was redrawn, not
        // kept.
        assertNotSame(first, clockIn(widgets, ids[1]));
    }

    static Bitmap clockIn(ShadowAppWidgetManager widgets, int id) {
        // Reads the bitmap from the widget's img_clock view, and the cast fails if that drawable
        // is not a BitmapDrawable.
        ImageView clock = widgets.getViewFor(id).findViewById(R.id.img_clock);
        return ((BitmapDrawable) clock.getDrawable()).getBitmap();
    }
}
