/*
 * Implements the banner binding for a layout with no variables and no observed fields, so all
 * binding work comes down to tracking a dirty flag. The constructor maps the views, clears the
 * container's tag, stores this binding on the root and marks everything dirty. invalidateAll sets
 * the flag and asks for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 * The flag is read and written only while holding this instance's lock.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class LoadFbBannerBindingImpl extends LoadFbBannerBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public LoadFbBannerBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // mapBindings is asked for one slot with no includes and no extra ids. The resulting
        // array's first entry is cast to the shimmer container in the private constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, LoadFbBannerBindingImpl.sIncludes, LoadFbBannerBindingImpl.sViewsWithIds));
    }
    
    private LoadFbBannerBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (ShimmerFrameLayout)array[0]);
        // Starting at -1 (all bits set) makes hasPendingBindings true from construction.
        // invalidateAll then sets the flag to 1 before the first rebind.
        this.mDirtyFlags = -1L;
        // Clears the container's tag once mapBindings has run.
        this.shimmerContainerBanner.setTag((Object)null);
        // setRootTag stores this binding on the root view, so a later bind on the same view can
        // find it.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called after the lock is released, so scheduling the rebind never
        // happens while holding it.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every change, so a field change never triggers a rebind. The super
        // call received a localFieldCount of 0.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every variableId and stores nothing.
        return true;
    }
}
