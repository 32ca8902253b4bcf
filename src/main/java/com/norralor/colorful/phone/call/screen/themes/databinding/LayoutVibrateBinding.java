/*
 * Binds the vibrate setting row, a ConstraintLayout with an icon, a SwitchCompat toggle and a
 * label, to a holder whose public fields give direct access to them. inflate builds the tree and
 * hands it to bind. bind looks up the three children in order and builds the holder only if all
 * are present, and getRoot returns the container.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class LayoutVibrateBinding implements ViewBinding
{
    @NonNull
    public final ImageView icVibrate;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The field is typed as AppCompat's SwitchCompat, so the view at switch_vibrate must be that
     * class or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final SwitchCompat switchVibrate;
    @NonNull
    public final TextView tvVibrate;
    
    private LayoutVibrateBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView icVibrate, @NonNull final SwitchCompat switchVibrate, @NonNull final TextView tvVibrate) {
        this.rootView = rootView;
        this.icVibrate = icVibrate;
        this.switchVibrate = switchVibrate;
        this.tvVibrate = tvVibrate;
    }
    
    @NonNull
    public static LayoutVibrateBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static LayoutVibrateBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The view is never attached during inflation. The addView below attaches it only when
        // attachToParent is true, and viewGroup must then be non-null.
        final View inflate = layoutInflater.inflate(R.layout.layout_vibrate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static LayoutVibrateBinding bind(@NonNull final View view) {
        // id always holds the last looked-up view, so a missing one is reported by name
        int id = R.id.ic_vibrate;
        final ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.switch_vibrate;
            final SwitchCompat switchCompat = ViewBindings.findChildViewById(view, id);
            if (switchCompat != null) {
                id = R.id.tv_vibrate;
                final TextView textView = ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root is cast without a type check, so a root that is not a
                    // ConstraintLayout fails here.
                    return new LayoutVibrateBinding((ConstraintLayout)view, imageView, switchCompat, textView);
                }
            }
        }
        // If ic_vibrate is found but switch_vibrate is not, id still holds R.id.switch_vibrate, so
        // the message names the switch and tv_vibrate is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
