/*
 * Gives typed access to the views of the item_gallery_item layout, whose root is a
 * GalleryItemConstraintLayout holding an error ImageView, a GalleryItemFrameLayout and two
 * ShapeableImageViews. The inflate overloads create the layout and pass it to bind, which resolves
 * the four children in a fixed order and stops at the first one absent with an exception naming
 * it. The fields are final, so a binding always refers to the views it was built from.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.widget.GalleryItemConstraintLayout;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.widget.GalleryItemFrameLayout;

/**
 * GalleryItem item binding.
 */
public final class ItemGalleryItemBinding implements ViewBinding {
  @NonNull
  private final GalleryItemConstraintLayout rootView;

  @NonNull
  public final ImageView errorIndicator;

  @NonNull
  public final GalleryItemFrameLayout galleryItemFrameLayout;

  @NonNull
  public final ShapeableImageView indicator;

  @NonNull
  public final ShapeableImageView thumbImage;

  private ItemGalleryItemBinding(@NonNull GalleryItemConstraintLayout rootView,
      @NonNull ImageView errorIndicator,
      @NonNull GalleryItemFrameLayout galleryItemFrameLayout,
      @NonNull ShapeableImageView indicator, @NonNull ShapeableImageView thumbImage) {
    this.rootView = rootView;
    this.errorIndicator = errorIndicator;
    this.galleryItemFrameLayout = galleryItemFrameLayout;
    this.indicator = indicator;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public GalleryItemConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated item rather than the parent, while still letting the parent
    // supply layout params; the item is added by hand only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error_indicator;
      // Each lookup searches only below rootView, so views with the same id elsewhere in the
      // window are not picked up.
      ImageView errorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (errorIndicator == null) {
        break missingId;
      }

      id = R.id.gallery_item_frame_layout;
      GalleryItemFrameLayout galleryItemFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemFrameLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      ShapeableImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a GalleryItemConstraintLayout, so
      // bind suits only views whose root matches this layout.
      return new ItemGalleryItemBinding((GalleryItemConstraintLayout) rootView, errorIndicator,
          galleryItemFrameLayout, indicator, thumbImage);
    }
    // Because id is reassigned before each lookup, it names the failed one; if only thumb_image
    // were absent, the first three checks pass and the message ends with package:id/thumb_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
