/*
 * Binds the square upload grid cell: a SquareConstraintLayout root with a thumbnail, a selection
 * toggle, duration text, an info icon, image and video overlays and a touch panel. bind resolves
 * the seven children in order and reuses the root as rootLayout, so getRoot and rootLayout return
 * the same object. The fields resemble those of ItemTimelineImageBinding, but thumb is a plain
 * ImageView and there are no provider, space, group or error views.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.SquareConstraintLayout;
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class ItemUploadImageBinding implements ViewBinding {
  @NonNull
  private final SquareConstraintLayout rootView;

  @NonNull
  public final ToggleImageView check;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final ImageView infoImage;

  /**
   * Same object as the root view, exposed publicly under a second name.
   */
  @NonNull
  public final SquareConstraintLayout rootLayout;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final View touchPanel;

  @NonNull
  public final View videoOverlay;

  private ItemUploadImageBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull ToggleImageView check, @NonNull TextView durationText,
      @NonNull View imageOverlay, @NonNull ImageView infoImage,
      @NonNull SquareConstraintLayout rootLayout, @NonNull ImageView thumb,
      @NonNull View touchPanel, @NonNull View videoOverlay) {
    this.rootView = rootView;
    this.check = check;
    this.durationText = durationText;
    this.imageOverlay = imageOverlay;
    this.infoImage = infoImage;
    this.rootLayout = rootLayout;
    this.thumb = thumb;
    this.touchPanel = touchPanel;
    this.videoOverlay = videoOverlay;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root, not the parent; the parent still lends
    // layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.item_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the failed lookup's id. For example, if check and duration_text
    // exist but image_overlay does not, the exception names image_overlay.
    missingId: {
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

      // rootLayout is the root itself, taken by cast because findChildViewById searches only the
      // root's descendants. The cast throws ClassCastException for any other root type before the
      // remaining lookups run.
      SquareConstraintLayout rootLayout = (SquareConstraintLayout) rootView;

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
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

      // Casting rootView again yields the same reference as rootLayout.
      return new ItemUploadImageBinding((SquareConstraintLayout) rootView, check, durationText,
          imageOverlay, infoImage, rootLayout, thumb, touchPanel, videoOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, such as
    // com.zalvono.projectkailash:id/thumb.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
