/*
 * Binds the album content screen, whose root is a ConstraintLayout holding an app bar, a toolbar,
 * a refresh layout around a fast-scroll list, a progress bar, a guideline and a freeze layout.
 * inflate always produces the tree unattached and then feeds it to bind. bind checks seven IDs in
 * a fixed order and either returns a fully populated instance or throws naming the first missing
 * ID.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.FreezeSnackbarLayout;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout;
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView;

public final class ActivityAlbumContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child fields, which are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FastScrollRecyclerView contentRecyclerView;

  @NonNull
  public final FreezeSnackbarLayout freezeAlbum;

  /**
   * A ConstraintLayout helper, bound like any other view, so its ID must also be present or bind
   * fails.
   */
  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final ProgressBar loadingPanel;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final InsetsToolbar toolbar;

  private ActivityAlbumContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FastScrollRecyclerView contentRecyclerView,
      @NonNull FreezeSnackbarLayout freezeAlbum, @NonNull Guideline guidelineH,
      @NonNull ProgressBar loadingPanel, @NonNull MySwipeRefreshLayout refreshLayout,
      @NonNull InsetsToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentRecyclerView = contentRecyclerView;
    this.freezeAlbum = freezeAlbum;
    this.guidelineH = guidelineH;
    this.loadingPanel = loadingPanel;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent, useful when the root becomes an
    // activity's whole content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.activity_album_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // A labelled block acts as a single exit for every failed lookup. If appBarLayout is absent,
    // the block is left at once and none of the six later IDs are searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      // findChildViewById searches rootView's descendants, not rootView itself, so these IDs must
      // sit on children of the root.
      FastScrollRecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.freeze_album;
      FreezeSnackbarLayout freezeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (freezeAlbum == null) {
        break missingId;
      }

      id = R.id.guideline_h;
      Guideline guidelineH = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH == null) {
        break missingId;
      }

      id = R.id.loading_panel;
      ProgressBar loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      MySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every local here passed its null check, which is what makes the @NonNull fields hold.
      return new ActivityAlbumContentBinding((ConstraintLayout) rootView, appBarLayout,
          contentRecyclerView, freezeAlbum, guidelineH, loadingPanel, refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name (package, type and entry), which points to the layout
    // entry more directly than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
