/*
 * Binds the item_folder_image layout: a FrameLayout root with a nested timeline-image item, a
 * file-name TextView and a thumbnail mask view. Both inflate overloads hand the root to bind. bind
 * resolves the children in order and fails on the first one missing. The image_item child is
 * wrapped in an ItemTimelineImageBinding, so its inner views are reached through imageItem rather
 * than through this class.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ItemFolderImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemTimelineImageBinding imageItem;

  @NonNull
  public final TextView photoFilename;

  @NonNull
  public final View thumbMask;

  private ItemFolderImageBinding(@NonNull FrameLayout rootView,
      @NonNull ItemTimelineImageBinding imageItem, @NonNull TextView photoFilename,
      @NonNull View thumbMask) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.photoFilename = photoFilename;
    this.thumbMask = thumbMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; attaching is done by addView below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_folder_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_item;
      // Typed as View since it is passed to ItemTimelineImageBinding.bind rather than stored.
      View imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }
      ItemTimelineImageBinding binding_imageItem = ItemTimelineImageBinding.bind(imageItem);

      id = R.id.photo_filename;
      TextView photoFilename = ViewBindings.findChildViewById(rootView, id);
      if (photoFilename == null) {
        break missingId;
      }

      id = R.id.thumb_mask;
      View thumbMask = ViewBindings.findChildViewById(rootView, id);
      if (thumbMask == null) {
        break missingId;
      }

      return new ItemFolderImageBinding((FrameLayout) rootView, binding_imageItem, photoFilename,
          thumbMask);
    }
    // id still holds the failed lookup's id, e.g. photo_filename when image_item exists but the
    // file-name text does not, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
