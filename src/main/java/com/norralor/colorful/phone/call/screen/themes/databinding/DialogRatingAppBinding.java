/*
 * Binds the dialog_rating_app layout: a ConstraintLayout root with fourteen required children,
 * namely eight TextViews, a CardView, two ImageViews, two nested ConstraintLayouts and a
 * RatingBar. Both inflate overloads inflate the layout and delegate to bind, so every instance
 * carries all fourteen references. bind checks the ids in a fixed order and stops at the first
 * absent one, throwing NullPointerException with that id's resource name. The class only exposes
 * views; it sets no text, visibility or listeners.
 */
package com.norralor.colorful.phone.call.screen.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norralor.colorful.phone.call.screen.themes.R;

public final class DialogRatingAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView btnRate;

  /**
   * A CardView found by R.id.creenRating; the field keeps that id's spelling.
   */
  @NonNull
  public final CardView creenRating;

  /**
   * A TextView, although its id is cv_ok.
   */
  @NonNull
  public final TextView cvOk;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgRateSuccess;

  /**
   * loRate and loThanks are both nested ConstraintLayouts inside the root. Each is looked up by id
   * like any other child.
   */
  @NonNull
  public final ConstraintLayout loRate;

  @NonNull
  public final ConstraintLayout loThanks;

  /**
   * A RatingBar found by R.id.rtb.
   */
  @NonNull
  public final RatingBar rtb;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvThankYou;

  @NonNull
  public final TextView tvThankYouTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all fourteen views non-null.
   */
  private DialogRatingAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLater,
      @NonNull TextView btnRate, @NonNull CardView creenRating, @NonNull TextView cvOk,
      @NonNull ImageView imgIcon, @NonNull ImageView imgRateSuccess, @NonNull ConstraintLayout loRate,
      @NonNull ConstraintLayout loThanks, @NonNull RatingBar rtb, @NonNull TextView tvContent,
      @NonNull TextView tvContent2, @NonNull TextView tvThankYou, @NonNull TextView tvThankYouTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnRate = btnRate;
    this.creenRating = creenRating;
    this.cvOk = cvOk;
    this.imgIcon = imgIcon;
    this.imgRateSuccess = imgRateSuccess;
    this.loRate = loRate;
    this.loThanks = loThanks;
    this.rtb = rtb;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvThankYou = tvThankYou;
    this.tvThankYouTitle = tvThankYouTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the root is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.dialog_rating_app, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Ids mix camelCase such as btnLater and snake_case such as cv_ok, so each lookup must use the
    // exact R.id name. The order runs btnLater through tvTitle.
    missingId: {
      id = R.id.btnLater;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnRate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.creenRating;
      CardView creenRating = ViewBindings.findChildViewById(rootView, id);
      if (creenRating == null) {
        break missingId;
      }

      id = R.id.cv_ok;
      TextView cvOk = ViewBindings.findChildViewById(rootView, id);
      if (cvOk == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_rate_success;
      ImageView imgRateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgRateSuccess == null) {
        break missingId;
      }

      // loRate is checked before loThanks. If both are missing, only loRate is reported.
      id = R.id.loRate;
      ConstraintLayout loRate = ViewBindings.findChildViewById(rootView, id);
      if (loRate == null) {
        break missingId;
      }

      id = R.id.loThanks;
      ConstraintLayout loThanks = ViewBindings.findChildViewById(rootView, id);
      if (loThanks == null) {
        break missingId;
      }

      // Reaching this lookup means the first eight views were all found.
      id = R.id.rtb;
      RatingBar rtb = ViewBindings.findChildViewById(rootView, id);
      if (rtb == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_thank_you;
      TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      id = R.id.tv_thank_you_title;
      TextView tvThankYouTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYouTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout. The arguments
      // follow the constructor's parameter order, which matches the lookup order.
      return new DialogRatingAppBinding((ConstraintLayout) rootView, btnLater, btnRate, creenRating,
          cvOk, imgIcon, imgRateSuccess, loRate, loThanks, rtb, tvContent, tvContent2, tvThankYou,
          tvThankYouTitle, tvTitle);
    }
    // id holds the value assigned just before the failing lookup. For example, if tvContent2 is
    // absent, the message names the tvContent2 entry, since tvContent was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
