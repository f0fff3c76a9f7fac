/*
 * Binds the fragment_album layout, whose root is a MySwipeRefreshLayout wrapping a
 * FastScrollRecyclerView, a guideline and a loading panel. bind looks up the three children by id,
 * requires every one, and then reuses the root itself as refreshLayout, so refreshLayout and
 * getRoot return the same object. If the root class in the layout changes, it must stay a
 * MySwipeRefreshLayout or the casts in bind fail.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout;
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final FastScrollRecyclerView albumRecyclerView;

  /**
   * Required here, unlike the guidelines in the empty-view bindings, so a layout without
   * guideline_h fails binding.
   */
  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final ConstraintLayout loadingPanel;

  /**
   * Same instance as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  private FragmentAlbumBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull FastScrollRecyclerView albumRecyclerView, @NonNull Guideline guidelineH,
      @NonNull ConstraintLayout loadingPanel, @NonNull MySwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.albumRecyclerView = albumRecyclerView;
    this.guidelineH = guidelineH;
    this.loadingPanel = loadingPanel;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // Records the first missing child; the three lookups run in field order and the first failure
    // ends binding.
    int id;
    missingId: {
      FastScrollRecyclerView albumRecyclerView = ViewBindings.findChildViewById(rootView, R.id.album_recycler_view);
      if (albumRecyclerView == null) {
        id = R.id.album_recycler_view;
        break missingId;
      }

      Guideline guidelineH = ViewBindings.findChildViewById(rootView, R.id.guideline_h);
      if (guidelineH == null) {
        id = R.id.guideline_h;
        break missingId;
      }

      ConstraintLayout loadingPanel = ViewBindings.findChildViewById(rootView, R.id.loading_panel);
      if (loadingPanel == null) {
        id = R.id.loading_panel;
        break missingId;
      }

      // The root view doubles as the refresh layout, so it is cast rather than looked up by id.
      MySwipeRefreshLayout refreshLayout = (MySwipeRefreshLayout) rootView;

      return new FragmentAlbumBinding((MySwipeRefreshLayout) rootView, albumRecyclerView,
          guidelineH, loadingPanel, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
