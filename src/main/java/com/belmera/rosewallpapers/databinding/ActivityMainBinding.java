/*
 * Holds direct references to the main screen's views: five clocks, the settings button and the
 * root layout. The constructor finds them once through mapBindings, and every inflate and bind
 * path goes through either DataBindingUtil.inflate or the tag check in bind. The dirty-flag
 * methods only set and clear a single flag, because the layout has no expressions to evaluate.
 */
package com.belmera.rosewallpapers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belmera.rosewallpapers.AnalogClock1;
import com.belmera.rosewallpapers.AnalogClock2;
import com.belmera.rosewallpapers.AnalogClock3;
import com.belmera.rosewallpapers.AnalogClock4;
import com.belmera.rosewallpapers.CustomAnalogClock;
import com.belmera.rosewallpapers.R;

/**
 * Binding for activity_main; the layout declares no variables, so it only exposes its views.
 */
public class ActivityMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which has no entry
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CustomAnalogClock analogClock;
    @NonNull
    public final AnalogClock1 analogClock1;
    @NonNull
    public final AnalogClock2 analogClock2;
    @NonNull
    public final AnalogClock3 analogClock3;
    @NonNull
    public final AnalogClock4 analogClock4;
    @NonNull
    public final LinearLayout llBackground;
    /**
     * All bits are set at first, so hasPendingBindings is true from construction on.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button settingsMenu;

    static {
        sViewsWithIds.put(R.id.settings_menu, 1);
        sViewsWithIds.put(R.id.analog_clock, 2);
        sViewsWithIds.put(R.id.analog_clock_1, 3);
        sViewsWithIds.put(R.id.analog_clock_2, 4);
        sViewsWithIds.put(R.id.analog_clock_3, 5);
        sViewsWithIds.put(R.id.analog_clock_4, 6);
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots are the root plus the six ids registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast must match the view class in the layout, or construction fails with a
        // ClassCastException; slot 2 is the base CustomAnalogClock, and slots 3 to 6 are styles 1
        // to 4.
        this.analogClock = (CustomAnalogClock) bindings[2];
        this.analogClock1 = (AnalogClock1) bindings[3];
        this.analogClock2 = (AnalogClock2) bindings[4];
        this.analogClock3 = (AnalogClock3) bindings[5];
        this.analogClock4 = (AnalogClock4) bindings[6];
        // Unlike the settings binding, the root is exposed publicly, as llBackground.
        this.llBackground = (LinearLayout) bindings[0];
        // Removes the layout tag after mapping so that setRootTag can mark the root with this
        // binding.
        this.llBackground.setTag(null);
        this.settingsMenu = (Button) bindings[1];
        setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock keeps a concurrent invalidateAll from being lost
            // between the two steps.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil picking ActivityMainBinding for activity_main.
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other tag fails the comparison and throws.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so nothing is observed.
        return false;
    }
}
