/*
 * Holds typed references to the views of the search screen so callers need no repeated id lookups.
 * Instances come only from bind, either called directly on an already inflated view or reached
 * through inflate, which loads R.layout.activity_search first. bind checks each required child in
 * a fixed order and fails with the resource name of the first one that is absent. The empty and
 * loading panels are wrapped in their own binding classes rather than held as raw views.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.CustomSearchView;
import com.zalvono.projectkailash.widget.InsetsRecyclerView;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Wraps the included empty-state layout; its inner views are reached through this nested
   * binding, not through fields here.
   */
  @NonNull
  public final EmptyViewSearchBinding emptyView;

  @NonNull
  public final ItemLoadingPanelBinding loadingPanel;

  @NonNull
  public final InsetsRecyclerView recyclerViewSuggestions;

  @NonNull
  public final FastScrollRecyclerView searchResultRecyclerView;

  @NonNull
  public final CustomSearchView searchText;

  @NonNull
  public final TabLayout tabSpace;

  @NonNull
  public final InsetsToolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance, and every field has already passed a
   * null check.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull EmptyViewSearchBinding emptyView, @NonNull ItemLoadingPanelBinding loadingPanel,
      @NonNull InsetsRecyclerView recyclerViewSuggestions,
      @NonNull FastScrollRecyclerView searchResultRecyclerView,
      @NonNull CustomSearchView searchText, @NonNull TabLayout tabSpace,
      @NonNull InsetsToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.loadingPanel = loadingPanel;
    this.recyclerViewSuggestions = recyclerViewSuggestions;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.searchText = searchText;
    this.tabSpace = tabSpace;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's XML layout params until a parent or
    // setContentView supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, and adds the root by
    // hand below. Passing parent still lets the inflater build layout params for the root. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the missing view. For
    // example, if loading_panel is absent, id is R.id.loading_panel and the checks after it never
    // run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Binding the nested layout can throw on its own when one of its inner children is missing,
      // before the later siblings here are checked.
      EmptyViewSearchBinding binding_emptyView = EmptyViewSearchBinding.bind(emptyView);

      id = R.id.loading_panel;
      View loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }
      ItemLoadingPanelBinding binding_loadingPanel = ItemLoadingPanelBinding.bind(loadingPanel);

      id = R.id.recycler_view_suggestions;
      InsetsRecyclerView recyclerViewSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSuggestions == null) {
        break missingId;
      }

      id = R.id.search_result_recycler_view;
      FastScrollRecyclerView searchResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_text;
      CustomSearchView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tab_space;
      TabLayout tabSpace = ViewBindings.findChildViewById(rootView, id);
      if (tabSpace == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, appBarLayout, binding_emptyView,
          binding_loadingPanel, recyclerViewSuggestions, searchResultRecyclerView, searchText,
          tabSpace, toolbar);
    }
    // getResourceName turns the int id into a readable name of the form package:id/loading_panel
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
