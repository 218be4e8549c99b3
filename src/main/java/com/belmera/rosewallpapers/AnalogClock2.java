package com.belmera.rosewallpapers;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Clock style 2: wine-red hands and four marks on a rose dial.
 */
public class AnalogClock2 extends CustomAnalogClock {

    public AnalogClock2(Context context) {
        this(context, null);
    }

    public AnalogClock2(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialColor = 0xfff8bbd0;
        handColor = 0xff880e4f;
        marks = 4;
    }
}
