/*
 * Renders a new AnalogClock3 view into a bitmap and pushes it to every home-screen widget instance
 * through RemoteViews. The first onUpdate in the process also starts a Handler loop that
 * rebroadcasts the update intent each minute, so the drawn time keeps refreshing.
 */
package com.belmera.rosewallpapers;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

public class MyAnalogClockWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);


        //will update the widget



        for (int i = 0; i < appWidgetIds.length; i++) {
            int currentWidgetId = appWidgetIds[i];

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.analog_clock_widget);
            // A fresh view is drawn for each id, so every instance shows the time at the moment of
            // this update.
            views.setImageViewBitmap(R.id.img_clock,getBitmapFromView(new AnalogClock3(context)));

            Intent intent=new Intent(context,MyAnalogClockWidget.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // The intent carries the whole id array, so each rebroadcast redraws every instance,
            // not only currentWidgetId.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,appWidgetIds);

            final Handler handler = new Handler();


            // The runnable re-sends ACTION_APPWIDGET_UPDATE for the same ids every 60 000 ms,
            // which calls onUpdate again on a new receiver; only the first onUpdate starts it.
            if (first_broadcast) {
                first_broadcast = false;
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        Log.d("updating_updating","Timer Task"+first_broadcast);
                        context.sendBroadcast(intent);
                        handler.postDelayed(this, 60 * 1000);
                    }
                };

                handler.post(runnable);
            }


            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(currentWidgetId, views);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    Runnable runnable;
    /**
     * Static so the flag outlives this receiver instance; it is reset only when the process starts
     * again, after which the next onUpdate starts a new loop.
     */
    static boolean first_broadcast = true;


    public Bitmap getBitmapFromView(View view) {
        //Define a fixed-size bitmap
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The bitmap is 500×500 while the view is laid out at 300×300, so the clock fills the
        // top-left part and the rest stays transparent.
        Bitmap returnedBitmap = Bitmap.createBitmap(500,
                500, Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);

        //Render this image into
        view.layout(0, 0, 300, 300);
        view.draw(canvas);

        return returnedBitmap;
    }
}
