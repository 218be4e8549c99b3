/*
 * Holds direct references to the settings screen's views, which mapBindings finds once from a root
 * tagged for this layout. All the inflate and bind factories end either in the tag-checking bind
 * or in DataBindingUtil.inflate. The dirty-flag methods follow the ViewDataBinding contract, but
 * the layout has no expressions, so a rebind only clears the flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belmera.rosewallpapers.R;
import com.google.android.gms.ads.AdView;

/**
 * Binding for activity_analog_clock_settings; the layout declares no variables, so it only exposes
 * its views.
 */
public class ActivityAnalogClockSettingsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AdView adView;
    @NonNull
    public final TextView backgroundColor;
    @NonNull
    public final ImageView liveWallpaper;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so a new binding counts as pending even before invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView selectClock;
    @NonNull
    public final TextView settingwall;
    @NonNull
    public final ImageView showDate;
    @NonNull
    public final SeekBar sizeSeek;
    @NonNull
    public final ImageView sizechanging;

    static {
        sViewsWithIds.put(R.id.size_seek, 1);
        sViewsWithIds.put(R.id.show_date, 2);
        sViewsWithIds.put(R.id.settingwall, 3);
        sViewsWithIds.put(R.id.live_wallpaper, 4);
        sViewsWithIds.put(R.id.background_color, 5);
        sViewsWithIds.put(R.id.select_clock, 6);
        sViewsWithIds.put(R.id.adView, 7);
        sViewsWithIds.put(R.id.sizechanging, 8);
    }

    public ActivityAnalogClockSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots are the root plus the eight ids registered above, and each cast below reads the
        // slot given there; R.id.adView, for example, was registered as 7, so bindings[7] becomes
        // adView.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[7];
        this.backgroundColor = (TextView) bindings[5];
        this.liveWallpaper = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root once the views are mapped; setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        this.selectClock = (TextView) bindings[6];
        this.settingwall = (TextView) bindings[3];
        this.showDate = (ImageView) bindings[2];
        this.sizeSeek = (SeekBar) bindings[1];
        this.sizechanging = (ImageView) bindings[8];
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags to 0.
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
            // The flags are read and cleared under the same lock that invalidateAll uses; with no
            // expressions, clearing them is the whole rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAnalogClockSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnalogClockSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so the cast holds only for
        // this layout.
        return (ActivityAnalogClockSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_analog_clock_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAnalogClockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnalogClockSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_analog_clock_settings, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAnalogClockSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnalogClockSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other tag fails the comparison and throws, with the tag found in the
        // message.
        if ("layout/activity_analog_clock_settings_0".equals(view.getTag())) {
            return new ActivityAnalogClockSettingsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }
}
