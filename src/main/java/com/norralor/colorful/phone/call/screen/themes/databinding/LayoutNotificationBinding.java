/*
 * Declares the typed holder for the notification layout, with a logo image and title and content
 * text views, built on the data binding runtime rather than on plain view lookup. The class is
 * abstract, and its static inflate and bind methods delegate to ViewDataBinding with
 * R.layout.layout_notification. A concrete subclass fills the three fields through the protected
 * constructor. The non-deprecated overloads supply DataBindingUtil's default component, and the
 * deprecated ones let the caller pass one.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norralor.colorful.phone.call.screen.themes.R;

public abstract class LayoutNotificationBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView imLogo;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    
    /**
     * localFieldCount goes unchanged to ViewDataBinding. The three view arguments are stored as
     * given.
     */
    protected LayoutNotificationBinding(final Object bindingComponent, final View view, final int localFieldCount, final ImageView imLogo, final TextView tvContent, final TextView tvTitle) {
        super(bindingComponent, view, localFieldCount);
        this.imLogo = imLogo;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
    
    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static LayoutNotificationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final Object component) {
        // inflateInternal both inflates the layout and returns its binding. It passes attachToRoot
        // to the inflation itself, unlike the plain view bindings, which add the view afterwards.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_notification, viewGroup, attachToRoot, component);
    }
    
    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static LayoutNotificationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_notification, null, false, component);
    }
    
    public static LayoutNotificationBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static LayoutNotificationBinding bind(@NonNull final View view, @Nullable final Object component) {
        // ViewDataBinding's static bind looks up the binding for the view by layout id. The cast
        // assumes that binding is of this type.
        return (LayoutNotificationBinding)bind(component, view, R.layout.layout_notification);
    }
}
