/*
 * Holds typed references to the views of the item_existing_albums layout: an album thumbnail
 * image, a title text and the root ConstraintLayout. Both inflate overloads end in bind. bind
 * looks up each child by id and builds an instance only when all of them are found, so every
 * public field is non-null after construction.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ItemExistingAlbumsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumThumbImage;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final ConstraintLayout container;

  private ItemExistingAlbumsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumThumbImage, @NonNull TextView albumTitle,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.albumThumbImage = albumThumbImage;
    this.albumTitle = albumTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExistingAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExistingAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout parameters while returning the
    // layout root itself; attaching is done separately with addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_existing_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExistingAlbumsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the first view not found, e.g.
    // album_title when the thumbnail exists but the title does not.
    missingId: {
      id = R.id.album_thumb_image;
      ImageView albumThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (albumThumbImage == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      // container is the root itself rather than a looked-up child, so container and getRoot()
      // return the same ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemExistingAlbumsBinding((ConstraintLayout) rootView, albumThumbImage,
          albumTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
