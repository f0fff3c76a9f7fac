/*
 * Binds the map_marker layout: a FrameLayout root, which also serves as markerView, holding a text
 * view and two image views. inflate builds the tree first, then bind finds each child by id and
 * throws on the first one missing.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class MapMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amuText;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * The same object as the root returned by getRoot, exposed under a second name.
   */
  @NonNull
  public final FrameLayout markerView;

  @NonNull
  public final ImageView profileImage;

  private MapMarkerBinding(@NonNull FrameLayout rootView, @NonNull TextView amuText,
      @NonNull ImageView emptyIcon, @NonNull FrameLayout markerView,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.amuText = amuText;
    this.emptyIcon = emptyIcon;
    this.markerView = markerView;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amu_text;
      TextView amuText = ViewBindings.findChildViewById(rootView, id);
      if (amuText == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // markerView is the root cast, not a lookup, because findChildViewById searches only
      // descendants. id still holds R.id.empty_icon at this point; that does no harm, since no
      // break can happen before the next assignment.
      FrameLayout markerView = (FrameLayout) rootView;

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      return new MapMarkerBinding((FrameLayout) rootView, amuText, emptyIcon, markerView,
          profileImage);
    }
    // Example: with amu_text present but empty_icon absent, the second break fires while id equals
    // R.id.empty_icon. The message names empty_icon, and profile_image is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
