/*
 * Live wallpaper that paints a background and a centered clock bitmap about once a second.
 * onCreateEngine copies the stored "size" into a static field shared with the engine. The engine
 * constructor builds the rotation matrix and the optional bundled background, then starts a
 * one-second loop that reloads the user image when "imagepath" changes and rebuilds clock_image
 * for "selected_clock". draw runs through drawRunner while the wallpaper is visible and on every
 * offset change, painting the bundled or file background or a solid bg_color, then clock_image;
 * service onDestroy puts size back to 0.
 */
package com.belmera.rosewallpapers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

public class MyWallpaperService extends WallpaperService {


    Bitmap background;
    /**
     * Static, so it is shared by every engine and survives between engines; getBitmapFromView
     * grows it, onCreateEngine may overwrite it and onDestroy clears it.
     */
    static int size;
    Canvas c;
    Matrix matrix;
    String image_path;
    int x, y;

    SharedPreferences get_prefs;

    /**
     * Indexed by the "backposition" preference, which must lie in 0–9 for the lookup to succeed.
     */
    int[] backwl = {R.drawable.fone, R.drawable.ftwo, R.drawable.ffour,
            R.drawable.ffive, R.drawable.fseven, R.drawable.feight,
            R.drawable.fnine, R.drawable.ften, R.drawable.feleven, R.drawable.ftwelve};


    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        size = 0; // changing the default size back to original
    }

    @Override
    public Engine onCreateEngine() {

        //retrieving the size
        get_prefs = getSharedPreferences("Analog_prefs", Context.MODE_PRIVATE);
        // Only a nonzero stored size replaces the static value; with 0 stored, size keeps whatever
        // it already holds.
        if (get_prefs.getInt("size", 0) != 0) {
            if (get_prefs.getInt("size", 0) != 0) {
                size = get_prefs.getInt("size", 0);
            } else {
                size = get_prefs.getInt("size", 0);
            }
        }
        return new MyWallpaperEngine();
    }


    class MyWallpaperEngine extends Engine {

        /**
         * Created with the engine, so it posts to the looper of the thread that builds the engine;
         * both the rebuild loop and drawRunner run there.
         */
        private final Handler handler = new Handler();
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {


                draw();
            }
        };
        private boolean visible = true;
        Bitmap clock_image;


        MyWallpaperEngine() {
            new CustomAnalogClock(getApplicationContext()).setSecondaryColor(get_prefs.getString("secondary_color","#000000"));

            matrix = new Matrix();
            // Rotation in degrees from "rotate_value", applied to the bundled background here and
            // to any image file loaded later.
            matrix.postRotate(get_prefs.getInt("rotate_value", 0));

            //get imagepath
            image_path = get_prefs.getString("imagepath", "");

            if (get_prefs.getBoolean("background_image", false) == true) {
                int bgIndex = get_prefs.getInt("backposition", 0);
                // createBitmap with the matrix returns a rotated copy; only that copy is kept in
                // background.
                Bitmap original_background = BitmapFactory.decodeResource(getApplicationContext().getResources(), backwl[bgIndex]);
                background = Bitmap.createBitmap(original_background, 0, 0, original_background.getWidth(), original_background.getHeight(), matrix, true);
            }

            // Rebuilds clock_image from the selected clock (default 4) once a second. It runs
            // once synchronously here so clock_image exists before the first draw; a value outside
            // 0–4 keeps the previous image.
            final Runnable runnable = new Runnable() {
                public void run() {

                    //if imagepath != old_imagepath
                    if (!get_prefs.getString("imagepath", "").equals(image_path)) {
                        image_path = get_prefs.getString("imagepath", "");
                        Bitmap picture = BitmapFactory.decodeFile(image_path);
                        if (picture != null) {
                            background = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
                        }
                    }

                    switch (get_prefs.getInt("selected_clock", 4)) {

                        case 0:
                            clock_image = getBitmapFromView(new CustomAnalogClock(getApplicationContext()));
                            break;

                        case 1:
                            clock_image = getBitmapFromView(new AnalogClock1(getApplicationContext()));
                            break;

                        case 2:
                            clock_image = getBitmapFromView(new AnalogClock2(getApplicationContext()));
                            break;

                        case 3:
                            clock_image = getBitmapFromView(new AnalogClock3(getApplicationContext()));
                            break;

                        case 4:
                            clock_image = getBitmapFromView(new AnalogClock4(getApplicationContext()));
                            break;

                    }


                    handler.postDelayed(this, 1000); // set time here to refresh image
                }
            };
            runnable.run();
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }


        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stops the clock rebuild and any pending draw of this engine.
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Showing the wallpaper starts the draw loop; hiding it drops the pending draw so
            // nothing is painted while hidden.
            this.visible = visible;
            if (visible) {
                handler.post(drawRunner);
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }


        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            this.visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset,
                                     float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // Scrolling between home screens repaints at once; draw then reschedules itself,
            // replacing the pending drawRunner.
            draw();
        }

        void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            c = null;
            try {
                // lockCanvas can return null when the surface is not ready, so drawing and
                // unlocking both check it, and the finally block posts the frame even if drawing
                // throws.
                c = holder.lockCanvas();

                if (c != null) {
                    if (get_prefs.getBoolean("background_image", false) == true && background != null) {
                        // The background is stretched to the full canvas on every frame without
                        // keeping its aspect ratio, using unfiltered scaling.
                        c.drawBitmap(Bitmap.createScaledBitmap(background, c.getWidth(), c.getHeight(), false), 0, 0, null);
                    } else {
                        // Used when the image flag is off or no background was decoded; the
                        // default is "#f44336".
                        c.drawColor(Color.parseColor(get_prefs.getString("bg_color", "#f44336")));
                    }

                    Log.d("clock_size", "" + size);
                    // Centers the clock using size rather than the bitmap's own dimensions; for a
                    // 1080×1920 canvas and size 500, x = 290 and y = 710.
                    int x = (c.getWidth() - size) / 2;
                    int y = (c.getHeight() - size) / 2;
                    c.drawBitmap(clock_image, x, y, null);
                }

            } finally {
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }


            // Removing first keeps at most one drawRunner queued when draw is also called from
            // onOffsetsChanged.
            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.postDelayed(drawRunner, 1000);
            }

        }


        /**
         * The bitmap takes the view's measured size, while layout uses size. Because size is
         * static and this runs every second, the band offset compounds until size passes 400: 0 →
         * 300 → 400 → 500, then stays.
         */
        public Bitmap getBitmapFromView(View view) {
            //Define a bitmap with the same size as the view
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // measure is given UNSPECIFIED for both axes, so the bitmap takes whatever size the
            // view reports for itself.
            Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);


            if (size <= 100) {
                size += 300;
            } else if (size > 100 && size <= 200) {
                size += 250;
            } else if (size > 200 && size <= 300) {
                size += 200;
            } else if (size > 300 && size <= 400) {
                size += 100;
            }


            //Bind a canvas to it
            Canvas canvas = new Canvas(returnedBitmap);

            //Render this image into
            view.layout(0, 0, size, size);
            view.draw(canvas);

            return returnedBitmap;
        }
    }

}
