/*
 * Runs MainActivity under Robolectric with "Analog_prefs" preset before each launch. It then
 * checks which of the five clock views is shown and how big it is, the background colour, a static
 * colour on CustomAnalogClock, the screen width written back to prefs, and the settings shortcut.
 * Robolectric gives each test a fresh application, so prefs written in one test are absent in the
 * next.
 */
package com.belmera.rosewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Analog_prefs", 0);

    @Test
    public void showsSelectedClockSizedFromPrefsOnBackgroundColor() {
        prefs.edit().putInt("selected_clock", 2).putInt("size", 150).putString("bg_color", "#00ff00").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.binding.analogClock2.getVisibility());
        for (View other : new View[]{activity.binding.analogClock, activity.binding.analogClock1,
                activity.binding.analogClock3, activity.binding.analogClock4}) {
            assertEquals(View.GONE, other.getVisibility());
        }
        // A stored size of 150 is expected to come out as 400 px on both sides, so the stored
        // value is not used as a pixel size as is.
        assertEquals(400, activity.binding.analogClock2.getLayoutParams().width);
        assertEquals(400, activity.binding.analogClock2.getLayoutParams().height);
        assertEquals(Color.GREEN, ((ColorDrawable) activity.binding.llBackground.getBackground()).getColor());
        // The activity must record the display width in pixels under "width" as a float, and the 0
        // delta demands an exact match.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, prefs.getFloat("width", 0), 0);
    }

    @Test
    public void clockFourTakesSecondaryColorAndDate() {
        prefs.edit().putString("secondary_color", "#00ff00").putBoolean("show_date", true).commit();
        // No "selected_clock" is stored here, so a visible analogClock4 that is 300 px wide is the
        // behaviour when the key is missing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.binding.analogClock4.getVisibility());
        assertEquals(300, activity.binding.analogClock4.getLayoutParams().width);
        assertEquals(Color.GREEN, CustomAnalogClock.secondaryColor);
        assertTrue(ClockTest.showsDate(activity.binding.analogClock4));
    }

    @Test
    public void malformedBackgroundColorThrows() {
        prefs.edit().putString("bg_color", "green-ish").commit();
        // An unparsable colour string must make the whole create/start/resume chain fail with
        // IllegalArgumentException instead of falling back to a default.
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(MainActivity.class).setup());
    }

    @Test
    public void settingsMenuOpensSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.settingsMenu.performClick();
        assertEquals(AnalogClockSettings.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
