/*
 * Binds one album row: a BrowseFrameLayout root holding a title, a horizontal grid and an included
 * toolbar button layout. The inflate overloads create the tree and call bind. bind finds each
 * child by id in order and, for the button, wraps the found view in that included layout's own
 * binding. The row binding is returned only after every lookup has succeeded.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * Binding for item_album_place: a row with its title, a "more" button and a horizontal grid.
 */
public final class ItemAlbumPlaceBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  /**
   * A nested binding for the included button layout, not a plain view; its root is the view that
   * bind found under btn_more.
   */
  @NonNull
  public final ItemToolbarButtonBinding btnMore;

  @NonNull
  public final HorizontalGridView contentList;

  @NonNull
  public final TextView title;

  private ItemAlbumPlaceBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull ItemToolbarButtonBinding btnMore, @NonNull HorizontalGridView contentList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.contentList = contentList;
    this.title = title;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPlaceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    missingId: {
      id = R.id.btn_more;
      // Found as a plain View because only the included layout's binding knows the types inside
      // it.
      View btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before content_list and title
      // are looked up.
      ItemToolbarButtonBinding binding_btnMore = ItemToolbarButtonBinding.bind(btnMore);

      id = R.id.content_list;
      HorizontalGridView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // The title id may be used in other layouts too; the lookup stays inside this row's root, so
      // it finds this row's title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a BrowseFrameLayout.
      return new ItemAlbumPlaceBinding((BrowseFrameLayout) rootView, binding_btnMore, contentList,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
