/*
 * Binds freeze_snackbar_layout to typed fields. inflate builds the tree and passes it to bind,
 * which casts the root to LinearLayout and then finds the two required text views by id.
 * freezeAlbumContainer is the root itself, so it and getRoot() refer to one object.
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

public final class FreezeSnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout freezeAlbumContainer;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final TextView tvFreezeAlbum;

  private FreezeSnackbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout freezeAlbumContainer, @NonNull TextView learnMore,
      @NonNull TextView tvFreezeAlbum) {
    this.rootView = rootView;
    this.freezeAlbumContainer = freezeAlbumContainer;
    this.learnMore = learnMore;
    this.tvFreezeAlbum = tvFreezeAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreezeSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreezeSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params, and attached
    // afterwards if requested.
    View root = inflater.inflate(R.layout.freeze_snackbar_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreezeSnackbarLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException before
    // a missing child could be reported.
    LinearLayout freezeAlbumContainer = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each search, so the throw below names the first missing view; if
      // learn_more is absent, tv_freeze_album is never searched.
      id = R.id.learn_more;
      TextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.tv_freeze_album;
      TextView tvFreezeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeAlbum == null) {
        break missingId;
      }

      return new FreezeSnackbarLayoutBinding((LinearLayout) rootView, freezeAlbumContainer,
          learnMore, tvFreezeAlbum);
    }
    // The int id is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
