/*
 * Binds R.layout.fragment_share_tab, a LinearLayout root holding a FastScrollRecyclerView, a
 * MySwipeRefreshLayout and three views that are wrapped in nested binding objects. inflate builds
 * the tree and passes its root to bind, which looks up each id in a fixed order. For the three
 * wrapped views bind first checks that the view exists, then passes it to that binding class's own
 * bind and stores the result. The first missing id is reported through a NullPointerException.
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
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout;
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView;

public final class FragmentShareTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding object, not a view; it is the result of EmptyViewSharingBinding.bind
   * applied to the view found at R.id.empty_view.
   */
  @NonNull
  public final EmptyViewSharingBinding emptyView;

  @NonNull
  public final ItemLoadingPanelBinding loadingPanel;

  @NonNull
  public final EmptyViewPhotoRequestBinding prEmptyView;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  private FragmentShareTabBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewSharingBinding emptyView, @NonNull ItemLoadingPanelBinding loadingPanel,
      @NonNull EmptyViewPhotoRequestBinding prEmptyView,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull MySwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingPanel = loadingPanel;
    this.prEmptyView = prEmptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Example: if empty_view and loading_panel are found but pr_empty_view is not, id holds
    // R.id.pr_empty_view at the break and the message names it.
    missingId: {
      id = R.id.empty_view;
      // Looked up as a plain View and checked for null before the nested bind, so an absent view
      // is reported by this method under R.id.empty_view.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before id moves on; any exception it throws leaves this method
      // directly, without the missing-id message below.
      EmptyViewSharingBinding binding_emptyView = EmptyViewSharingBinding.bind(emptyView);

      id = R.id.loading_panel;
      View loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }
      ItemLoadingPanelBinding binding_loadingPanel = ItemLoadingPanelBinding.bind(loadingPanel);

      id = R.id.pr_empty_view;
      View prEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (prEmptyView == null) {
        break missingId;
      }
      EmptyViewPhotoRequestBinding binding_prEmptyView = EmptyViewPhotoRequestBinding.bind(prEmptyView);

      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The refresh layout here is a descendant reached by lookup, so its absence is reported like
      // any other id.
      MySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is made only after all five lookups and the three
      // nested binds succeed.
      return new FragmentShareTabBinding((LinearLayout) rootView, binding_emptyView,
          binding_loadingPanel, binding_prEmptyView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
