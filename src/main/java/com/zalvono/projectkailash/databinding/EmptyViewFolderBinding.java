/*
 * Binds the empty_view_folder layout, whose root is kept as a plain View, to an add TextView, an
 * EmptyImageView, a no-items TextView and two views that may be absent: a Guideline and a
 * ConstraintLayout container. Inflation always runs through bind, which insists on the three
 * required views and stores null for an optional one it cannot find. Callers must null-check
 * bottomGuideline and emptyImageContainer before use.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.EmptyImageView;

public final class EmptyViewFolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addBtn;

  /**
   * Nullable because bind looks it up without a missing-view check; it is null whenever the
   * inflated tree has no bottom_guideline view.
   */
  @Nullable
  public final Guideline bottomGuideline;

  @NonNull
  public final EmptyImageView emptyImage;

  @Nullable
  public final ConstraintLayout emptyImageContainer;

  @NonNull
  public final TextView tvNoItems;

  private EmptyViewFolderBinding(@NonNull View rootView, @NonNull TextView addBtn,
      @Nullable Guideline bottomGuideline, @NonNull EmptyImageView emptyImage,
      @Nullable ConstraintLayout emptyImageContainer, @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bottomGuideline = bottomGuideline;
    this.emptyImage = emptyImage;
    this.emptyImageContainer = emptyImageContainer;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewFolderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up required view, reported if it is missing.
    int id;
    missingId: {
      id = R.id.add_btn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      // Looked up with its own id rather than through the id variable, so a missing guideline
      // neither breaks the block nor changes which id a later failure reports.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, R.id.bottom_guideline);

      id = R.id.empty_image;
      EmptyImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // Also optional: a null result is stored as is and bind continues to tv_no_items.
      ConstraintLayout emptyImageContainer = ViewBindings.findChildViewById(rootView,
          R.id.empty_image_container);

      id = R.id.tv_no_items;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // rootView is passed uncast, so any root view type is accepted here.
      return new EmptyViewFolderBinding(rootView, addBtn, bottomGuideline, emptyImage,
          emptyImageContainer, tvNoItems);
    }
    // With add_btn present but empty_image missing, id is R.id.empty_image at this point and the
    // exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
