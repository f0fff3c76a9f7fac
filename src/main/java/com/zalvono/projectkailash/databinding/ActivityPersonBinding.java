/*
 * Wraps the activity_person layout so callers reach its views through typed fields instead of
 * repeated id lookups. The inflate overloads build the view tree from that layout and hand its
 * root to bind. bind finds each required descendant by id, wraps the empty_view and loading_panel
 * subtrees in their own binding classes, and passes everything to the private constructor. If any
 * view is absent, bind throws a NullPointerException naming the first missing id, so an instance
 * exists only when all sixteen public references were found.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout;
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView;

public final class ActivityPersonBinding implements ViewBinding {
  /**
   * Root of the bound tree: the very view passed to bind, cast to LinearLayout, and handed back
   * unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnToolbarSpace;

  /**
   * Holds a nested binding rather than a raw view: bind passes the view found under empty_view to
   * EmptyViewSmartAlbumBinding.bind, so that subtree's own views are reached through this object.
   */
  @NonNull
  public final EmptyViewSmartAlbumBinding emptyView;

  /**
   * Also a nested binding, built by passing the view found under loading_panel to
   * ItemLoadingPanelBinding.bind.
   */
  @NonNull
  public final ItemLoadingPanelBinding loadingPanel;

  @NonNull
  public final TextView migrationDetail;

  @NonNull
  public final ConstraintLayout migrationLayout;

  @NonNull
  public final TextView migrationPercentage;

  @NonNull
  public final LinearLayout migrationProgressView;

  @NonNull
  public final TextView migrationTitle;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final FastScrollRecyclerView smartAlbumRecyclerView;

  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final LinearLayout toolbarSpaceContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout toolbarTitleContainer;

  @NonNull
  public final TextView tvToolbarSpace;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, and bind reaches
   * this call only after every lookup returned a non-null view.
   */
  private ActivityPersonBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView btnToolbarSpace, @NonNull EmptyViewSmartAlbumBinding emptyView,
      @NonNull ItemLoadingPanelBinding loadingPanel, @NonNull TextView migrationDetail,
      @NonNull ConstraintLayout migrationLayout, @NonNull TextView migrationPercentage,
      @NonNull LinearLayout migrationProgressView, @NonNull TextView migrationTitle,
      @NonNull MySwipeRefreshLayout refreshLayout,
      @NonNull FastScrollRecyclerView smartAlbumRecyclerView, @NonNull InsetsToolbar toolbar,
      @NonNull LinearLayout toolbarSpaceContainer, @NonNull TextView toolbarTitle,
      @NonNull LinearLayout toolbarTitleContainer, @NonNull TextView tvToolbarSpace) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnToolbarSpace = btnToolbarSpace;
    this.emptyView = emptyView;
    this.loadingPanel = loadingPanel;
    this.migrationDetail = migrationDetail;
    this.migrationLayout = migrationLayout;
    this.migrationPercentage = migrationPercentage;
    this.migrationProgressView = migrationProgressView;
    this.migrationTitle = migrationTitle;
    this.refreshLayout = refreshLayout;
    this.smartAlbumRecyclerView = smartAlbumRecyclerView;
    this.toolbar = toolbar;
    this.toolbarSpaceContainer = toolbarSpaceContainer;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleContainer = toolbarTitleContainer;
    this.tvToolbarSpace = tvToolbarSpace;
  }

  /**
   * Returns the same object bind received; the narrowed LinearLayout return type lets callers use
   * it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root gets no parent and is not attached, so
   * the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs, rather than parent; when parent is given it still supplies the root's layout params,
    // and attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labelled block used as a forward jump: each failed lookup breaks out to the shared error
    // path after the block, and only a run where all lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches rootView's descendants for the id; null means no view under
      // rootView carries that id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the earliest is
      // reported; for example, if both btn_toolbar_space and toolbar are absent, the exception
      // names btn_toolbar_space.
      id = R.id.btn_toolbar_space;
      ImageView btnToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarSpace == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The null check above runs first, so the nested bind is never handed null and a missing
      // empty_view is reported under this layout's own id.
      EmptyViewSmartAlbumBinding binding_emptyView = EmptyViewSmartAlbumBinding.bind(emptyView);

      id = R.id.loading_panel;
      View loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }
      // Same pattern as the empty view: the loading_panel subtree is wrapped in its own binding
      // before the remaining lookups continue.
      ItemLoadingPanelBinding binding_loadingPanel = ItemLoadingPanelBinding.bind(loadingPanel);

      id = R.id.migration_detail;
      TextView migrationDetail = ViewBindings.findChildViewById(rootView, id);
      if (migrationDetail == null) {
        break missingId;
      }

      id = R.id.migration_layout;
      ConstraintLayout migrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (migrationLayout == null) {
        break missingId;
      }

      id = R.id.migration_percentage;
      TextView migrationPercentage = ViewBindings.findChildViewById(rootView, id);
      if (migrationPercentage == null) {
        break missingId;
      }

      id = R.id.migration_progress_view;
      LinearLayout migrationProgressView = ViewBindings.findChildViewById(rootView, id);
      if (migrationProgressView == null) {
        break missingId;
      }

      id = R.id.migration_title;
      TextView migrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (migrationTitle == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      MySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.smart_album_recycler_view;
      FastScrollRecyclerView smartAlbumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (smartAlbumRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_space_container;
      LinearLayout toolbarSpaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpaceContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_container;
      LinearLayout toolbarTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_space;
      TextView tvToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSpace == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast also requires the root passed to
      // bind to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new ActivityPersonBinding((LinearLayout) rootView, appBarLayout, btnToolbarSpace,
          binding_emptyView, binding_loadingPanel, migrationDetail, migrationLayout,
          migrationPercentage, migrationProgressView, migrationTitle, refreshLayout,
          smartAlbumRecyclerView, toolbar, toolbarSpaceContainer, toolbarTitle,
          toolbarTitleContainer, tvToolbarSpace);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException propagates out of bind and both inflate overloads whenever a
    // required view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
