/*
 * Gives typed access to the views of the select-background layout, and binds no data to them. The
 * static block gives each view id a slot index, and the constructor has mapBindings walk the
 * inflated tree and fill a ten-slot array, from which each field is cast. The inflate overloads
 * either go through DataBindingUtil or inflate the layout directly and pass the view to bind,
 * which accepts it only when its tag matches this layout. The dirty flag only records whether a
 * rebind is still pending, and executeBindings clears it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmera.rosewallpapers.R;
import com.google.android.gms.ads.AdView;

public class ActivitySelectBackgroundBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root view, so the ids here take slots 1 to 9 and mapBindings is asked
     * for 10 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AdView adView1;
    @NonNull
    public final Button btnDone;
    @NonNull
    public final TextView installbaby;
    @NonNull
    public final TextView installheart;
    @NonNull
    public final TextView installring;
    @NonNull
    public final TextView installrose;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starting at -1L makes every bit dirty, so hasPendingBindings reports true from the moment
     * the field is set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView selectFromGallery;
    @NonNull
    public final ImageView selectedImage;
    @NonNull
    public final TextView solidColor;

    static {
        sViewsWithIds.put(R.id.select_from_gallery, 1);
        sViewsWithIds.put(R.id.solid_color, 2);
        sViewsWithIds.put(R.id.installbaby, 3);
        sViewsWithIds.put(R.id.installring, 4);
        sViewsWithIds.put(R.id.installheart, 5);
        sViewsWithIds.put(R.id.installrose, 6);
        sViewsWithIds.put(R.id.selected_image, 7);
        sViewsWithIds.put(R.id.btn_done, 8);
        sViewsWithIds.put(R.id.adView1, 9);
    }

    public ActivitySelectBackgroundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk of the tree fills slot 0 with the root LinearLayout and slots 1 to 9 with the
        // views listed in sViewsWithIds, so btn_done lands in slot 8 and is cast to Button below.
        // If the layout changes a view's type, that cast throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.adView1 = (AdView) bindings[9];
        this.btnDone = (Button) bindings[8];
        this.installbaby = (TextView) bindings[3];
        this.installheart = (TextView) bindings[5];
        this.installring = (TextView) bindings[4];
        this.installrose = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is cleared from the root, and setRootTag below then stores this binding
        // on it.
        this.mboundView0.setTag(null);
        this.selectFromGallery = (TextView) bindings[1];
        this.selectedImage = (ImageView) bindings[7];
        this.solidColor = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first executeBindings resets the flags.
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
            // The flags are read and reset under the same lock, so an invalidateAll that runs
            // after the reset sets them again and is kept. The copy is not used afterwards,
            // because there is no field to bind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivitySelectBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectBackgroundBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_background, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and false, the view is inflated detached, so XML layout params on the
        // root are not resolved against any parent.
        return bind(inflater.inflate(R.layout.activity_select_background, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectBackgroundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectBackgroundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout, or that has no tag, fails this check, and
        // the exception message shows the tag it found.
        if ("layout/activity_select_background_0".equals(view.getTag())) {
            return new ActivitySelectBackgroundBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no field change ever asks for a rebind.
        return false;
    }
}
