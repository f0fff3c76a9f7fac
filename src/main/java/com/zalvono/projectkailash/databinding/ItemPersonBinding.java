/*
 * Gives typed access to the views of the item_person layout: a LinearLayout root whose children
 * include three status ImageViews, a see-more ImageView, two TextViews, a SquareConstraintLayout
 * container and a ShapeableImageView thumbnail. Callers inflate the layout, which then goes
 * through bind, or bind a view built elsewhere. bind resolves all eight children in a fixed order
 * and throws at the first one absent, naming it, so a returned binding never holds a null field.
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
import com.zalvono.projectkailash.widget.SquareConstraintLayout;

/**
 * Person item binding.
 */
public final class ItemPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconMergeCheck;

  @NonNull
  public final ImageView iconPersonVisibility;

  @NonNull
  public final ImageView ivSeeMore;

  @NonNull
  public final TextView personCount;

  @NonNull
  public final ImageView personOverlay;

  @NonNull
  public final TextView personTitle;

  /**
   * Typed as SquareConstraintLayout, so the view with this id must be of that class or bind fails.
   */
  @NonNull
  public final SquareConstraintLayout thumbContainer;

  @NonNull
  public final ShapeableImageView thumbImage;

  private ItemPersonBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconMergeCheck,
      @NonNull ImageView iconPersonVisibility, @NonNull ImageView ivSeeMore,
      @NonNull TextView personCount, @NonNull ImageView personOverlay,
      @NonNull TextView personTitle, @NonNull SquareConstraintLayout thumbContainer,
      @NonNull ShapeableImageView thumbImage) {
    this.rootView = rootView;
    this.iconMergeCheck = iconMergeCheck;
    this.iconPersonVisibility = iconPersonVisibility;
    this.ivSeeMore = ivSeeMore;
    this.personCount = personCount;
    this.personOverlay = personOverlay;
    this.personTitle = personTitle;
    this.thumbContainer = thumbContainer;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the item view for bind; the parent only supplies layout params unless
    // attachToParent asks for addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order below and stop at the first failure, so only one missing view is
    // ever reported even when several are absent.
    missingId: {
      id = R.id.icon_merge_check;
      ImageView iconMergeCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconMergeCheck == null) {
        break missingId;
      }

      id = R.id.icon_person_visibility;
      ImageView iconPersonVisibility = ViewBindings.findChildViewById(rootView, id);
      if (iconPersonVisibility == null) {
        break missingId;
      }

      id = R.id.iv_see_more;
      ImageView ivSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      id = R.id.person_count;
      TextView personCount = ViewBindings.findChildViewById(rootView, id);
      if (personCount == null) {
        break missingId;
      }

      id = R.id.person_overlay;
      ImageView personOverlay = ViewBindings.findChildViewById(rootView, id);
      if (personOverlay == null) {
        break missingId;
      }

      id = R.id.person_title;
      TextView personTitle = ViewBindings.findChildViewById(rootView, id);
      if (personTitle == null) {
        break missingId;
      }

      id = R.id.thumb_container;
      // The lookup's result is assigned to SquareConstraintLayout, so a view of another class at
      // this id throws ClassCastException here rather than returning null.
      SquareConstraintLayout thumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbContainer == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws; all eight children have been found by
      // this point.
      return new ItemPersonBinding((LinearLayout) rootView, iconMergeCheck, iconPersonVisibility,
          ivSeeMore, personCount, personOverlay, personTitle, thumbContainer, thumbImage);
    }
    // id holds the first lookup that failed; if only thumb_image were absent, seven checks pass
    // and the message ends in package:id/thumb_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
