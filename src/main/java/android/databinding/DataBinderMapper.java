/*
 * Converts between binding layouts, the tags on their root views and their binding classes, for
 * three layouts. getLayoutId turns a root tag into a layout id, and getDataBinder then hands the
 * view to that layout's binding class, whose bind method checks the same tag again. Unknown tags
 * give 0 and unknown layout ids give null, so callers must handle both.
 */
package android.databinding;

import android.view.View;

import com.belmera.rosewallpapers.R;
import com.belmera.rosewallpapers.databinding.ActivityAnalogClockSettingsBinding;
import com.belmera.rosewallpapers.databinding.ActivityMainBinding;
import com.belmera.rosewallpapers.databinding.ActivitySelectBackgroundBinding;

/**
 * Maps the app's binding layouts to their binding classes, as the data binding compiler would.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    DataBinderMapper() {
    }

    /**
     * Any layout id other than the three gives null; for a matching id, bind throws if the view's
     * tag isn't that layout's tag.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_analog_clock_settings:
                return ActivityAnalogClockSettingsBinding.bind(view, bindingComponent);
            case R.layout.activity_select_background:
                return ActivitySelectBackgroundBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Returns null for every set of views and layout id, so binding from several root views yields
     * no binding here.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Each tag ends in "_0", the same string each binding's bind method compares against; null or
     * any other tag gives 0, which no resource id uses.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_analog_clock_settings_0":
                return R.layout.activity_analog_clock_settings;
            case "layout/activity_select_background_0":
                return R.layout.activity_select_background;
        }
        return 0;
    }

    /**
     * Only the _all id gets a name; every other BR id gives null.
     */
    String convertBrIdToString(int id) {
        return id == com.belmera.rosewallpapers.BR._all ? "_all" : null;
    }
}
