/*
 * Binds item_add_to_album_other_action to typed fields. inflate creates the tree and passes it to
 * bind, which looks up an icon, a thumbnail container and a title in that order. bind returns the
 * binding only when all three are present, and otherwise throws naming the first one missing. The
 * root is cast to LinearLayout when the instance is built.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ItemAddToAlbumOtherActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout thumbContainer;

  @NonNull
  public final TextView title;

  private ItemAddToAlbumOtherActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull FrameLayout thumbContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.thumbContainer = thumbContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddToAlbumOtherActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddToAlbumOtherActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and the parent only supplies layout params. When
    // attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_to_album_other_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddToAlbumOtherActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the exception names the first absent view. If icon_image
      // is missing, thumb_container and title are not searched.
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.thumb_container;
      // The found view must be a FrameLayout, or the generic return's implicit cast throws
      // ClassCastException.
      FrameLayout thumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so it fails only when every child was found.
      return new ItemAddToAlbumOtherActionBinding((LinearLayout) rootView, iconImage, thumbContainer,
          title);
    }
    // getResourceName turns the int id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
