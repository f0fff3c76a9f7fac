/*
 * Binds item_add_to_album to typed fields. inflate builds the view tree and passes it to bind,
 * which searches for eight required children in a fixed order and stops at the first one missing.
 * The binding is built only after all eight are found, each typed as its field declares. The root
 * is cast to ConstraintLayout when the instance is built and returned by getRoot().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;

public final class ItemAddToAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumCount;

  @NonNull
  public final TextView albumShareInfo;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final ImageView btCheck;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView separatorDot;

  @NonNull
  public final FrameLayout thumbContainer;

  @NonNull
  public final ShapeableImageView thumbImage;

  private ItemAddToAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView albumCount,
      @NonNull TextView albumShareInfo, @NonNull TextView albumTitle, @NonNull ImageView btCheck,
      @NonNull ImageView iconImage, @NonNull ImageView separatorDot,
      @NonNull FrameLayout thumbContainer, @NonNull ShapeableImageView thumbImage) {
    this.rootView = rootView;
    this.albumCount = albumCount;
    this.albumShareInfo = albumShareInfo;
    this.albumTitle = albumTitle;
    this.btCheck = btCheck;
    this.iconImage = iconImage;
    this.separatorDot = separatorDot;
    this.thumbContainer = thumbContainer;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddToAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddToAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: parent only shapes the root's layout params, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_add_to_album, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddToAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching. On a break, id names the first missing view. For
      // example, if album_title and bt_check are both absent, the exception reports album_title
      // because the search stops there.
      id = R.id.album_count;
      // findChildViewById returns null when no descendant has the id. Its generic return type
      // casts the found view, so a view of the wrong class throws ClassCastException instead.
      TextView albumCount = ViewBindings.findChildViewById(rootView, id);
      if (albumCount == null) {
        break missingId;
      }

      id = R.id.album_share_info;
      TextView albumShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (albumShareInfo == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.bt_check;
      ImageView btCheck = ViewBindings.findChildViewById(rootView, id);
      if (btCheck == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.separator_dot;
      ImageView separatorDot = ViewBindings.findChildViewById(rootView, id);
      if (separatorDot == null) {
        break missingId;
      }

      id = R.id.thumb_container;
      FrameLayout thumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbContainer == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      // This lookup must resolve to a ShapeableImageView; a plain ImageView here would fail the
      // implicit cast.
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of the wrong type would be.
      return new ItemAddToAlbumBinding((ConstraintLayout) rootView, albumCount, albumShareInfo,
          albumTitle, btCheck, iconImage, separatorDot, thumbContainer, thumbImage);
    }
    // getResourceName maps the int id back to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
