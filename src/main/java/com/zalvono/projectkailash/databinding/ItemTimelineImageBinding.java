/*
 * Exposes the thumbnail cell of the timeline grid: a square frame root with a thumbnail image,
 * image, video and bottom overlays, a selection toggle, and text and icon views for duration,
 * group count, provider, space, info and errors, plus a touch panel. bind resolves the twelve
 * child views in a fixed order and aborts on the first one it cannot find. The grid top-pick,
 * Lottie and static item bindings call bind on their included image_item view, so this class also
 * serves as a nested holder inside those items.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.SquareFrameLayout;
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class ItemTimelineImageBinding implements ViewBinding {
  /**
   * The root view; thumbContainer refers to the same object.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final LinearLayout bottomOverlay;

  @NonNull
  public final ToggleImageView check;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView errorIndicator;

  @NonNull
  public final TextView groupCount;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView providerText;

  @NonNull
  public final TextView spaceText;

  /**
   * Same object as the root view, kept as a second field under its own name.
   */
  @NonNull
  public final SquareFrameLayout thumbContainer;

  @NonNull
  public final ShapeableImageView thumbImage;

  @NonNull
  public final View touchPanel;

  @NonNull
  public final View videoOverlay;

  private ItemTimelineImageBinding(@NonNull SquareFrameLayout rootView,
      @NonNull LinearLayout bottomOverlay, @NonNull ToggleImageView check,
      @NonNull TextView durationText, @NonNull ImageView errorIndicator,
      @NonNull TextView groupCount, @NonNull View imageOverlay, @NonNull ImageView infoImage,
      @NonNull TextView providerText, @NonNull TextView spaceText,
      @NonNull SquareFrameLayout thumbContainer, @NonNull ShapeableImageView thumbImage,
      @NonNull View touchPanel, @NonNull View videoOverlay) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.check = check;
    this.durationText = durationText;
    this.errorIndicator = errorIndicator;
    this.groupCount = groupCount;
    this.imageOverlay = imageOverlay;
    this.infoImage = infoImage;
    this.providerText = providerText;
    this.spaceText = spaceText;
    this.thumbContainer = thumbContainer;
    this.thumbImage = thumbImage;
    this.touchPanel = touchPanel;
    this.videoOverlay = videoOverlay;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that the returned view is the layout root; the parent only lends
    // layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.item_timeline_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed. If only
    // thumb_image is absent, the first nine lookups succeed and the message names thumb_image.
    missingId: {
      id = R.id.bottom_overlay;
      LinearLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.check;
      ToggleImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.error_indicator;
      ImageView errorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (errorIndicator == null) {
        break missingId;
      }

      id = R.id.group_count;
      TextView groupCount = ViewBindings.findChildViewById(rootView, id);
      if (groupCount == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.provider_text;
      TextView providerText = ViewBindings.findChildViewById(rootView, id);
      if (providerText == null) {
        break missingId;
      }

      id = R.id.space_text;
      TextView spaceText = ViewBindings.findChildViewById(rootView, id);
      if (spaceText == null) {
        break missingId;
      }

      // The thumbnail container is the root itself, so it is taken by cast rather than searched
      // for, because findChildViewById looks only among the root's descendants. The cast throws
      // ClassCastException for any other root type before the remaining lookups run.
      SquareFrameLayout thumbContainer = (SquareFrameLayout) rootView;

      id = R.id.thumb_image;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.touch_panel;
      View touchPanel = ViewBindings.findChildViewById(rootView, id);
      if (touchPanel == null) {
        break missingId;
      }

      id = R.id.video_overlay;
      View videoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlay == null) {
        break missingId;
      }

      // Casting the root again yields the same object as thumbContainer.
      return new ItemTimelineImageBinding((SquareFrameLayout) rootView, bottomOverlay, check,
          durationText, errorIndicator, groupCount, imageOverlay, infoImage, providerText,
          spaceText, thumbContainer, thumbImage, touchPanel, videoOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so a missing thumbnail reads as
    // com.zalvono.projectkailash:id/thumb_image in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
