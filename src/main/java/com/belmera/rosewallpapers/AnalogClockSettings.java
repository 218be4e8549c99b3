/*
 * Settings screen for the analog clock live wallpaper. It loads banner and interstitial ads and
 * lets the user resize a preview clock with a seek bar and toggle the date. It also opens the
 * background and clock-style pickers and launches the system live-wallpaper chooser for
 * MyWallpaperService. Each choice is written at once to the "Analog_prefs" preferences through one
 * shared editor, and onCreate reads those preferences back to restore the date checkbox and the
 * slider. onCreate wires all the listeners, and onResume resyncs the live-wallpaper checkbox and
 * flag with the wallpaper that is actually active.
 */
package com.belmera.rosewallpapers;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.belmera.rosewallpapers.databinding.ActivityAnalogClockSettingsBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AnalogClockSettings extends AppCompatActivity {
    ActivityAnalogClockSettingsBinding binding;
    /**
     * One editor made in onCreate is reused by every listener, and each put is followed by apply,
     * which stores the change asynchronously.
     */
    SharedPreferences.Editor put_prefs;
    SharedPreferences get_prefs;
    /**
     * Screen size in pixels, read once in onCreate; Width bounds the size slider's maximum.
     */
    float Height;
    float Width;
    private AdView mAdview;
    int logical_click_listener = 0;


    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_analog_clock_settings);

        //Interstitial ad initialization
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Loading starts here so the ad may be ready by the time selectClock is tapped; that
        // listener shows it only if isLoaded is true.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        //Banner ad initialization
        mAdview = findViewById(R.id.adView);
        mAdview.loadAd(new AdRequest.Builder().build());
        //Height/width determination
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Height = displayMetrics.heightPixels;
        Width = displayMetrics.widthPixels;
        //Initialization of shared prefs
        put_prefs = getSharedPreferences("Analog_prefs", MODE_PRIVATE).edit();
        get_prefs = getSharedPreferences("Analog_prefs", MODE_PRIVATE);
        // Only the checked state is set here; when the flag is false the checkbox keeps the image
        // from the layout.
        boolean show_date = get_prefs.getBoolean("show_date", false);
        if (show_date) {
            binding.showDate.setImageResource(R.drawable.box_checked);
        }

        // Both branches set the same maximum, Width minus 100, so a 1080-pixel-wide screen gives a
        // range of 0 to 980; widths strictly between 540 and 720 keep the maximum from the layout.
        if (Width <= 540) {
            binding.sizeSeek.setMax((int) Width - 100);
        } else if (Width >= 720) {
            binding.sizeSeek.setMax((int) Width - 100);
        }
        // Stored sizes are progress plus 700, so subtracting 700 restores the slider: a saved 1000
        // gives progress 300. With nothing saved, the default 0 yields -700, which SeekBar clamps
        // to 0.
        int saved_size = get_prefs.getInt("size", 0);
        binding.sizeSeek.setProgress(saved_size - 700);

        binding.sizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ImageView imageView = findViewById(R.id.sizechanging);
                imageView.setImageResource(R.drawable.analogclockmain);
                // Each third of the progress grows the preview, so progress 300 adds 100 and gives
                // an 800 by 400 pixel preview; requestLayout makes the changed layout params take
                // effect.
                int width = progress / 3;
                int height = progress / 3;
                imageView.getLayoutParams().width = width + 700;
                imageView.getLayoutParams().height = height + 300;
                imageView.requestLayout();

                // Saved on every progress change while dragging, not only when tracking stops, and
                // is stored as progress plus 700 to match the restore step in onCreate.
                put_prefs.putInt("size", progress + 700);
                put_prefs.apply();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.backgroundColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logical_click_listener = 1;
                Intent intent = new Intent(AnalogClockSettings.this, SelectBackground.class);
                startActivity(intent);
            }
        });

        binding.showDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored flag, rather than the current image, decides which way the toggle
                // goes.
                if (get_prefs.getBoolean("show_date", false)) {
                    binding.showDate.setImageResource(R.drawable.box_empty);
                    put_prefs.putBoolean("show_date", false);
                    put_prefs.apply();
                } else {
                    binding.showDate.setImageResource(R.drawable.box_checked);
                    put_prefs.putBoolean("show_date", true);
                    put_prefs.apply();
                }
            }
        });

        findViewById(R.id.settingwall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.liveWallpaper.setImageResource(R.drawable.box_empty);
                // The flag and checkbox are switched on before the user confirms in the system
                // chooser; onResume rewrites both from the wallpaper actually installed when this
                // screen comes back.
                put_prefs.putBoolean("live_wallpaper", true);
                put_prefs.apply();
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // This extra makes the system chooser open on this app's MyWallpaperService.
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(AnalogClockSettings.this, MyWallpaperService.class));
                binding.liveWallpaper.setImageResource(R.drawable.box_checked);
                startActivity(intent);

            }
        });

        binding.selectClock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // The clock-style screen opens whether or not the ad was shown.
                Intent intent = new Intent(AnalogClockSettings.this, SelectClockStyle.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // getWallpaperInfo returns null when a static image rather than a live wallpaper is set,
        // which sends control to the else branch.
        WallpaperInfo info = WallpaperManager.getInstance(AnalogClockSettings.this).getWallpaperInfo();

        // the current live wallpaper belongs to this app
        if (info != null && info.getPackageName().equals(this.getPackageName())) {
            Log.d("running_or_not", "We're already running");
            binding.liveWallpaper.setImageResource(R.drawable.box_checked);
            put_prefs.putBoolean("live_wallpaper", true);
            put_prefs.apply();
        } else {
            Log.d("running_or_not", "We're not running");
            binding.liveWallpaper.setImageResource(R.drawable.box_empty);
            put_prefs.putBoolean("live_wallpaper", false);
            put_prefs.apply();
        }

    }
}
