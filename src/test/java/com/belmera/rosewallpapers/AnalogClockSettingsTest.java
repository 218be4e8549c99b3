/*
 * Robolectric tests that drive AnalogClockSettings through its binding. Each test clicks or moves
 * a view, then checks three things: the value written to "Analog_prefs", the drawable the view now
 * shows, and the intent started. A second, freshly opened activity is used to check that saved
 * values are restored on create, not just shown by the live listener.
 */
package com.belmera.rosewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnalogClockSettingsTest {
    /**
     * Same file name as the activity uses, and 0 is MODE_PRIVATE, so these reads see the
     * activity's writes.
     */
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Analog_prefs", 0);

    static AnalogClockSettings open() {
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(AnalogClockSettings.class).setup().get();
    }

    static int imageOf(ImageView view) {
        // Gives the resource id the drawable was loaded from, so it can be compared with
        // R.drawable constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void sizeSeekResizesPreviewSavesAndRestores() {
        AnalogClockSettings activity = open();
        // Progress 150 must give a 750 x 350 preview and a saved size of 850.
        activity.binding.sizeSeek.setProgress(150);

        assertEquals(750, activity.binding.sizechanging.getLayoutParams().width);
        assertEquals(350, activity.binding.sizechanging.getLayoutParams().height);
        assertEquals(R.drawable.analogclockmain, imageOf(activity.binding.sizechanging));
        assertEquals(850, prefs.getInt("size", 0));
        // A new activity must read 150 back into the seek bar from the saved size.
        assertEquals(150, open().binding.sizeSeek.getProgress());
    }

    @Test
    public void showDateTogglesPrefAndBoxBothWays() {
        AnalogClockSettings activity = open();
        activity.binding.showDate.performClick();
        // The default is false, so the assertion passes only if true was actually written.
        assertTrue(prefs.getBoolean("show_date", false));
        assertEquals(R.drawable.box_checked, imageOf(activity.binding.showDate));
        assertEquals(R.drawable.box_checked, imageOf(open().binding.showDate));

        activity.binding.showDate.performClick();
        // The default is true here, so a missing key can't pass for a written false.
        assertFalse(prefs.getBoolean("show_date", true));
        assertEquals(R.drawable.box_empty, imageOf(activity.binding.showDate));
    }

    @Test
    public void settingWallpaperOpensPickerAndResumeShowsWhetherOursRuns() throws Exception {
        ActivityController<AnalogClockSettings> controller = Robolectric.buildActivity(AnalogClockSettings.class).setup();
        AnalogClockSettings activity = controller.get();
        assertEquals(R.drawable.box_empty, imageOf(activity.binding.liveWallpaper));
        // A default of true means this passes only if the activity wrote false when no live
        // wallpaper of ours was set.
        assertFalse(prefs.getBoolean("live_wallpaper", true));

        activity.binding.settingwall.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(activity, MyWallpaperService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // The permission lets the shadow WallpaperManager accept setWallpaperComponent, making
        // this app's service the running wallpaper.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT);
        WallpaperManager.getInstance(activity).setWallpaperComponent(new ComponentName(activity, MyWallpaperService.class));
        // pause then resume runs onResume again, where the activity rechecks the running wallpaper
        // and updates both the box and the pref.
        controller.pause().resume();
        assertEquals(R.drawable.box_checked, imageOf(activity.binding.liveWallpaper));
        assertTrue(prefs.getBoolean("live_wallpaper", false));
    }

    @Test
    public void backgroundAndClockStyleOpenTheirScreens() {
        AnalogClockSettings activity = open();
        activity.binding.backgroundColor.performClick();
        // getNextStartedActivity removes intents in start order, so each click is checked straight
        // after it.
        assertEquals(SelectBackground.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.selectClock.performClick();
        assertEquals(SelectClockStyle.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
