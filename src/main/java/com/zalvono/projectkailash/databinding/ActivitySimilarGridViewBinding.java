/*
 * Exposes the views of the similar-items grid screen: a toolbar, a fast-scrolling recycler view
 * for content, and an empty state made of a ConstraintLayout, an image and a no-items label.
 * inflate loads R.layout.activity_similar_grid_view and passes it to bind, which checks six
 * required children in a fixed order. A missing child stops binding with a NullPointerException
 * that names it, so a finished binding never holds a null field.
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

public final class ActivitySimilarGridViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A Guideline only positions other views, yet bind treats it as required like every other child.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final FastScrollRecyclerView contentRecyclerView;

  @NonNull
  public final EmptyImageView emptyImage;

  /**
   * Here the empty state is a plain ConstraintLayout rather than a nested binding. emptyImage and
   * tvNoItems are looked up from the root like every other field.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final TextView tvNoItems;

  /**
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private ActivitySimilarGridViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull FastScrollRecyclerView contentRecyclerView,
      @NonNull EmptyImageView emptyImage, @NonNull ConstraintLayout emptyView,
      @NonNull InsetsToolbar toolbar, @NonNull TextView tvNoItems) {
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
  public static ActivitySimilarGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimilarGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then added by hand when attachToParent is true. A null parent
    // in that case makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_similar_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimilarGridViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in this order: guideline, recycler view, empty image, empty view, toolbar, label.
    // For example, if only tv_no_items is absent, the first five succeed and id ends as
    // R.id.tv_no_items.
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

      // Casting the root assumes the layout's top element is a CoordinatorLayout; otherwise this
      // throws ClassCastException.
      return new ActivitySimilarGridViewBinding((CoordinatorLayout) rootView, bottomGuideline,
          contentRecyclerView, emptyImage, emptyView, toolbar, tvNoItems);
    }
    // The resource name, not the raw int, goes into the message so it is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
