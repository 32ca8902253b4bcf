/*
 * Concrete holder for layout_notification: a LinearLayout root with a logo image, a title and a
 * content text. mapBindings fills a four-slot array, and slots 1 to 3 go to the base class, while
 * the private mboundView0 keeps a typed reference to the root. After construction only the dirty
 * flag changes: it is set by invalidateAll and cleared by executeBindings, both under the instance
 * lock.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norralor.colorful.phone.call.screen.themes.R;

/**
 * Binding for layout_notification with no variables and no observed fields, so it never writes
 * anything to its views.
 */
public class LayoutNotificationBindingImpl extends LayoutNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is the root, which has no field of its own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imLogo, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    /**
     * Typed reference to slot 0; it is used only to clear the root's tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three ids. The cast below fails unless the root is a
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in the base constructor's order: the image from slot 1, then the
        // content from slot 3 ahead of the title from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tag on the root before setRootTag marks it as bound to this object.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the pass that clears it.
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
        // The layout declares no variables, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass; after it, hasPendingBindings is false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
