/*
 * Gives typed, final references to the root ConstraintLayout and the six children of the
 * activity_edit_tag layout. One of those children is itself a nested ItemLoadingPanelBinding.
 * inflate inflates the layout and passes its top view to bind. bind finds each child by id in
 * order and either builds the object or throws naming the first id it could not find.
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

public final class ActivityEditTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not a view but an ItemLoadingPanelBinding built from the view under loading_panel, so that
   * panel's children are reached through this field's own fields.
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

  private ActivityEditTagBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ItemLoadingPanelBinding loadingPanel,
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
  public static ActivityEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Adding the view by hand below keeps root as the
    // layout's top view for bind, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTagBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, with id naming it.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.loading_panel;
      // Looked up as a plain View because here only its presence is checked. Its contents are
      // bound on the next line.
      View loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it raises stops this bind before
      // recycler_view, search_box, search_icon and toolbar are checked.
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

      // The root is cast to ConstraintLayout only after all the lookups and the nested bind
      // succeed. A root of another type fails here with ClassCastException.
      return new ActivityEditTagBinding((ConstraintLayout) rootView, appBar, binding_loadingPanel,
          recyclerView, searchBox, searchIcon, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
