/*
 * Holds the loading layout, whose root is a LinearLayout with no child views referenced, so the
 * binding carries only that root. inflate builds the view and passes it to bind, which wraps it,
 * and getRoot returns it.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class LayoutLoadingBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    
    private LayoutLoadingBinding(@NonNull final LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.layout_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static LayoutLoadingBinding bind(@NonNull final View view) {
        // With no child lookups, the only check is on the view itself. A null argument raises
        // NullPointerException with the message "rootView", and a root that is not a LinearLayout
        // fails the cast.
        if (view != null) {
            return new LayoutLoadingBinding((LinearLayout)view);
        }
        throw new NullPointerException("rootView");
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
