/*
 * Shows one of five analog clock views full screen, picked and sized from the "Analog_prefs"
 * shared preferences, with a settings button that opens AnalogClockSettings. onCreate saves the
 * screen width into those preferences, starts loading an interstitial ad and wires the button.
 * onResume rereads "selected_clock" and "size" each time the activity returns to the foreground,
 * so choices made in the settings screen appear when the user comes back. For a stored clock value
 * of 0–4, only that clock is left visible and auto-updating, and onPause switches auto-update off
 * on all five.
 */
package com.belmera.rosewallpapers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belmera.rosewallpapers.databinding.ActivityMainBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    /**
     * Stored size value, reread in onResume and then enlarged in place by ComputeSize; the result
     * is used as both width and height of the shown clock's layout params.
     */
    int size;
    SharedPreferences get_prefs;
    SharedPreferences.Editor put_prefs;

    /**
     * Screen size in pixels, taken in onCreate from the application's display metrics.
     */
    float Height,Width;

    //ads
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //getting width and height
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        Height = metrics.heightPixels;
        Width = metrics.widthPixels;


        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Both handles point to the same preferences file: one serves the reads in onResume, the
        // other writes the width.
        get_prefs = getSharedPreferences("Analog_prefs", Context.MODE_PRIVATE);
        put_prefs = getSharedPreferences("Analog_prefs", MODE_PRIVATE).edit();

        //save width for further computation
        put_prefs.putFloat("width",Width);
        put_prefs.apply();


        // Loading starts at creation so the ad has time to arrive before the settings button is
        // tapped.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        binding.settingsMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ad is shown only if it has already loaded; the settings screen starts in
                // both cases, so navigation never waits on the ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                Intent i = new Intent(MainActivity.this, AnalogClockSettings.class);
                startActivity(i);
            }
        });
    }


    @Override
    protected void onResume() {
        // Size is read fresh on every resume because ComputeSize adds to the field; reusing the
        // previous value would grow it again each time. selected_clock defaults to 4, so clock 4
        // is shown when nothing has been saved.
        super.onResume();


        /*starting the clocks based on the selected one*/

        //storing size_value with default value as zero
        size = get_prefs.getInt("size", 0);
        //getting selected clock
        int selected_clock = get_prefs.getInt("selected_clock", 4);

        //selection of clocks
        if (selected_clock == 0) {


            // Hidden clocks use GONE so they take no layout space, and only the shown clock keeps
            // auto-update on; branches 1–4 below repeat this pattern for their own clock.
            binding.analogClock.setVisibility(View.VISIBLE);
            binding.analogClock1.setVisibility(View.GONE);
            binding.analogClock2.setVisibility(View.GONE);
            binding.analogClock3.setVisibility(View.GONE);
            binding.analogClock4.setVisibility(View.GONE);

            binding.analogClock.setAutoUpdate(true);
            binding.analogClock1.setAutoUpdate(false);
            binding.analogClock2.setAutoUpdate(false);
            binding.analogClock3.setAutoUpdate(false);
            binding.analogClock4.setAutoUpdate(false);


            //computing size depending on the size
            ComputeSize();


            //setting the layout params
            binding.analogClock.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        }


        if (selected_clock == 1) {

            binding.analogClock1.setVisibility(View.VISIBLE);
            binding.analogClock.setVisibility(View.GONE);
            binding.analogClock2.setVisibility(View.GONE);
            binding.analogClock3.setVisibility(View.GONE);
            binding.analogClock4.setVisibility(View.GONE);

            binding.analogClock.setAutoUpdate(false);
            binding.analogClock1.setAutoUpdate(true);
            binding.analogClock2.setAutoUpdate(false);
            binding.analogClock3.setAutoUpdate(false);
            binding.analogClock4.setAutoUpdate(false);

            //computing size depending on the size
            ComputeSize();

            //setting the layout params
            binding.analogClock1.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        }

        if (selected_clock == 2) {

            binding.analogClock2.setVisibility(View.VISIBLE);
            binding.analogClock.setVisibility(View.GONE);
            binding.analogClock1.setVisibility(View.GONE);
            binding.analogClock3.setVisibility(View.GONE);
            binding.analogClock4.setVisibility(View.GONE);

            binding.analogClock.setAutoUpdate(false);
            binding.analogClock1.setAutoUpdate(false);
            binding.analogClock2.setAutoUpdate(true);
            binding.analogClock3.setAutoUpdate(false);
            binding.analogClock4.setAutoUpdate(false);

            //computing size depending on the size
            ComputeSize();

            //setting the layout params
            binding.analogClock2.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        }

        if (selected_clock == 3) {

            binding.analogClock3.setVisibility(View.VISIBLE);
            binding.analogClock.setVisibility(View.GONE);
            binding.analogClock1.setVisibility(View.GONE);
            binding.analogClock2.setVisibility(View.GONE);
            binding.analogClock4.setVisibility(View.GONE);

            binding.analogClock.setAutoUpdate(false);
            binding.analogClock1.setAutoUpdate(false);
            binding.analogClock2.setAutoUpdate(false);
            binding.analogClock3.setAutoUpdate(true);
            binding.analogClock4.setAutoUpdate(false);

            //computing size depending on the size
            ComputeSize();

            //setting the layout params
            binding.analogClock3.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        }

        // Clock 4 also gets its secondary color (default "#f44336") and a show_date flag from
        // preferences, which the other branches do not read.
        if (selected_clock == 4){
            //setting the secondary color
            binding.analogClock4.setSecondaryColor( get_prefs.getString("secondary_color", "#f44336"));

            binding.analogClock4.setVisibility(View.VISIBLE);
            binding.analogClock.setVisibility(View.GONE);
            binding.analogClock2.setVisibility(View.GONE);
            binding.analogClock3.setVisibility(View.GONE);
            binding.analogClock1.setVisibility(View.GONE);

            binding.analogClock.setAutoUpdate(false);
            binding.analogClock1.setAutoUpdate(false);
            binding.analogClock2.setAutoUpdate(false);
            binding.analogClock3.setAutoUpdate(false);
            binding.analogClock4.setAutoUpdate(true);


            // Must run after size was read above; a stored size of 150 becomes 400 and is used
            // next for 400×400 layout params.
            ComputeSize();

            //setting the layout params
            binding.analogClock4.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            //show or hide date
            binding.analogClock4.ShowDate( get_prefs.getBoolean("show_date",false));


        }

        //if  bg_image = false and selected color != Empty
        if (get_prefs.getBoolean("background_image", false) == false && get_prefs.getString("bg_color", "") != "") {
            // Applied only when the background-image flag is off and a bg_color string is stored;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            binding.llBackground.setBackgroundColor(Color.parseColor(get_prefs.getString("bg_color", "#FF000000")));
        }

    }


    /**
     * Adds a band-dependent offset to size: up to 100 gets +300, 101–200 gets +250, 201–300 gets
     * +200 and 301–400 gets +100, so any stored value from 0 to 400 lands between 300 and 500 (0 →
     * 300, 150 → 400, 350 → 450). Negative values and values above 400 pass through unchanged.
     * Calling it twice without rereading size compounds the offset.
     */
    public void ComputeSize() {
        if (size >= 0) {
            if (size <= 100) {
                size += 300;
            } else if (size > 100 && size <= 200) {
                size += 250;
            }else if (size > 200 && size <= 300) {
                size += 200;
            }else if (size > 300 && size <= 400) {
                size += 100;
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // All five are stopped, not only the visible one, since onResume enables whichever clock
        // is selected at that moment.
        binding.analogClock.setAutoUpdate(false);
        binding.analogClock1.setAutoUpdate(false);
        binding.analogClock2.setAutoUpdate(false);
        binding.analogClock3.setAutoUpdate(false);
        binding.analogClock4.setAutoUpdate(false);
    }
}
