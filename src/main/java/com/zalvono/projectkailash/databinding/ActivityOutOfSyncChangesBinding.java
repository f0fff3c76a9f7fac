/*
 * Binds the activity_out_of_sync_changes layout: a CoordinatorLayout root with a toolbar, a
 * fast-scroll recycler view for content, and empty-state parts, namely a ConstraintLayout, an
 * EmptyImageView, a no-items TextView and a bottom Guideline. inflate builds the tree and passes
 * its root to bind, which finds each of the six ids beneath it in order. It then builds the
 * object, or throws naming the first id not found. The object only holds the references; switching
 * between the list and the empty state is left to callers.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.EmptyImageView;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView;

public final class ActivityOutOfSyncChangesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A Guideline is a view too, so it is found and checked like the others even though it only
   * positions siblings inside a ConstraintLayout.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final FastScrollRecyclerView contentRecyclerView;

  @NonNull
  public final EmptyImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final TextView tvNoItems;

  /**
   * Argument order must match the single call in bind.
   */
  private ActivityOutOfSyncChangesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline bottomGuideline,
      @NonNull FastScrollRecyclerView contentRecyclerView, @NonNull EmptyImageView emptyImage,
      @NonNull ConstraintLayout emptyView, @NonNull InsetsToolbar toolbar,
      @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.contentRecyclerView = contentRecyclerView;
    this.emptyImage = emptyImage;
    this.emptyView = emptyView;
    this.toolbar = toolbar;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutOfSyncChangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; the root is added to it afterwards when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityOutOfSyncChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_out_of_sync_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutOfSyncChangesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The check order decides the message: if both empty_image and toolbar are missing, the
    // exception names empty_image.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      FastScrollRecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_image;
      EmptyImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // The root's type is checked only here, so a view of another type that holds all six ids
      // throws ClassCastException instead of the missing-view error.
      return new ActivityOutOfSyncChangesBinding((CoordinatorLayout) rootView, bottomGuideline,
          contentRecyclerView, emptyImage, emptyView, toolbar, tvNoItems);
    }
    // getResourceName turns the failed int id into its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
