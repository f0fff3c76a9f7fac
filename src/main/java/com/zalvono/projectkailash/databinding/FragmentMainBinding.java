/*
 * Typed wrapper for the main layout, whose root is a leanback BrowseFrameLayout containing an
 * ImageView, a FragmentContainerView, a plain View, a Guideline and a SlideMenuView. inflate
 * creates the tree and defers to bind, which looks up the five children in order. bind also works
 * on a view inflated elsewhere, as long as that view's root is a BrowseFrameLayout.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.SlideMenuView;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  @NonNull
  public final ImageView appIconOverlay;

  @NonNull
  public final FragmentContainerView contentContainer;

  /**
   * Typed only as View, so any view class placed in the layout under this id satisfies the lookup.
   */
  @NonNull
  public final View focusCatcher;

  /**
   * The Guideline must exist under this id like every other child, or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SlideMenuView sideMenu;

  private FragmentMainBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull ImageView appIconOverlay, @NonNull FragmentContainerView contentContainer,
      @NonNull View focusCatcher, @NonNull Guideline guideline, @NonNull SlideMenuView sideMenu) {
    this.rootView = rootView;
    this.appIconOverlay = appIconOverlay;
    this.contentContainer = contentContainer;
    this.focusCatcher = focusCatcher;
    this.guideline = guideline;
    this.sideMenu = sideMenu;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; false returns the BrowseFrameLayout root rather than
    // parent, and attaching happens separately if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here with id still set to that view. For example, if side_menu is
    // absent, all four earlier lookups run first and the message names side_menu.
    missingId: {
      id = R.id.app_icon_overlay;
      ImageView appIconOverlay = ViewBindings.findChildViewById(rootView, id);
      if (appIconOverlay == null) {
        break missingId;
      }

      id = R.id.content_container;
      FragmentContainerView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.focus_catcher;
      View focusCatcher = ViewBindings.findChildViewById(rootView, id);
      if (focusCatcher == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.side_menu;
      SlideMenuView sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }

      // The cast requires a BrowseFrameLayout root; any other root type throws ClassCastException.
      return new FragmentMainBinding((BrowseFrameLayout) rootView, appIconOverlay, contentContainer,
          focusCatcher, guideline, sideMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
