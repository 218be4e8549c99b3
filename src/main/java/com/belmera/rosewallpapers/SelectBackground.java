/*
 * Every choice goes into "Analog_prefs" through one editor opened in onCreate. A colour is picked
 * from a dialog and saved at once. A gallery photo comes back through onActivityResult, which
 * turns the content URI into a file path, reads the photo's EXIF orientation and saves path,
 * rotation and the background_image flag. The other buttons only start screens or close this one.
 */
package com.belmera.rosewallpapers;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.databinding.DataBindingUtil;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.belmera.rosewallpapers.databinding.ActivitySelectBackgroundBinding;
import com.google.android.gms.ads.AdRequest;

import java.io.IOException;

/**
 * Chooses the background: a photo from the gallery, a solid colour or a bundled image, saved in
 * "Analog_prefs" for MainActivity and MyWallpaperService.
 */
public class SelectBackground extends AppCompatActivity {
    /**
     * onActivityResult compares against this to tell the gallery pick from other results.
     */
    static final int PICK_IMAGE = 1;
    ActivitySelectBackgroundBinding binding;
    /**
     * Shared by every handler, and each handler applies its own edits, so the last choice made is
     * what stays in effect.
     */
    SharedPreferences.Editor put_prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any listener below reaches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_background);
        put_prefs = getSharedPreferences("Analog_prefs", MODE_PRIVATE).edit();
        binding.adView1.loadAd(new AdRequest.Builder().build());

        binding.selectFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives in onActivityResult under PICK_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
            }
        });

        binding.solidColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry text itself is saved, so the array's items are also the stored colour
                // values.
                final String[] colors = getResources().getStringArray(R.array.bg_colors);
                new AlertDialog.Builder(SelectBackground.this)
                        .setTitle(R.string.solid_color)
                        .setItems(colors, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                put_prefs.putString("bg_color", colors[which]);
                                // false switches readers to the colour; a saved imagepath is left
                                // in place but stops being in effect.
                                put_prefs.putBoolean("background_image", false);
                                // apply updates the in-memory values at once and writes to disk in
                                // the background.
                                put_prefs.apply();
                            }
                        })
                        .show();
            }
        });

        binding.selectedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectBackground.this, BackWallpaper.class));
            }
        });

        // Each link opens the store page of the sibling app com.belmera.<name>wallpapers.
        View.OnClickListener install = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view other than the three named falls back to "rose"; tapping installring,
                // for example, opens the page for com.belmera.ringwallpapers.
                String name = v == binding.installbaby ? "baby" : v == binding.installring ? "ring"
                        : v == binding.installheart ? "heart" : "rose";
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.belmera." + name + "wallpapers")));
            }
        };
        binding.installbaby.setOnClickListener(install);
        binding.installring.setOnClickListener(install);
        binding.installheart.setOnClickListener(install);
        binding.installrose.setOnClickListener(install);

        binding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved here, since each choice was applied when it was made.
                finish();
            }
        });
    }

    /**
     * Saves the picked photo's file path and its EXIF rotation in degrees; a cancelled pick
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns before touching the prefs for a cancelled pick, a result with no data, or a
        // result for another request code.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Only the DATA column is asked for, so column 0 of the first row holds the photo's file
        // path.
        Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(0);
        cursor.close();

        int rotate = 0;
        try {
            // Only the three rotate values change the angle; ORIENTATION_NORMAL, the default when
            // the tag is absent, and every other value leave 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            // The path is still saved, with rotation 0.
            Log.d("exif", "Can't read " + path, e);
        }
        put_prefs.putString("imagepath", path);
        put_prefs.putInt("rotate_value", rotate);
        put_prefs.putBoolean("background_image", true);
        put_prefs.apply();
        // The preview is decoded straight from the file, without applying the saved rotation.
        binding.selectedImage.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
