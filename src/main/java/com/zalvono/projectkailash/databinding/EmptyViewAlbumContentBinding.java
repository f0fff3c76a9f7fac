/*
 * Binds the empty album-content view. Its only child reference is the included header, wrapped in
 * a HeaderAlbumContentBinding. inflate reads empty_view_album_content and hands the root to bind,
 * which finds header_binding, binds it through the nested class and stores it with the root.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * Binding for empty_view_album_content. headerBinding is the included album content header.
 */
public final class EmptyViewAlbumContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Header children are reached through this nested binding, not as fields of this class.
   */
  @NonNull
  public final HeaderAlbumContentBinding headerBinding;

  private EmptyViewAlbumContentBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderAlbumContentBinding headerBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewAlbumContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewAlbumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_view_album_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewAlbumContentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    // header_binding is the only required child, so any failure message from this block names it.
    missingId: {
      id = R.id.header_binding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The found header view goes to HeaderAlbumContentBinding.bind, and whatever that returns is
      // stored unchanged in the field.
      HeaderAlbumContentBinding binding_headerBinding = HeaderAlbumContentBinding.bind(headerBinding);

      // Unchecked cast; a root that is not a LinearLayout throws ClassCastException.
      return new EmptyViewAlbumContentBinding((LinearLayout) rootView, binding_headerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
