package com.belmera.rosewallpapers;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Clock style 1: white hands and a mark for every minute on a black dial.
 */
public class AnalogClock1 extends CustomAnalogClock {

    public AnalogClock1(Context context) {
        this(context, null);
    }

    public AnalogClock1(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialColor = Color.BLACK;
        handColor = Color.WHITE;
        marks = 60;
    }
}
