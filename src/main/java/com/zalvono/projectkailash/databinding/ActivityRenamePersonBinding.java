/*
 * Binds the rename-person screen: an app bar, a toolbar, a search box with its icon, a recycler
 * view and an included loading panel. The root is a ConstraintLayout, so getRoot returns that type
 * and bind casts the root to it. inflate loads R.layout.activity_rename_person, optionally
 * attaches it, and delegates to bind, which stops at the first absent id and throws a
 * NullPointerException that names it.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.CustomSearchView;
import com.zalvono.projectkailash.widget.InsetsRecyclerView;
import com.zalvono.projectkailash.widget.InsetsToolbar;

public final class ActivityRenamePersonBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind, and returned with that type by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding of the included loading panel, not the panel's View; the panel itself is
   * loadingPanel.getRoot().
   */
  @NonNull
  public final ItemLoadingPanelBinding loadingPanel;

  @NonNull
  public final InsetsRecyclerView recyclerView;

  @NonNull
  public final CustomSearchView searchBox;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final InsetsToolbar toolbar;

  private ActivityRenamePersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ItemLoadingPanelBinding loadingPanel,
      @NonNull InsetsRecyclerView recyclerView, @NonNull CustomSearchView searchBox,
      @NonNull ImageView searchIcon, @NonNull InsetsToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loadingPanel = loadingPanel;
    this.recyclerView = recyclerView;
    this.searchBox = searchBox;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenamePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenamePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent giving layout params only; attachToParent true requires a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_rename_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenamePersonBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the id of the first view that was not
    // found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.loading_panel;
      View loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }
      // Wrapped only after its root passed the null check; the constructor takes this binding, not
      // the View.
      ItemLoadingPanelBinding binding_loadingPanel = ItemLoadingPanelBinding.bind(loadingPanel);

      id = R.id.recycler_view;
      InsetsRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_box;
      CustomSearchView searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast with a ClassCastException rather than the missing-view error.
      return new ActivityRenamePersonBinding((ConstraintLayout) rootView, appBar, binding_loadingPanel,
          recyclerView, searchBox, searchIcon, toolbar);
    }
    // Resolves the failing int id to its package:id/entry name, for example ending in
    // id/search_box, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
