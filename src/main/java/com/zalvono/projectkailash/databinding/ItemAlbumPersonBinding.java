/*
 * Gives typed access to the item_album_person layout: a ShapeableImageView thumbnail and two text
 * views for a count and a title, under a LinearLayout root. Both inflate overloads create the tree
 * and call bind, which can also bind an existing root. bind resolves iv_thumb, person_count and
 * person_title in that order and builds the binding only after all three are found.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;

public final class ItemAlbumPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ShapeableImageView comes from the Material Components library. The generic lookup casts to it
   * at assignment, so a view with this id of another type fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final TextView personCount;

  @NonNull
  public final TextView personTitle;

  private ItemAlbumPersonBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivThumb, @NonNull TextView personCount,
      @NonNull TextView personTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.personCount = personCount;
    this.personTitle = personTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so bind receives the item root. addView below runs only
    // when attachToParent is true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPersonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_thumb;
      // Lookups stop at the first gap. If person_count and person_title are both missing, id holds
      // person_count's id when the block exits, so the message names person_count.
      ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.person_count;
      TextView personCount = ViewBindings.findChildViewById(rootView, id);
      if (personCount == null) {
        break missingId;
      }

      id = R.id.person_title;
      TextView personTitle = ViewBindings.findChildViewById(rootView, id);
      if (personTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it is reached only
      // when all three views exist.
      return new ItemAlbumPersonBinding((LinearLayout) rootView, ivThumb, personCount, personTitle);
    }
    // Converts the id left in id into its package:type/name resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
