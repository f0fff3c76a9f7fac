/*
 * Binds the activity_smart_album_content layout, rooted at a FrameLayout, to typed fields for its
 * app bar, toolbar parts, swipe refresh layout and fast-scroll list. Two children are included
 * layouts exposed as nested bindings: their roots are found by ID here and handed to
 * EmptyViewSmartAlbumBinding.bind and ItemLoadingPanelBinding.bind. Both inflate overloads inflate
 * detached and end in bind. bind checks all eleven IDs in order and either returns a fully filled
 * holder or throws a NullPointerException naming the first missing ID. Field values never change
 * after construction.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout;
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView;

public final class ActivitySmartAlbumContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnToolbarSpace;

  @NonNull
  public final FastScrollRecyclerView contentRecyclerView;

  /**
   * Holds the binding of the included empty-view layout rather than a view; it is built from the
   * view found under R.id.empty_view.
   */
  @NonNull
  public final EmptyViewSmartAlbumBinding emptyView;

  /**
   * Likewise a nested binding, built from the view found under R.id.loading_panel.
   */
  @NonNull
  public final ItemLoadingPanelBinding loadingPanel;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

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
   * Called only from bind once all eleven parts exist, including both nested bindings.
   */
  private ActivitySmartAlbumContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnToolbarSpace,
      @NonNull FastScrollRecyclerView contentRecyclerView,
      @NonNull EmptyViewSmartAlbumBinding emptyView, @NonNull ItemLoadingPanelBinding loadingPanel,
      @NonNull MySwipeRefreshLayout refreshLayout, @NonNull InsetsToolbar toolbar,
      @NonNull LinearLayout toolbarSpaceContainer, @NonNull TextView toolbarTitle,
      @NonNull LinearLayout toolbarTitleContainer, @NonNull TextView tvToolbarSpace) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnToolbarSpace = btnToolbarSpace;
    this.contentRecyclerView = contentRecyclerView;
    this.emptyView = emptyView;
    this.loadingPanel = loadingPanel;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarSpaceContainer = toolbarSpaceContainer;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleContainer = toolbarTitleContainer;
    this.tvToolbarSpace = tvToolbarSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartAlbumContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartAlbumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only supplies layout params and
    // bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_smart_album_content, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartAlbumContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the first missing view. For
    // example, a layout without R.id.refresh_layout leaves id at that value, and the four later
    // lookups never run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_space;
      ImageView btnToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarSpace == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      FastScrollRecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind below.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // An exception thrown inside this nested bind leaves this method directly, without passing
      // through the missing-ID report at the end.
      EmptyViewSmartAlbumBinding binding_emptyView = EmptyViewSmartAlbumBinding.bind(emptyView);

      id = R.id.loading_panel;
      View loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }
      // Runs only after the loading panel root was found, so the nested bind never receives null.
      ItemLoadingPanelBinding binding_loadingPanel = ItemLoadingPanelBinding.bind(loadingPanel);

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

      // The cast requires the bound root to be a FrameLayout; any other root type throws
      // ClassCastException at this point.
      return new ActivitySmartAlbumContentBinding((FrameLayout) rootView, appBarLayout,
          btnToolbarSpace, contentRecyclerView, binding_emptyView, binding_loadingPanel,
          refreshLayout, toolbar, toolbarSpaceContainer, toolbarTitle, toolbarTitleContainer,
          tvToolbarSpace);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
