/*
 * Gives typed access to the views of the item_info_person layout: a FrameLayout root with an
 * overlay ImageView, a TextView and a ShapeableImageView. Callers either inflate the layout, which
 * then goes through bind, or bind an existing view; bind fetches the three children in order and
 * throws for the first one that is absent, so a returned binding has every field set.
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
 * InfoPerson item binding.
 */
public final class ItemInfoPersonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView infoPersonMoreOverlay;

  @NonNull
  public final TextView infoPersonMoreText;

  @NonNull
  public final ShapeableImageView thumbImage;

  private ItemInfoPersonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView infoPersonMoreOverlay, @NonNull TextView infoPersonMoreText,
      @NonNull ShapeableImageView thumbImage) {
    this.rootView = rootView;
    this.infoPersonMoreOverlay = infoPersonMoreOverlay;
    this.infoPersonMoreText = infoPersonMoreText;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to take its layout params from and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes root the item's own view, which bind needs; it is added to
    // parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_info_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.info_person_more_overlay;
      ImageView infoPersonMoreOverlay = ViewBindings.findChildViewById(rootView, id);
      if (infoPersonMoreOverlay == null) {
        break missingId;
      }

      id = R.id.info_person_more_text;
      TextView infoPersonMoreText = ViewBindings.findChildViewById(rootView, id);
      if (infoPersonMoreText == null) {
        break missingId;
      }

      // The thumb_image id is shared with other item layouts, but the search is confined to this
      // rootView, so only this item's image is bound.
      id = R.id.thumb_image;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemInfoPersonBinding((FrameLayout) rootView, infoPersonMoreOverlay,
          infoPersonMoreText, thumbImage);
    }
    // Reached only through a break, with id holding the first child not found; the exception
    // carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
