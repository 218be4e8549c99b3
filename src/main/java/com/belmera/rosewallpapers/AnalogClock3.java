package com.belmera.rosewallpapers;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Clock style 3: amber hands and marks on a deep blue dial.
 */
public class AnalogClock3 extends CustomAnalogClock {

    public AnalogClock3(Context context) {
        this(context, null);
    }

    public AnalogClock3(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialColor = 0xff0d47a1;
        handColor = 0xffffc107;
    }
}
