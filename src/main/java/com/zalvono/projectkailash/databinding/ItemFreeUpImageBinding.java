/*
 * Binds the item_free_up_image layout, whose root is a SquareConstraintLayout, to twelve typed
 * fields: text, overlay, check, indicator and info views, the thumbnail image, a touch panel and
 * three Guidelines. Both inflate overloads produce the root and call bind. bind resolves eleven
 * children by id in a fixed order, stops at the first one missing and reports it by resource name.
 * thumbContainer is not looked up; it is the root view itself, so thumbContainer and getRoot()
 * refer to the same object.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.SquareConstraintLayout;
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class ItemFreeUpImageBinding implements ViewBinding {
  @NonNull
  private final SquareConstraintLayout rootView;

  @NonNull
  public final TextView additionalText;

  @NonNull
  public final View bottomOverlay;

  @NonNull
  public final ToggleImageView check;

  @NonNull
  public final ImageView errorIndicator;

  /**
   * hgl50, vgl25 and vgl75 are androidx Guideline views, found by id like any other child, so a
   * missing guideline fails bind just as a missing visible view does.
   */
  @NonNull
  public final Guideline hgl50;

  @NonNull
  public final ImageView infoImage;

  /**
   * Refers to the same object as rootView; bind takes it from the cast root rather than from a
   * child lookup.
   */
  @NonNull
  public final SquareConstraintLayout thumbContainer;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final View topOverlay;

  @NonNull
  public final View touchPanel;

  @NonNull
  public final Guideline vgl25;

  @NonNull
  public final Guideline vgl75;

  private ItemFreeUpImageBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull TextView additionalText, @NonNull View bottomOverlay,
      @NonNull ToggleImageView check, @NonNull ImageView errorIndicator,
      @NonNull Guideline hgl50, @NonNull ImageView infoImage,
      @NonNull SquareConstraintLayout thumbContainer, @NonNull ImageView thumbImage,
      @NonNull View topOverlay, @NonNull View touchPanel, @NonNull Guideline vgl25,
      @NonNull Guideline vgl75) {
    this.rootView = rootView;
    this.additionalText = additionalText;
    this.bottomOverlay = bottomOverlay;
    this.check = check;
    this.errorIndicator = errorIndicator;
    this.hgl50 = hgl50;
    this.infoImage = infoImage;
    this.thumbContainer = thumbContainer;
    this.thumbImage = thumbImage;
    this.topOverlay = topOverlay;
    this.touchPanel = touchPanel;
    this.vgl25 = vgl25;
    this.vgl75 = vgl75;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeUpImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeUpImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself; attaching afterwards through addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_free_up_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeUpImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still set to the id it searched,
    // e.g. hgl_50 when the first four children exist but that guideline does not.
    missingId: {
      id = R.id.additional_text;
      TextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.bottom_overlay;
      View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.check;
      ToggleImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.error_indicator;
      ImageView errorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (errorIndicator == null) {
        break missingId;
      }

      id = R.id.hgl_50;
      Guideline hgl50 = ViewBindings.findChildViewById(rootView, id);
      if (hgl50 == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      // No id is searched here, so id still holds info_image's value. This does no harm, because
      // the next step reassigns id before any break can happen. The cast throws ClassCastException
      // if the root is not a SquareConstraintLayout.
      SquareConstraintLayout thumbContainer = (SquareConstraintLayout) rootView;

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.top_overlay;
      View topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.id.touch_panel;
      View touchPanel = ViewBindings.findChildViewById(rootView, id);
      if (touchPanel == null) {
        break missingId;
      }

      id = R.id.vgl_25;
      Guideline vgl25 = ViewBindings.findChildViewById(rootView, id);
      if (vgl25 == null) {
        break missingId;
      }

      id = R.id.vgl_75;
      Guideline vgl75 = ViewBindings.findChildViewById(rootView, id);
      if (vgl75 == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and thumbContainer end up holding
      // the same reference.
      return new ItemFreeUpImageBinding((SquareConstraintLayout) rootView, additionalText,
          bottomOverlay, check, errorIndicator, hgl50, infoImage, thumbContainer, thumbImage,
          topOverlay, touchPanel, vgl25, vgl75);
    }
    // getResourceName turns the stored id into its full resource name, so the message identifies
    // the missing child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
