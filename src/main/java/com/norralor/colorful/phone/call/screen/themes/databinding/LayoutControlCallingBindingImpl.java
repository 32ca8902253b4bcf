/*
 * Concrete binding for layout_control_calling, with no variables or observed fields. The
 * constructor uses mapBindings to collect the views into a ten-slot array, with sViewsWithIds
 * placing each listed view at a fixed index, then hands them to the superclass. Rebinding is
 * driven by mDirtyFlags: invalidateAll marks it dirty and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norralor.colorful.phone.call.screen.themes.R;

public class LayoutControlCallingBindingImpl extends LayoutControlCallingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array filled by mapBindings; indices 1 to 9 are
        // used here, and index 0 goes to keyboardGrid, which is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_hold, 1);
        sViewsWithIds.put(R.id.ib_hold, 2);
        sViewsWithIds.put(R.id.tv_hold, 3);
        sViewsWithIds.put(R.id.btn_keypad, 4);
        sViewsWithIds.put(R.id.ib_keypad, 5);
        sViewsWithIds.put(R.id.tv_keypad, 6);
        sViewsWithIds.put(R.id.btn_volume, 7);
        sViewsWithIds.put(R.id.ib_volume, 8);
        sViewsWithIds.put(R.id.tv_volume, 9);
    }

    public LayoutControlCallingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutControlCallingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed; the array indices match
        // sViewsWithIds, so bindings[2], for example, is ib_hold.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag that mapBindings used, and setRootTag links this binding to the root
        // before the first invalidateAll.
        this.keyboardGrid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so a binding counts as pending until the constructor's
     * invalidateAll resets it to 1 and executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
