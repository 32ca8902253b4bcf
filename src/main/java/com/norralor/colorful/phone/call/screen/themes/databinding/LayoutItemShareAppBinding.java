/*
 * Wraps the share-app item layout in a typed holder whose public fields point straight at its
 * icon, arrow image and label. Both inflate overloads build the view tree and pass it to bind, and
 * bind is the only place an instance is created. Callers that already have the inflated view can
 * call bind directly. getRoot returns the ConstraintLayout so it can be added to a parent or list.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class LayoutItemShareAppBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView icShareApp;
    @NonNull
    public final ImageView imvArrow;
    @NonNull
    public final TextView tvShareApp;
    
    /**
     * Private, so every instance comes through bind, which has already checked that all four
     * references are non-null.
     */
    private LayoutItemShareAppBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView icShareApp, @NonNull final ImageView imvArrow, @NonNull final TextView tvShareApp) {
        this.rootView = rootView;
        this.icShareApp = icShareApp;
        this.imvArrow = imvArrow;
        this.tvShareApp = tvShareApp;
    }
    
    @NonNull
    public static LayoutItemShareAppBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static LayoutItemShareAppBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it. Attaching
        // happens only through the explicit addView below.
        final View inflate = layoutInflater.inflate(R.layout.layout_item_share_app, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static LayoutItemShareAppBinding bind(@NonNull final View view) {
        // id always holds the last looked-up view, so a missing one is reported by name
        int id = R.id.ic_share_app;
        final ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.imv_arrow;
            final ImageView imageView2 = ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.tv_share_app;
                final TextView textView = ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root itself is cast, so a layout whose root is not a ConstraintLayout
                    // fails here with ClassCastException.
                    return new LayoutItemShareAppBinding((ConstraintLayout)view, imageView, imageView2, textView);
                }
            }
        }
        // For example, if ic_share_app and imv_arrow are found but tv_share_app is not, id equals
        // R.id.tv_share_app and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
