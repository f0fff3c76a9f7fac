/*
 * Binds the activity_add_to_album layout: a LinearLayout root holding an AppBarLayout, a
 * FrameLayout container and an InsetsToolbar, exposed as appBarLayout, container and toolbar. Both
 * inflate overloads end in bind. bind looks up the three children in that order and throws at the
 * first one missing, so a returned binding always holds all three views.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsToolbar;

public final class ActivityAddToAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up anywhere under the root by ID, so it need not be a direct child of the LinearLayout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final InsetsToolbar toolbar;

  /**
   * Private, so bind is the only way to build a binding, and it passes only views it has already
   * checked.
   */
  private ActivityAddToAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout container,
      @NonNull InsetsToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddToAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddToAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The root is attached below only on request,
    // and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.activity_add_to_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddToAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: appBarLayout, then container, then toolbar. id is rewritten
    // before each one, so when a lookup fails it holds that view's ID. For example, if container
    // and toolbar are both absent, the break happens at container and the message names container
    // only.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityAddToAlbumBinding((LinearLayout) rootView, appBarLayout, container,
          toolbar);
    }
    // Converts whichever ID failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
