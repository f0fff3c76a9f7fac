/*
 * Binds item_album_empty_view to typed fields. inflate builds the tree and passes it to bind,
 * which finds four required children by id in a fixed order. These are a text button, an
 * EmptyImageView, its ConstraintLayout container and a text view. bind returns the binding only
 * when all four resolve, and otherwise throws naming the first missing id. The root is cast to
 * FrameLayout when the instance is built.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.EmptyImageView;

public final class ItemAlbumEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final EmptyImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyImageContainer;

  @NonNull
  public final TextView tvNoItems;

  private ItemAlbumEmptyViewBinding(@NonNull FrameLayout rootView, @NonNull TextView addBtn,
      @NonNull EmptyImageView emptyImage, @NonNull ConstraintLayout emptyImageContainer,
      @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.emptyImage = emptyImage;
    this.emptyImageContainer = emptyImageContainer;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent only shaping layout params. A true attachToParent then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before every lookup so the exception names the first view not found. If
      // add_btn is absent, the other three are never searched.
      id = R.id.add_btn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.empty_image;
      // The lookup must return an EmptyImageView; the generic return's implicit cast throws
      // ClassCastException for any other view class.
      EmptyImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_image_container;
      ConstraintLayout emptyImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // The FrameLayout cast of the root runs only after every child has been found.
      return new ItemAlbumEmptyViewBinding((FrameLayout) rootView, addBtn, emptyImage,
          emptyImageContainer, tvNoItems);
    }
    // getResourceName maps the int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
