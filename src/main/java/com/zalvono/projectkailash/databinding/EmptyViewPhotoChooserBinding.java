/*
 * Binds the empty_view_photo_chooser layout to an optional ConstraintLayout container, a required
 * EmptyImageView and a required no-items TextView, with the root kept as a plain View. The inflate
 * overloads inflate detached, attach on request, and pass the result to bind. bind builds the
 * object only when both required views are found, and a missing container is stored as null.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.EmptyImageView;

public final class EmptyViewPhotoChooserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Nullable because bind does no missing-view check for empty_image_container.
   */
  @Nullable
  public final ConstraintLayout emptyImageContainer;

  @NonNull
  public final EmptyImageView emptyPhotoChooserImage;

  @NonNull
  public final TextView tvNoItems;

  private EmptyViewPhotoChooserBinding(@NonNull View rootView,
      @Nullable ConstraintLayout emptyImageContainer,
      @NonNull EmptyImageView emptyPhotoChooserImage, @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.emptyImageContainer = emptyImageContainer;
    this.emptyPhotoChooserImage = emptyPhotoChooserImage;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewPhotoChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewPhotoChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view; attaching, when asked, is done by the addView
    // call that follows.
    View root = inflater.inflate(R.layout.empty_view_photo_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewPhotoChooserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up required view, reported if it is missing.
    int id;
    missingId: {
      // This optional lookup comes first and never assigns id, so if the block exits early, id was
      // set by one of the two required lookups below and never holds the container's id.
      ConstraintLayout emptyImageContainer = ViewBindings.findChildViewById(rootView,
          R.id.empty_image_container);

      // The image is looked up by empty_photo_chooser_image, not the empty_image id used by the
      // other empty-view layouts here.
      id = R.id.empty_photo_chooser_image;
      EmptyImageView emptyPhotoChooserImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPhotoChooserImage == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // rootView is passed without a cast, so the layout may use any root view type.
      return new EmptyViewPhotoChooserBinding(rootView, emptyImageContainer, emptyPhotoChooserImage,
          tvNoItems);
    }
    // If both required views are missing, the message names empty_photo_chooser_image, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
