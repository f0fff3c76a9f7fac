/*
 * Binds one tag tile: a thumbnail image, the tag's title and an item count, all inside a
 * LinearLayout root. The inflate overloads build the tree, then bind fetches the three children by
 * id in a fixed order. The first id that is not found ends bind with an exception naming it.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * Binding for item_album_tag: thumbnail, tag name and item count.
 */
public final class ItemAlbumTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the count text; the binding never formats or sets it.
   */
  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tagTitle;

  private ItemAlbumTagBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCount,
      @NonNull ImageView ivThumb, @NonNull TextView tagTitle) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.ivThumb = ivThumb;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumTagBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    // The lookup order sets which id is reported: if both iv_thumb and tag_title are missing, the
    // message names iv_thumb, since it is checked first.
    missingId: {
      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      // A child with this id that is not an ImageView throws ClassCastException at this
      // assignment.
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tag_title;
      TextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      // Views are passed in field order, not lookup order; the constructor only stores them.
      return new ItemAlbumTagBinding((LinearLayout) rootView, itemCount, ivThumb, tagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
