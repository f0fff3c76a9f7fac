/*
 * Gives typed access to the views of the activity_main layout: a toolbar area with title and space
 * parts, a tab row, a view pager, a bottom navigation view and a segment. inflate creates the tree
 * and hands its root to bind, which finds each required id under the root. bind also wraps the
 * segment view in its own SegmentViewModeBinding, and throws naming the first missing id. Unlike
 * the other fields, container is the root view itself rather than a looked-up child, so container
 * and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.HackyViewPager;
import com.zalvono.projectkailash.widget.InsetsToolbar;

/**
 * Instances exist only through bind, so every field is set; the object holds references and no
 * other state.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnToolbarSpace;

  /**
   * Same object as rootView; no id is looked up for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BottomNavigationView navigation;

  /**
   * A nested binding rather than a view, built from the view with id segment; that view's children
   * are reached through its fields.
   */
  @NonNull
  public final SegmentViewModeBinding segment;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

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

  @NonNull
  public final HackyViewPager viewpager;

  /**
   * Argument order must match the single call in bind; several LinearLayout and TextView
   * parameters share a type, so a swap would compile and bind the wrong views.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView btnToolbarSpace, @NonNull LinearLayout container,
      @NonNull BottomNavigationView navigation, @NonNull SegmentViewModeBinding segment,
      @NonNull LinearLayout tabContainer, @NonNull TabLayout tabLayout,
      @NonNull InsetsToolbar toolbar, @NonNull LinearLayout toolbarSpaceContainer,
      @NonNull TextView toolbarTitle, @NonNull LinearLayout toolbarTitleContainer,
      @NonNull TextView tvToolbarSpace, @NonNull HackyViewPager viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnToolbarSpace = btnToolbarSpace;
    this.container = container;
    this.navigation = navigation;
    this.segment = segment;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarSpaceContainer = toolbarSpaceContainer;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleContainer = toolbarTitleContainer;
    this.tvToolbarSpace = tvToolbarSpace;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the root is added to parent afterwards,
   * and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root of type LinearLayout that holds every required id; lookups stop at the first
   * missing one.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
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

      // The cast happens partway through the sequence. A root that is not a LinearLayout throws
      // ClassCastException here even if later views such as navigation are also missing, while
      // earlier misses such as appBarLayout or btn_toolbar_space are still reported first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.segment;
      // Looked up as a plain View, because reading its contents is left to
      // SegmentViewModeBinding.bind.
      View segment = ViewBindings.findChildViewById(rootView, id);
      if (segment == null) {
        break missingId;
      }
      // The segment is bound as soon as it is found, before tab_container and the later ids are
      // checked.
      SegmentViewModeBinding segmentBinding = SegmentViewModeBinding.bind(segment);

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.viewpager;
      HackyViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // container and rootView are the same object, passed twice.
      return new ActivityMainBinding((LinearLayout) rootView, appBarLayout, btnToolbarSpace,
          container, navigation, segmentBinding, tabContainer, tabLayout, toolbar,
          toolbarSpaceContainer, toolbarTitle, toolbarTitleContainer, tvToolbarSpace, viewpager);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName gives its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
