/*
 * Gives typed, null-checked access to the views of the folder chooser screen layout. A caller
 * either inflates the layout through one of the inflate methods or passes an existing tree
 * straight to bind. The inflate methods inflate the layout detached, attach it to the parent only
 * on request, and then hand the root to bind. bind resolves every required id under the root in a
 * fixed order and wraps the two included sub-layouts in their own binding objects. It throws on
 * the first id it cannot find, so an instance exists only when every view was present, and all
 * fields are final and set once by the private constructor.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout;
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView;

public final class ActivityFolderChooserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the tree's root to ConstraintLayout, so a
   * root of any other type fails with a ClassCastException before this is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnProceed;

  @NonNull
  public final FrameLayout chooseSource;

  @NonNull
  public final FragmentContainerView chooseSourceFragment;

  /**
   * Holds a nested binding rather than a View; the included layout's inner views are reached
   * through it, and its root comes from the empty_view lookup in bind.
   */
  @NonNull
  public final EmptyViewPhotoChooserBinding emptyView;

  @NonNull
  public final FastScrollRecyclerView folderRecyclerView;

  @NonNull
  public final ItemLoadingPanelBinding loadingPanel;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout snackbarParent;

  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout toolbarTitleContainer;

  @NonNull
  public final TextView tvToolbarFolderPath;

  /**
   * Called only from bind once every lookup has succeeded; four parameters are TextView and two
   * are ConstraintLayout, so the argument order in that call must follow this list exactly or
   * views land in the wrong fields with no compile error.
   */
  private ActivityFolderChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout bottomPanel,
      @NonNull TextView btnCancel, @NonNull TextView btnProceed, @NonNull FrameLayout chooseSource,
      @NonNull FragmentContainerView chooseSourceFragment,
      @NonNull EmptyViewPhotoChooserBinding emptyView,
      @NonNull FastScrollRecyclerView folderRecyclerView, @NonNull ItemLoadingPanelBinding loadingPanel,
      @NonNull MySwipeRefreshLayout refreshLayout, @NonNull CoordinatorLayout snackbarParent,
      @NonNull InsetsToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull LinearLayout toolbarTitleContainer, @NonNull TextView tvToolbarFolderPath) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomPanel = bottomPanel;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.chooseSource = chooseSource;
    this.chooseSourceFragment = chooseSourceFragment;
    this.emptyView = emptyView;
    this.folderRecyclerView = folderRecyclerView;
    this.loadingPanel = loadingPanel;
    this.refreshLayout = refreshLayout;
    this.snackbarParent = snackbarParent;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleContainer = toolbarTitleContainer;
    this.tvToolbarFolderPath = tvToolbarFolderPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // so the root's own layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when the caller asked to attach, because with true
    // the inflater returns the parent instead of the layout root, and bind needs the layout root;
    // the parent is still passed so the root gets layout parameters of the parent's type.
    View root = inflater.inflate(R.layout.activity_folder_chooser, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or of a tree with the same ids and a
   * ConstraintLayout root, because every lookup searches under it.
   */
  @NonNull
  public static ActivityFolderChooserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, while full success returns from inside, so the code after the block runs only on
    // failure. For example, if the toolbar is found but toolbar_title is not, id is
    // R.id.toolbar_title at the break and the three later lookups are skipped.
    missingId: {
      id = R.id.appBarLayout;
      // The generic result is cast to the declared type on assignment, so a view that has this id
      // but another class fails with ClassCastException rather than with the missing-id error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      TextView btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.choose_source;
      FrameLayout chooseSource = ViewBindings.findChildViewById(rootView, id);
      if (chooseSource == null) {
        break missingId;
      }

      id = R.id.choose_source_fragment;
      FragmentContainerView chooseSourceFragment = ViewBindings.findChildViewById(rootView, id);
      if (chooseSourceFragment == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The include's root is found as a plain View and then handed to the nested binding's bind,
      // which resolves the included views from that subtree only.
      EmptyViewPhotoChooserBinding binding_emptyView = EmptyViewPhotoChooserBinding.bind(emptyView);

      id = R.id.folder_recycler_view;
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

      id = R.id.refresh_layout;
      MySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.snackbar_parent;
      CoordinatorLayout snackbarParent = ViewBindings.findChildViewById(rootView, id);
      if (snackbarParent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_toolbar_folder_path;
      TextView tvToolbarFolderPath = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarFolderPath == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast happens here, after the
      // lookups.
      return new ActivityFolderChooserBinding((ConstraintLayout) rootView, appBarLayout,
          bottomPanel, btnCancel, btnProceed, chooseSource, chooseSourceFragment, binding_emptyView,
          folderRecyclerView, binding_loadingPanel, refreshLayout, snackbarParent, toolbar,
          toolbarTitle, toolbarTitleContainer, tvToolbarFolderPath);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the absent view by its layout id rather than by a number, for example ending in
    // id/btn_cancel when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
