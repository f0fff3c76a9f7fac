/*
 * Binds the empty_view_sharing layout to a required EmptyImageView and no-items TextView plus an
 * optional Guideline and ConstraintLayout container, with the root kept as a plain View. The
 * inflate overloads build the tree and hand it to bind, which fills every field in one pass. A
 * required view that cannot be found makes bind throw, naming that view, while a missing optional
 * view becomes a null field.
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

public final class EmptyViewSharingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null whenever bottom_guideline is absent from the inflated tree, since bind never checks this
   * lookup.
   */
  @Nullable
  public final Guideline bottomGuideline;

  @NonNull
  public final EmptyImageView emptyImage;

  /**
   * Also nullable: bind stores the empty_image_container lookup without a check.
   */
  @Nullable
  public final ConstraintLayout emptyImageContainer;

  @NonNull
  public final TextView tvNoItems;

  private EmptyViewSharingBinding(@NonNull View rootView, @Nullable Guideline bottomGuideline,
      @NonNull EmptyImageView emptyImage, @Nullable ConstraintLayout emptyImageContainer,
      @NonNull TextView tvNoItems) {
    this.rootView = rootView;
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
  public static EmptyViewSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewSharingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up required view, reported if it is missing.
    int id;
    missingId: {
      // The first lookup is optional and leaves id unassigned, so id is only ever set by the
      // required lookups that follow.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, R.id.bottom_guideline);

      id = R.id.empty_image;
      EmptyImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // Sits between the two required checks without resetting id, so it cannot change which view
      // a failure reports.
      ConstraintLayout emptyImageContainer = ViewBindings.findChildViewById(rootView,
          R.id.empty_image_container);

      id = R.id.tv_no_items;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // Both optional arguments may be null here; only emptyImage and tvNoItems are known to be
      // non-null.
      return new EmptyViewSharingBinding(rootView, bottomGuideline, emptyImage, emptyImageContainer,
          tvNoItems);
    }
    // id always holds R.id.empty_image or R.id.tv_no_items at this point, the first of the two in
    // check order that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
