/*
 * Abstract dialog base that inflates content from a subclass-supplied view binding and shows it
 * centered at wrap-content size over a transparent background. show() keeps the window unfocusable
 * while it appears, so the immersive, hidden-navigation flags apply, then makes it focusable
 * again.
 */
package com.norralor.colorful.phone.call.screen.themes.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

public abstract class BaseDialog<T extends ViewBinding> extends Dialog {

    public T binding;

    public BaseDialog(Context context) {
        super(context);
        // setViewBinding and initView run inside this constructor, before any subclass field
        // initializers, so subclass fields are still unset when these callbacks execute.
        this.binding = setViewBinding(context);
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        initView(context);
    }

    protected abstract T setViewBinding(Context context);

    protected abstract void initView(Context context);

    @Override
    public void show() {
        // The flag is set before super.show() and cleared after it; clearing it lets the dialog
        // take focus and input.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
