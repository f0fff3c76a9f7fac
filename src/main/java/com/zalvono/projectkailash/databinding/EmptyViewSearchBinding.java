/*
 * Binds the empty_view_search layout to a required EmptyImageView, a required no-items TextView
 * and an optional ConstraintLayout container, keeping the root as a plain View. Both inflate
 * overloads end in bind, which throws naming the first missing required view and stores null for a
 * missing container.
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

public final class EmptyViewSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EmptyImageView emptyImage;

  /**
   * Nullable because bind stores the empty_image_container lookup without a check.
   */
  @Nullable
  public final ConstraintLayout emptyImageContainer;

  @NonNull
  public final TextView tvNoItems;

  private EmptyViewSearchBinding(@NonNull View rootView, @NonNull EmptyImageView emptyImage,
      @Nullable ConstraintLayout emptyImageContainer, @NonNull TextView tvNoItems) {
    this.rootView = rootView;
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
  public static EmptyViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching; when requested, the root is added to
    // parent just below.
    View root = inflater.inflate(R.layout.empty_view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up required view, reported if it is missing.
    int id;
    // A null empty_image or tv_no_items breaks out with id holding that view, and the code after
    // the block turns it into the exception.
    missingId: {
      id = R.id.empty_image;
      EmptyImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // Does not assign id, so if tv_no_items then fails, the message names tv_no_items, not the
      // container.
      ConstraintLayout emptyImageContainer = ViewBindings.findChildViewById(rootView,
          R.id.empty_image_container);

      id = R.id.tv_no_items;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // Reached only when both required views were found; emptyImageContainer may still be null
      // here.
      return new EmptyViewSearchBinding(rootView, emptyImage, emptyImageContainer, tvNoItems);
    }
    // Executes only after a break; a missing empty_image gives a message ending in
    // :id/empty_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
