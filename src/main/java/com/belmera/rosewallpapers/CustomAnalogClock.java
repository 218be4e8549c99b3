package com.belmera.rosewallpapers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * Analog clock showing the current time on a dial with marks and hour, minute and second hands,
 * scaled to its bounds. AnalogClock1 to AnalogClock4 draw the same way in their own colours and
 * marks.
 */
public class CustomAnalogClock extends View {
    /**
     * Size, in pixels, the clock asks for when nothing limits it.
     */
    static final int NATURAL_SIZE = 500;
    /**
     * Static, so a colour set on one clock also reaches the clocks made after it.
     */
    static int secondaryColor = Color.RED;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int dialColor = Color.WHITE;
    int handColor = Color.BLACK;
    int marks = 12;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            invalidate();
            postDelayed(this, 1000);
        }
    };

    public CustomAnalogClock(Context context) {
        this(context, null);
    }

    public CustomAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Redraws once a second while on; off leaves no redraw pending.
     */
    public void setAutoUpdate(boolean autoUpdate) {
        removeCallbacks(tick);
        if (autoUpdate) {
            post(tick);
        }
    }

    /**
     * Colours the second hand; color is a "#rrggbb" string.
     */
    public void setSecondaryColor(String color) {
        secondaryColor = Color.parseColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(NATURAL_SIZE, widthMeasureSpec), resolveSize(NATURAL_SIZE, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radius();
        paint.setColor(dialColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        for (int i = 0; i < marks; i++) {
            drawHand(canvas, 360f * i / marks, radius * 0.82f, radius * 0.9f, radius * 0.03f, handColor);
        }
        Calendar now = Calendar.getInstance();
        float minutes = now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60f;
        drawHand(canvas, (now.get(Calendar.HOUR) + minutes / 60f) * 30f, 0f, radius * 0.5f, radius * 0.07f, handColor);
        drawHand(canvas, minutes * 6f, 0f, radius * 0.75f, radius * 0.045f, handColor);
        drawHand(canvas, now.get(Calendar.SECOND) * 6f, 0f, radius * 0.85f, radius * 0.02f, secondaryColor);
    }

    float radius() {
        return Math.min(getWidth(), getHeight()) * 0.47f;
    }

    /**
     * Draws a line along the given clockwise angle from twelve o'clock, between two distances from
     * the centre.
     */
    private void drawHand(Canvas canvas, float degrees, float from, float to, float width, int color) {
        double angle = Math.toRadians(degrees);
        float sin = (float) Math.sin(angle);
        float cos = (float) -Math.cos(angle);
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        paint.setColor(color);
        paint.setStrokeWidth(width);
        canvas.drawLine(x + sin * from, y + cos * from, x + sin * to, y + cos * to, paint);
    }
}
