/*
 * Renders clocks into bitmaps off-screen and checks pixel colours at positions computed the way
 * drawHand computes them, so each assertion is tied to the current time or to a clock's settings.
 * Separate tests cover the once-a-second redraw loop on the main looper, the shared static
 * second-hand colour, and AnalogClock4's date line. The date line is detected by counting
 * hand-coloured pixels in a band below the centre.
 */
package com.belmera.rosewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Draws the clock at its natural size, 500 x 500, so its radius is 235 px around (250, 250).
     */
    static Bitmap render(View clock) {
        // An UNSPECIFIED spec makes resolveSize return NATURAL_SIZE for both sides.
        clock.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        clock.layout(0, 0, clock.getMeasuredWidth(), clock.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(clock.getMeasuredWidth(), clock.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        clock.draw(new Canvas(bitmap));
        return bitmap;
    }

    static int pixelAt(Bitmap bitmap, double degrees, double distance) {
        double angle = Math.toRadians(degrees);
        // Uses the same sine and negated cosine as drawHand, so degrees run clockwise from twelve;
        // 90 degrees at distance 150 lands on (400, 250).
        return bitmap.getPixel((int) Math.round(250 + Math.sin(angle) * distance), (int) Math.round(250 - Math.cos(angle) * distance));
    }

    /**
     * The date is written in the hand colour in a band below the centre; it adds far more such
     * pixels there than the hands can move in between two draws.
     */
    static boolean showsDate(AnalogClock4 clock) {
        // The comparison clock is a fresh AnalogClock4 with showDate false, drawn at almost the
        // same moment, so only the date can account for the margin.
        return handPixelsInDateBand(render(clock)) > handPixelsInDateBand(render(new AnalogClock4(clock.getContext()))) + 100;
    }

    private static int handPixelsInDateBand(Bitmap bitmap) {
        int count = 0;
        // The date baseline sits near y 355.75 with 28.2 px text, so its glyphs fall inside rows
        // 320 to 369.
        for (int y = 320; y < 370; y++) {
            for (int x = 60; x < 440; x++) {
                // This is AnalogClock4's handColor, which the date text is also drawn in.
                count += bitmap.getPixel(x, y) == 0xff263238 ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void handsFollowTheTime() {
        Calendar now = Calendar.getInstance();
        float minutes = now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60f;
        Bitmap bitmap = render(new CustomAnalogClock(context));

        // (250, 20) is 230 px from the centre: inside the 235 px dial, but beyond the marks, which
        // end at 211.5, and beyond every hand, so it is always dial white.
        assertEquals(Color.WHITE, bitmap.getPixel(250, 20));
        // The minute hand is 176.25 px long, so distance 150 lies on it; the opposite direction
        // must not be black there, which rules out a hand drawn the wrong way round.
        assertEquals(Color.BLACK, pixelAt(bitmap, minutes * 6, 150));
        assertNotEquals(Color.BLACK, pixelAt(bitmap, minutes * 6 + 180, 150));
        // Distance 90 is within the 117.5 px hour hand.
        assertEquals(Color.BLACK, pixelAt(bitmap, (now.get(Calendar.HOUR) + minutes / 60) * 30, 90));
    }

    @Test
    public void autoUpdateRedrawsEverySecondUntilOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnalogClock1 clock = new AnalogClock1(activity);
        activity.setContentView(clock);
        // Lets the first layout and draw finish before ticking starts.
        shadowOf(Looper.getMainLooper()).idle();

        clock.setAutoUpdate(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After 3 s the tick has reposted itself, so a task is still scheduled.
        assertFalse(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());

        clock.setAutoUpdate(false);
        shadowOf(Looper.getMainLooper()).idle();
        // removeCallbacks dropped the pending tick, so nothing remains on the looper.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
    }

    @Test
    public void secondaryColorReachesClocksMadeAfterIt() {
        // The throwaway clock sets the static colour; AnalogClock3 sets no secondaryColor of its
        // own, so its second hand comes out green.
        new CustomAnalogClock(context).setSecondaryColor("#00ff00");
        Bitmap bitmap = render(new AnalogClock3(context));
        int green = 0;
        for (int y = 0; y < 500; y++) {
            for (int x = 0; x < 500; x++) {
                green += bitmap.getPixel(x, y) == Color.GREEN ? 1 : 0;
            }
        }
        // The 199.75 px second hand, 4.7 px wide, covers several hundred exact-green pixels even
        // with anti-aliased edges.
        assertTrue(green > 100);
    }

    @Test
    public void dateShowsOnlyWhenAsked() {
        AnalogClock4 clock = new AnalogClock4(context);
        assertFalse(showsDate(clock));
        clock.ShowDate(true);
        // ShowDate calls invalidate, but render draws directly, so the new flag shows without
        // waiting for a frame.
        assertTrue(showsDate(clock));
        clock.ShowDate(false);
        assertFalse(showsDate(clock));
    }
}
