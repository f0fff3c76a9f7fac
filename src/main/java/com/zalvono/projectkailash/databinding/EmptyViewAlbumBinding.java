/*
 * Binds the empty album view: an included header, bound through HeaderAlbumBinding, plus the
 * no-items text. inflate reads empty_view_album and passes the root to bind. bind resolves
 * header_binding and then tv_no_items, and throws with the resource name of the first id it cannot
 * find.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * Binding for empty_view_album. headerBinding is the included album list header.
 */
public final class EmptyViewAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view, so header children are reached through its own
   * fields.
   */
  @NonNull
  public final HeaderAlbumBinding headerBinding;

  @NonNull
  public final TextView tvNoItems;

  private EmptyViewAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderAlbumBinding headerBinding, @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_view_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewAlbumBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    missingId: {
      id = R.id.header_binding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before tv_no_items is checked, so this nested
      // bind runs even when tv_no_items turns out to be missing.
      HeaderAlbumBinding binding_headerBinding = HeaderAlbumBinding.bind(headerBinding);

      id = R.id.tv_no_items;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // Unchecked cast of the root to LinearLayout; any other root type throws ClassCastException.
      return new EmptyViewAlbumBinding((LinearLayout) rootView, binding_headerBinding, tvNoItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
