/*
 * Gives typed access to the views of the item_merge_person layout: a FrameLayout root holding an
 * overlay ImageView, a TextView and a ShapeableImageView. inflate builds the layout and hands it
 * to bind, or bind wraps a view that already holds it. bind looks up the three children in a fixed
 * order and throws for the first one that is absent, so every field of a returned binding is set.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;

/**
 * MergePerson item binding.
 */
public final class ItemMergePersonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView personMoreOverlay;

  @NonNull
  public final TextView personMoreText;

  @NonNull
  public final ShapeableImageView thumbImage;

  private ItemMergePersonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView personMoreOverlay, @NonNull TextView personMoreText,
      @NonNull ShapeableImageView thumbImage) {
    this.rootView = rootView;
    this.personMoreOverlay = personMoreOverlay;
    this.personMoreText = personMoreText;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item root that bind expects; manual attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_merge_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergePersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.person_more_overlay;
      ImageView personMoreOverlay = ViewBindings.findChildViewById(rootView, id);
      if (personMoreOverlay == null) {
        break missingId;
      }

      id = R.id.person_more_text;
      TextView personMoreText = ViewBindings.findChildViewById(rootView, id);
      if (personMoreText == null) {
        break missingId;
      }

      // This id also appears in other item layouts; the search is limited to this rootView's
      // children, so it finds only this item's thumbnail.
      id = R.id.thumb_image;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemMergePersonBinding((FrameLayout) rootView, personMoreOverlay, personMoreText,
          thumbImage);
    }
    // Reached only by a break, where id names the first child not found; if person_more_text were
    // absent, the message would end with package:id/person_more_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
