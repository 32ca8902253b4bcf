/*
 * Concrete holder for item_image: a CardView root with a wallpaper image, an avatar, and the
 * answer and reject images. mapBindings walks the inflated tree once into a five-slot array, and
 * the private constructor casts the slots into the base fields. From then on only the dirty flag
 * changes: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * Binding for item_image with no variables. It only holds view references; the adapter loads the
 * pictures itself, and a rebind only clears the dirty flag.
 */
public class ItemImageBindingImpl extends ItemImageBinding {

    /**
     * Null since item_image includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, cvImage; mapBindings gets the root plus these four.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_wallpaper, 1);
        sViewsWithIds.put(R.id.avatar_image_icon_active, 2);
        sViewsWithIds.put(R.id.button_reject, 3);
        sViewsWithIds.put(R.id.button_answer, 4);
    }

    public ItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids. An id missing from the inflated layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so slot 2 goes first and
        // the root, slot 0, goes fourth. A slot holding another view type fails its cast with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the layout tag on the root before setRootTag marks it as bound to this object.
        this.cvImage.setTag(null);
        setRootTag(root);
        // Schedules the single executeBindings pass that clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, because there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
