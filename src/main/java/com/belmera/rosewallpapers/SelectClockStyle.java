/*
 * The pager's adapter builds each page from its position alone, and the choose button reads the
 * pager's current item when clicked. The saved "selected_clock" is therefore a page index from 0
 * to 4, not a view id, and the screen closes right after saving it.
 */
package com.belmera.rosewallpapers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Pages through the five clock styles and saves the one chosen as "selected_clock".
 */
public class SelectClockStyle extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_clock_style);

        final ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The page position is passed on as the style index; the second argument is null
                // for every page.
                return ClockChoiceFragment.newInstance(position, null);
            }

            @Override
            public int getCount() {
                // Pages run from 0 to 4, so changing this count changes the range of values that
                // can be saved.
                return 5;
            }
        });

        findViewById(R.id.choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSharedPreferences("Analog_prefs", MODE_PRIVATE).edit()
                        .putInt("selected_clock", pager.getCurrentItem()).apply();
                finish();
            }
        });
    }
}
