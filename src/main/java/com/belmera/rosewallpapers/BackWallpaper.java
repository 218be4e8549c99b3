/*
 * Lets the user cycle through ten background drawables with next and previous buttons and then
 * save the chosen index. The current index lives in position, which both arrow listeners wrap
 * around the array. The done button writes it as "backposition" into the same "Analog_prefs" file
 * and closes the screen.
 */
package com.belmera.rosewallpapers;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BackWallpaper extends AppCompatActivity {

    ImageView done;
    ImageView imageView;
    LinearLayout linearLayout;
    ImageView next;
    ImageView previous;

    /**
     * Saved choices are indexes into this array, so reordering it changes what a stored index
     * means.
     */
    int[] backwl = {R.drawable.fone,R.drawable.ftwo,R.drawable.ffour, R.drawable.ffive,R.drawable.fseven,R.drawable.feight,R.drawable.fnine,R.drawable.ften,R.drawable.feleven,R.drawable.ftwelve};

    int position;
    SharedPreferences.Editor put_prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_wallpaper);
        put_prefs = getSharedPreferences("Analog_prefs", MODE_PRIVATE).edit();

        imageView = findViewById(R.id.ic1);
        linearLayout = findViewById(R.id.mainlayout);
        done = findViewById(R.id.selectbtn);
        next = findViewById(R.id.nextbtn);
        previous = findViewById(R.id.previousbtn);

        // The screen always opens on the first image, not on a previously saved choice.
        position = 0;
        imageView.setImageResource(backwl[0]);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                put_prefs.putInt("backposition", position);
                put_prefs.apply();
                finish();
            }
        });




        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting 10 before the decrement wraps 0 round to 9, the last index; this
                // constant and the 9 below assume exactly ten entries.
                if (position == 0) {
                    position = 10;
                }
                position--;
                imageView.setImageResource(backwl[position]);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting -1 before the increment wraps 9 back to 0.
                if (position == 9) {
                    position = -1;
                }
                position++;
                imageView.setImageResource(backwl[position]);
            }
        });



        }
    }
