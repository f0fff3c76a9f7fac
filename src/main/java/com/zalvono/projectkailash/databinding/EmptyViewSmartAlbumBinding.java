/*
 * Holds typed references to the views of the empty_view_smart_album layout so callers avoid
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or hand an already inflated view tree straight to bind. bind looks up
 * each child by id. The guideline and the image container may be absent and then stay null, while
 * a missing image or text view aborts binding with an exception naming that id.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.EmptyImageView;

public final class EmptyViewSmartAlbumBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the layout variant in use has no bottom_guideline, so check it before use.
   */
  @Nullable
  public final Guideline bottomGuideline;

  @NonNull
  public final EmptyImageView emptyImage;

  @Nullable
  public final ConstraintLayout emptyImageContainer;

  @NonNull
  public final TextView tvNoItems;

  private EmptyViewSmartAlbumBinding(@NonNull View rootView, @Nullable Guideline bottomGuideline,
      @NonNull EmptyImageView emptyImage, @Nullable ConstraintLayout emptyImageContainer,
      @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.emptyImage = emptyImage;
    this.emptyImageContainer = emptyImageContainer;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewSmartAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewSmartAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, and with attachToParent true the parent must not be null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.empty_view_smart_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewSmartAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup that fails records its id and breaks out of this block to the shared
    // throw at the end; the block never simply runs off its end, because its last statement
    // returns the binding.
    missingId: {
      // Optional view: may be absent in some layout variants
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, R.id.bottom_guideline);

      EmptyImageView emptyImage = ViewBindings.findChildViewById(rootView, R.id.empty_image);
      if (emptyImage == null) {
        id = R.id.empty_image;
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      ConstraintLayout emptyImageContainer = ViewBindings.findChildViewById(rootView, R.id.empty_image_container);

      TextView tvNoItems = ViewBindings.findChildViewById(rootView, R.id.tv_no_items);
      if (tvNoItems == null) {
        id = R.id.tv_no_items;
        break missingId;
      }

      return new EmptyViewSmartAlbumBinding((View) rootView, bottomGuideline, emptyImage,
          emptyImageContainer, tvNoItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
