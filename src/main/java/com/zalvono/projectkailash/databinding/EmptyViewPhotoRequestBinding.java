/*
 * Binds the empty_view_photo_request layout to a title, a subtitle, an add TextView, an
 * EmptyImageView and an image container, all required, plus two optional guidelines,
 * bottom_guideline and guideline_h. bind checks the required views in a fixed order, interleaving
 * the optional lookups that never fail, and throws naming the first missing required view. The
 * root is kept as a plain View, so any root type works.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.EmptyImageView;

public final class EmptyViewPhotoRequestBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addBtn;

  /**
   * Null when the inflated tree lacks bottom_guideline, because bind never checks this lookup.
   */
  @Nullable
  public final Guideline bottomGuideline;

  @NonNull
  public final EmptyImageView emptyImage;

  /**
   * Here the container is required and typed as plain View, so bind fails if empty_image_container
   * is absent, and callers get no ConstraintLayout-specific methods through this field.
   */
  @NonNull
  public final View emptyImageContainer;

  /**
   * Like bottomGuideline, stored as null if guideline_h is not found.
   */
  @Nullable
  public final Guideline guidelineH;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private EmptyViewPhotoRequestBinding(@NonNull View rootView, @NonNull TextView addBtn,
      @Nullable Guideline bottomGuideline, @NonNull EmptyImageView emptyImage,
      @NonNull View emptyImageContainer, @Nullable Guideline guidelineH,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bottomGuideline = bottomGuideline;
    this.emptyImage = emptyImage;
    this.emptyImageContainer = emptyImageContainer;
    this.guidelineH = guidelineH;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewPhotoRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewPhotoRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_photo_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewPhotoRequestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up required view, reported if it is missing.
    int id;
    missingId: {
      id = R.id.add_btn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      // An optional lookup that does not touch id, so a missing guideline never ends the block.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, R.id.bottom_guideline);

      id = R.id.empty_image;
      EmptyImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The same id that other empty-view bindings treat as optional is a required check here.
      id = R.id.empty_image_container;
      View emptyImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageContainer == null) {
        break missingId;
      }

      // Sits between two required lookups but does not reset id, so a later failure still reports
      // the view that failed.
      Guideline guidelineH = ViewBindings.findChildViewById(rootView, R.id.guideline_h);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // title is checked last, so with every required view but title present, the exception names
      // title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EmptyViewPhotoRequestBinding(rootView, addBtn, bottomGuideline, emptyImage,
          emptyImageContainer, guidelineH, subtitle, title);
    }
    // With add_btn and title both missing, id still holds R.id.add_btn, because the first break
    // skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
