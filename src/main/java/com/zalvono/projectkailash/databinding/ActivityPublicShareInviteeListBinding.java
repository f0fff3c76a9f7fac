/*
 * Binds the invitee-list screen: an app bar, a toolbar, a recycler view, and two included
 * sections, an empty view and a loading panel, each wrapped in its own binding. inflate loads
 * R.layout.activity_public_share_invitee_list and calls bind. bind requires every id in a fixed
 * order and throws a NullPointerException naming the first one that is absent.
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
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsRecyclerView;
import com.zalvono.projectkailash.widget.InsetsToolbar;

public final class ActivityPublicShareInviteeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * emptyView and loadingPanel are nested bindings, not Views, so their inner views are one level
   * down; for example, loadingPanel.getRoot() gives the panel itself.
   */
  @NonNull
  public final EmptyViewInviteeListBinding emptyView;

  @NonNull
  public final ItemLoadingPanelBinding loadingPanel;

  @NonNull
  public final InsetsRecyclerView recyclerView;

  @NonNull
  public final InsetsToolbar toolbar;

  private ActivityPublicShareInviteeListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EmptyViewInviteeListBinding emptyView,
      @NonNull ItemLoadingPanelBinding loadingPanel, @NonNull InsetsRecyclerView recyclerView,
      @NonNull InsetsToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.loadingPanel = loadingPanel;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicShareInviteeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicShareInviteeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the view is added solely through
    // attachToParent, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.activity_public_share_invitee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicShareInviteeListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out leaves the id of the first missing
    // view.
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
      // Wrapped right after its null check; if loading_panel were missing next, the error would
      // name loading_panel even though emptyView had already been bound.
      EmptyViewInviteeListBinding binding_emptyView = EmptyViewInviteeListBinding.bind(emptyView);

      id = R.id.loading_panel;
      View loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }
      ItemLoadingPanelBinding binding_loadingPanel = ItemLoadingPanelBinding.bind(loadingPanel);

      id = R.id.recycler_view;
      InsetsRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout for this cast.
      return new ActivityPublicShareInviteeListBinding((LinearLayout) rootView, appBarLayout,
          binding_emptyView, binding_loadingPanel, recyclerView, toolbar);
    }
    // The resource name, in package:id/entry form, makes the exception say which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
