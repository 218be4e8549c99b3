/*
 * Exercises the three ways SelectBackground picks a wallpaper background: a gallery photo, a solid
 * colour from a dialog, and a bundled picture browsed in BackWallpaper. It also covers the store
 * links and the Done button. Each outcome is checked by what lands in "Analog_prefs", under the
 * same keys WallpaperAndWidgetTest sets before drawing. Gallery results are fed back with
 * Robolectric's receiveResult instead of a real picker.
 */
package com.belmera.rosewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SelectBackgroundTest {
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Analog_prefs", 0);

    /**
     * Runs the full create/start/resume lifecycle and returns the activity, so each test starts
     * from a laid-out screen.
     */
    static SelectBackground open() {
        return Robolectric.buildActivity(SelectBackground.class).setup().get();
    }

    @Test
    public void pickedPhotoSavesPathRotationAndShows() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The media row is inserted first so that its DATA column supplies a file path. The
        // fixture image is then copied to that path, so the activity can open the picked photo as
        // a real file.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File photo;
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
             InputStream in = getClass().getResourceAsStream("/rotated.jpg")) {
            cursor.moveToFirst();
            photo = new File(cursor.getString(0));
            // The parent folders may not exist in the sandbox, and Files.copy fails when they are
            // missing.
            photo.getParentFile().mkdirs();
            Files.copy(in, photo.toPath());
        }

        SelectBackground activity = open();
        activity.binding.selectFromGallery.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult routes this result to the activity's onActivityResult as if the gallery
        // had returned this URI.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        assertEquals(photo.getPath(), prefs.getString("imagepath", null));
        // The saved path is the file path, not the content URI. The fixture must yield a rotation
        // of 90 and a displayed bitmap 8 px wide.
        assertEquals(90, prefs.getInt("rotate_value", 0));
        assertTrue(prefs.getBoolean("background_image", false));
        assertEquals(8, ((BitmapDrawable) activity.binding.selectedImage.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void cancelledPickChangesNothing() {
        SelectBackground activity = open();
        activity.binding.selectFromGallery.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // With RESULT_CANCELED and no data, no preference may be written at all, not even a
        // default.
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void solidColorSavesChosenColorAndDropsImage() {
        prefs.edit().putBoolean("background_image", true).commit();
        open().binding.solidColor.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 picks the third entry of the colour list, whose saved string is checked
        // below.
        dialog.getListView().performItemClick(null, 2, 2);

        assertEquals("#f44336", prefs.getString("bg_color", null));
        // Picking a colour must clear the image flag that was set to true before the screen
        // opened.
        assertFalse(prefs.getBoolean("background_image", true));
    }

    @Test
    public void bundledBackgroundsWrapBothWaysAndSelectSavesIndex() {
        SelectBackground chooser = open();
        chooser.binding.selectedImage.performClick();
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        BackWallpaper activity = Robolectric.buildActivity(BackWallpaper.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.ic1);

        // Trace: the viewer opens on the first picture, so Previous wraps to the last one
        // (ftwelve). Next wraps back to the first, and a second Next reaches index 1 (ftwo), which
        // Select stores as "backposition" before finishing.
        activity.findViewById(R.id.previousbtn).performClick();
        assertEquals(R.drawable.ftwelve, shadowOf(image.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.nextbtn).performClick();
        activity.findViewById(R.id.nextbtn).performClick();
        assertEquals(R.drawable.ftwo, shadowOf(image.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.selectbtn).performClick();

        assertEquals(1, prefs.getInt("backposition", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeLinksOpenSiblingAppsAndDoneCloses() {
        SelectBackground activity = open();
        TextView[] links = {activity.binding.installbaby, activity.binding.installring,
                activity.binding.installheart, activity.binding.installrose};
        String[] names = {"baby", "ring", "heart", "rose"};
        // Links and expected package stems are paired by index, so both arrays must keep the same
        // order.
        for (int i = 0; i < links.length; i++) {
            links[i].performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.belmera." + names[i] + "wallpapers", store.getDataString());
        }
        activity.binding.btnDone.performClick();
        assertTrue(activity.isFinishing());
    }
}
