/*
 * Binds the call screen by finding its buttons, pictures, texts and two included layouts under the
 * root. bind checks each view in a fixed order and builds the binding only when all ten are
 * present. The two includes are found by their include ids and then bound by their own binding
 * classes, so the nested fields are ready when this binding is returned. A missing view ends in a
 * NullPointerException that names its resource.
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

/**
 * View binding for R.layout.activity_call_answer. The keypad and the call controls are included
 * layouts, so they come as nested bindings; the controls are a data-binding layout.
 */
public final class ActivityCallAnswerBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out as the ConstraintLayout produced by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAnswer;

  @NonNull
  public final ImageView btnHangout;

  @NonNull
  public final ImageView btnReject;

  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final ImageView imvBackground;

  /**
   * Nested binding for the call controls, created from the include's root view.
   */
  @NonNull
  public final LayoutControlCallingBinding layoutControlCall;

  /**
   * Nested binding for the keypad include, found under the id layout_keypass.
   */
  @NonNull
  public final LayoutNumberCallingBinding layoutKeypass;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  private ActivityCallAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAnswer, @NonNull ImageView btnHangout, @NonNull ImageView btnReject,
      @NonNull ImageView imvAvatar, @NonNull ImageView imvBackground,
      @NonNull LayoutControlCallingBinding layoutControlCall,
      @NonNull LayoutNumberCallingBinding layoutKeypass, @NonNull TextView tvCallTime,
      @NonNull TextView tvName, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.btnHangout = btnHangout;
    this.btnReject = btnReject;
    this.imvAvatar = imvAvatar;
    this.imvBackground = imvBackground;
    this.layoutControlCall = layoutControlCall;
    this.layoutKeypass = layoutKeypass;
    this.tvCallTime = tvCallTime;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes on the layout's root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, because attaching happens just below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_call_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallAnswerBinding bind(@NonNull View rootView) {
    // Checks run in field order and stop at the first missing view, reported by its name.
    int id;
    missingId: {
      id = R.id.btn_answer;
      // findChildViewById searches each child of the root, not the root itself. A found view whose
      // class differs from the declared one throws ClassCastException on assignment.
      ImageView btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btn_hangout;
      ImageView btnHangout = ViewBindings.findChildViewById(rootView, id);
      if (btnHangout == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      ImageView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.imv_avatar;
      ImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.imv_background;
      ImageView imvBackground = ViewBindings.findChildViewById(rootView, id);
      if (imvBackground == null) {
        break missingId;
      }

      // The include's root is found by the include id; a data-binding layout is then bound
      // through DataBindingUtil, which needs its root tag.
      id = R.id.layout_control_call;
      View layoutControlCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutControlCall == null) {
        break missingId;
      }
      // Built before the later lookups; if one of those fails, this nested binding is discarded
      // along with the throw.
      LayoutControlCallingBinding binding_layoutControlCall = LayoutControlCallingBinding.bind(layoutControlCall);

      id = R.id.layout_keypass;
      View layoutKeypass = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeypass == null) {
        break missingId;
      }
      // The keypad is bound the same way, from the view that carries the include's id.
      LayoutNumberCallingBinding binding_layoutKeypass = LayoutNumberCallingBinding.bind(layoutKeypass);

      id = R.id.tv_call_time;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityCallAnswerBinding((ConstraintLayout) rootView, btnAnswer, btnHangout,
          btnReject, imvAvatar, imvBackground, binding_layoutControlCall, binding_layoutKeypass,
          tvCallTime, tvName, tvPhoneNumber);
    }
    // id holds whichever lookup failed; for example, R.id.tv_name when every view checked before
    // it exists but the name text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
