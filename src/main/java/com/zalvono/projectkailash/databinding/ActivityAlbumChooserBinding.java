/*
 * Wraps the album chooser layout so callers reach its views through typed final fields instead of
 * repeated lookups. Both inflate overloads build the tree from R.layout.activity_album_chooser and
 * pass the root to bind. bind finds seven child views by ID and wraps the search container in its
 * own ChooserSearchBarBinding. It returns an instance only when every lookup succeeded, so no
 * instance ever holds a null field.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.EmptyImageView;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView;

public final class ActivityAlbumChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FastScrollRecyclerView albumRecyclerview;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EmptyImageView emptyImage;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ChooserSearchBarBinding searchContainer;

  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final TextView tvNoItems;

  private ActivityAlbumChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull FastScrollRecyclerView albumRecyclerview, @NonNull AppBarLayout appBarLayout,
      @NonNull EmptyImageView emptyImage, @NonNull LinearLayout emptyView,
      @NonNull ChooserSearchBarBinding searchContainer, @NonNull InsetsToolbar toolbar,
      @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.albumRecyclerview = albumRecyclerview;
    this.appBarLayout = appBarLayout;
    this.emptyImage = emptyImage;
    this.emptyView = emptyView;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params; attaching
    // is done by addView so that both paths end in bind. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_album_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumChooserBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // Each step writes its ID into id before searching, so after a break id names the first absent
    // view. For example, if both toolbar and tv_no_items are missing, only toolbar is reported
    // because it is checked first.
    missingId: {
      id = R.id.album_recyclerview;
      FastScrollRecyclerView albumRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (albumRecyclerview == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_image;
      EmptyImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.search_container;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      ChooserSearchBarBinding binding_searchContainer = ChooserSearchBarBinding.bind(searchContainer);

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAlbumChooserBinding((ConstraintLayout) rootView, albumRecyclerview,
          appBarLayout, emptyImage, emptyView, binding_searchContainer, toolbar, tvNoItems);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
