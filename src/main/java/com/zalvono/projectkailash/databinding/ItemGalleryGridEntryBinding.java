/*
 * Gives typed access to the views of the item_gallery_grid_entry layout: a ConstraintLayout root
 * holding a ShapeableImageView and a TextView. inflate builds the layout and hands it to bind, or
 * bind can be called on a view that already holds this layout. bind looks up each required child
 * and throws, naming the first one absent, rather than return a partly filled binding.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;

/**
 * GalleryGridEntry item binding.
 */
public final class ItemGalleryGridEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView btnEntry;

  @NonNull
  public final TextView gallerySize;

  private ItemGalleryGridEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnEntry, @NonNull TextView gallerySize) {
    this.rootView = rootView;
    this.btnEntry = btnEntry;
    this.gallerySize = gallerySize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryGridEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryGridEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the layout's own params for that container, while
    // false keeps the returned view as the item itself rather than the parent. Attaching is then
    // done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_gallery_grid_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryGridEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_entry;
      ShapeableImageView btnEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnEntry == null) {
        break missingId;
      }

      id = R.id.gallery_size;
      TextView gallerySize = ViewBindings.findChildViewById(rootView, id);
      if (gallerySize == null) {
        break missingId;
      }

      return new ItemGalleryGridEntryBinding((ConstraintLayout) rootView, btnEntry, gallerySize);
    }
    // Here id still holds the lookup that failed; with gallery_size absent the message ends in its
    // full resource name, of the form package:id/gallery_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
