/*
 * Checks the clock-style pager. Choosing a page must store the style so that a MainActivity built
 * later shows the matching clock, and each of the five pages must show only its own clock.
 */
package com.belmera.rosewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectClockStyleTest {

    @Test
    public void choosingTheThirdStyleShowsAnalogClock2OnTheMainScreen() {
        AnalogClockSettings settings = AnalogClockSettingsTest.open();
        settings.binding.selectClock.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Reuses the intent started from the settings screen, so the style chooser opens exactly
        // as it would from there.
        SelectClockStyle activity = Robolectric.buildActivity(SelectClockStyle.class, intent).setup().get();

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        activity.findViewById(R.id.choose).performClick();

        assertTrue(activity.isFinishing());
        // MainActivity is built only after the chooser has finished, so its visible clock can come
        // only from stored state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.binding.analogClock2.getVisibility());
        assertEquals(View.GONE, main.binding.analogClock4.getVisibility());
    }

    @Test
    public void eachPageShowsOnlyItsOwnClock() {
        SelectClockStyle activity = Robolectric.buildActivity(SelectClockStyle.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int page = 0; page < 5; page++) {
            pager.setCurrentItem(page, false);
            // Idling the main looper runs the pager's pending fragment transaction, so the page's
            // fragment and its view exist.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup clocks = (ViewGroup) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView();
            for (int clock = 0; clock < 5; clock++) {
                // Child index and page index must line up: page n shows child n and hides the
                // other four.
                assertEquals(clock == page ? View.VISIBLE : View.GONE, clocks.getChildAt(clock).getVisibility());
            }
        }
    }
}
