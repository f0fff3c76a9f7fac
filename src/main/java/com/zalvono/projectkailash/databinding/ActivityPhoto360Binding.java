/*
 * Gives typed access to the three required views of the activity_photo_360 layout: a close button,
 * a touch surface and a panorama view. inflate builds the tree and passes its root to bind. bind
 * looks each view up by id and creates an instance only when all three are found; otherwise it
 * throws a NullPointerException naming the id that failed.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.zalvono.projectkailash.R;

public final class ActivityPhoto360Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View touchSurface;

  @NonNull
  public final VrPanoramaView vrImageView;

  private ActivityPhoto360Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull View touchSurface,
      @NonNull VrPanoramaView vrImageView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.touchSurface = touchSurface;
    this.vrImageView = vrImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as ConstraintLayout because bind casts it to
    // that.
    return rootView;
  }

  @NonNull
  public static ActivityPhoto360Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoto360Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind needs, while
    // parent still supplies its layout params; attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_360, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoto360Binding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the failed view; for example,
    // with close_button present but touch_surface absent, the message names touch_surface and
    // vr_image_view is never looked up.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.touch_surface;
      View touchSurface = ViewBindings.findChildViewById(rootView, id);
      if (touchSurface == null) {
        break missingId;
      }

      id = R.id.vr_image_view;
      VrPanoramaView vrImageView = ViewBindings.findChildViewById(rootView, id);
      if (vrImageView == null) {
        break missingId;
      }

      // Succeeds only if the root is a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityPhoto360Binding((ConstraintLayout) rootView, closeButton, touchSurface,
          vrImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
