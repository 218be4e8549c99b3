/*
 * Adds an optional date line to the base clock: ShowDate stores the flag and asks for a redraw,
 * and onDraw paints the dial and hands first, then today's date over them, centred, in the hand
 * colour.
 */
package com.belmera.rosewallpapers;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.text.DateFormat;
import java.util.Date;

/**
 * Clock style 4: dark hands on a pale grey dial, with today's date below the centre when asked.
 */
public class AnalogClock4 extends CustomAnalogClock {
    private boolean showDate;

    public AnalogClock4(Context context) {
        this(context, null);
    }

    public AnalogClock4(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialColor = 0xffeceff1;
        handColor = 0xff263238;
    }

    public void ShowDate(boolean show) {
        showDate = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showDate) {
            paint.setColor(handColor);
            // Text scales with the dial: at 500 x 500 the radius is 235, so the text is 28.2 px
            // with its baseline 105.75 px below the centre.
            paint.setTextSize(radius() * 0.12f);
            canvas.drawText(DateFormat.getDateInstance().format(new Date()), getWidth() / 2f, getHeight() / 2f + radius() * 0.45f, paint);
        }
    }
}
