/*
 * Holds typed references to the views of the fragment_folder layout, whose root is a
 * MySwipeRefreshLayout. Either inflate overload reads the layout and hands its root to bind. bind
 * looks up each required child by id, wraps the three included sub-layouts in their own binding
 * objects and returns one holder whose fields never change. If any lookup finds nothing, bind
 * throws, so a holder exists only when every required view was found.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout;
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView;

/** Binding class for layout {@code fragment_folder}, wraps folder list and empty views. */
public final class FragmentFolderBinding implements ViewBinding {
  /**
   * Same object as refreshLayout, because bind fills both by casting the one root view.
   */
  @NonNull
  private final MySwipeRefreshLayout rootView;

  /**
   * Built in bind by passing the view with id empty_view to EmptyViewFolderBinding.bind, once that
   * view is known to exist.
   */
  @NonNull
  public final EmptyViewFolderBinding emptyView;

  @NonNull
  public final EmptyViewPhotoChooserBinding emptyViewPhotoChooser;

  @NonNull
  public final FastScrollRecyclerView folderRecyclerView;

  @NonNull
  public final ItemLoadingPanelBinding loadingPanel;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  private FragmentFolderBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull EmptyViewFolderBinding emptyView,
      @NonNull EmptyViewPhotoChooserBinding emptyViewPhotoChooser,
      @NonNull FastScrollRecyclerView folderRecyclerView,
      @NonNull ItemLoadingPanelBinding loadingPanel,
      @NonNull MySwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewPhotoChooser = emptyViewPhotoChooser;
    this.folderRecyclerView = folderRecyclerView;
    this.loadingPanel = loadingPanel;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so the parent only supplies layout params.
    // Adding the view afterwards keeps the returned root as this layout's own view. Passing
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first absent view in lookup
    // order. For example, if empty_view is found but empty_view_photo_chooser is not, the message
    // carries the latter's resource name.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewFolderBinding binding_emptyView = EmptyViewFolderBinding.bind(emptyView);

      id = R.id.empty_view_photo_chooser;
      View emptyViewPhotoChooser = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewPhotoChooser == null) {
        break missingId;
      }
      EmptyViewPhotoChooserBinding binding_emptyViewPhotoChooser = EmptyViewPhotoChooserBinding.bind(emptyViewPhotoChooser);

      id = R.id.folder_recycler_view;
      // The assignment casts to FastScrollRecyclerView, so a view with this id of another class
      // fails with ClassCastException rather than breaking out.
      FastScrollRecyclerView folderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (folderRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_panel;
      View loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }
      ItemLoadingPanelBinding binding_loadingPanel = ItemLoadingPanelBinding.bind(loadingPanel);

      // Taken by casting the root rather than by lookup, because findChildViewById searches only
      // below the view it is given. A root of another class throws ClassCastException here.
      MySwipeRefreshLayout refreshLayout = (MySwipeRefreshLayout) rootView;

      return new FragmentFolderBinding((MySwipeRefreshLayout) rootView, binding_emptyView,
          binding_emptyViewPhotoChooser, folderRecyclerView, binding_loadingPanel, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
