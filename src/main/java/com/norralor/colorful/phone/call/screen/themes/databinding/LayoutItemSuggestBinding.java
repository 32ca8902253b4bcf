/*
 * Binds the suggestion item layout, a ConstraintLayout with a single image child, so callers reach
 * the image through the background field instead of a view lookup. inflate builds the tree and
 * passes it to bind, which checks the one required child and builds the holder. getRoot hands back
 * the container.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class LayoutItemSuggestBinding implements ViewBinding
{
    @NonNull
    public final ImageView background;
    @NonNull
    private final ConstraintLayout rootView;
    
    private LayoutItemSuggestBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView background) {
        this.rootView = rootView;
        this.background = background;
    }
    
    @NonNull
    public static LayoutItemSuggestBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static LayoutItemSuggestBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflation never attaches. When attachToParent is true, the view is added to viewGroup
        // afterwards, so viewGroup must then be non-null.
        final View inflate = layoutInflater.inflate(R.layout.layout_item_suggest, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static LayoutItemSuggestBinding bind(@NonNull final View view) {
        final int id = R.id.background;
        final ImageView imageView = ViewBindings.findChildViewById(view, id);
        // Only the child is checked. The root is then cast to ConstraintLayout without a type
        // check.
        if (imageView != null) {
            return new LayoutItemSuggestBinding((ConstraintLayout)view, imageView);
        }
        // Reached only when no descendant carries R.id.background, and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
