/*
 * Declares the abstract data binding holder for the banner placeholder layout, whose only
 * referenced view is a ShimmerFrameLayout. The static inflate and bind methods forward to
 * ViewDataBinding with R.layout.load_fb_banner. LoadFbBannerBindingImpl is a concrete subclass
 * that passes the container to the protected constructor. Overloads without a component argument
 * use DataBindingUtil's default component, and the deprecated ones take it from the caller.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norralor.colorful.phone.call.screen.themes.R;

public abstract class LoadFbBannerBinding extends ViewDataBinding
{
    @NonNull
    public final ShimmerFrameLayout shimmerContainerBanner;
    
    /**
     * shimmerContainerBanner is the only view field, and localFieldCount is forwarded to
     * ViewDataBinding unchanged.
     */
    protected LoadFbBannerBinding(final Object bindingComponent, final View view, final int localFieldCount, final ShimmerFrameLayout shimmerContainerBanner) {
        super(bindingComponent, view, localFieldCount);
        this.shimmerContainerBanner = shimmerContainerBanner;
    }
    
    @NonNull
    public static LoadFbBannerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static LoadFbBannerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final Object component) {
        // inflateInternal inflates the layout, passes attachToRoot to the inflation so it attaches
        // to viewGroup when set, and returns the binding for the inflated root.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.load_fb_banner, viewGroup, attachToRoot, component);
    }
    
    @NonNull
    public static LoadFbBannerBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static LoadFbBannerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object component) {
        // Behaves like the four-argument form with no parent and no attachment.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.load_fb_banner, null, false, component);
    }
    
    public static LoadFbBannerBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static LoadFbBannerBinding bind(@NonNull final View view, @Nullable final Object component) {
        // ViewDataBinding's static bind resolves the binding for this layout id on the given view.
        // The cast is to this abstract type.
        return (LoadFbBannerBinding)bind(component, view, R.layout.load_fb_banner);
    }
}
