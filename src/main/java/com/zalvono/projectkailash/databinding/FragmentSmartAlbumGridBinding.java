/*
 * Binds the fragment_smart_album_grid layout to typed fields. inflate builds the view tree and
 * passes it to bind, which finds each required child by id, hands included sub-layouts to their
 * own binding classes and builds the instance. The root is itself the refresh layout, so getRoot()
 * and refreshLayout return the same MySwipeRefreshLayout. A missing child makes bind throw rather
 * than return a partial binding.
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

public final class FragmentSmartAlbumGridBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final EmptyViewSmartAlbumBinding emptyView;

  @NonNull
  public final ItemLoadingPanelBinding loadingPanel;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final FastScrollRecyclerView smartAlbumRecyclerView;

  private FragmentSmartAlbumGridBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull EmptyViewSmartAlbumBinding emptyView, @NonNull ItemLoadingPanelBinding loadingPanel,
      @NonNull MySwipeRefreshLayout refreshLayout,
      @NonNull FastScrollRecyclerView smartAlbumRecyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingPanel = loadingPanel;
    this.refreshLayout = refreshLayout;
    this.smartAlbumRecyclerView = smartAlbumRecyclerView;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartAlbumGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartAlbumGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent is passed only so the root's layout params are built
    // for it; attaching happens below, so bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.fragment_smart_album_grid, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartAlbumGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      // For example, if smart_album_recycler_view is absent, id holds
      // R.id.smart_album_recycler_view at the throw.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Only the binding returned by EmptyViewSmartAlbumBinding.bind is stored, not the raw view.
      EmptyViewSmartAlbumBinding binding_emptyView = EmptyViewSmartAlbumBinding.bind(emptyView);

      id = R.id.loading_panel;
      View loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }
      ItemLoadingPanelBinding binding_loadingPanel = ItemLoadingPanelBinding.bind(loadingPanel);

      // No lookup is made here: the root is cast to the refresh layout, and the cast throws
      // ClassCastException if the layout's root is another type.
      MySwipeRefreshLayout refreshLayout = (MySwipeRefreshLayout) rootView;

      id = R.id.smart_album_recycler_view;
      FastScrollRecyclerView smartAlbumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (smartAlbumRecyclerView == null) {
        break missingId;
      }

      return new FragmentSmartAlbumGridBinding((MySwipeRefreshLayout) rootView, binding_emptyView,
          binding_loadingPanel, refreshLayout, smartAlbumRecyclerView);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
