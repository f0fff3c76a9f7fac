/*
 * Gives typed, non-null references to the views of the activity_smart_album layout, whose root is
 * a LinearLayout. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass a root inflated elsewhere straight to bind. bind looks up the
 * eight required children by ID in a fixed order and builds the holder only when all of them are
 * found. The first missing ID ends the search and is reported by resource name in a
 * NullPointerException. All fields are final and set once in the private constructor, so a binding
 * never switches to other views.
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

public final class ActivitySmartAlbumBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as the layout's
   * LinearLayout root, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnToolbarSpace;

  @NonNull
  public final FrameLayout container;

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
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * as the annotations state.
   */
  private ActivitySmartAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnToolbarSpace,
      @NonNull FrameLayout container, @NonNull InsetsToolbar toolbar,
      @NonNull LinearLayout toolbarSpaceContainer, @NonNull TextView toolbarTitle,
      @NonNull LinearLayout toolbarTitleContainer, @NonNull TextView tvToolbarSpace) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnToolbarSpace = btnToolbarSpace;
    this.container = container;
    this.toolbar = toolbar;
    this.toolbarSpaceContainer = toolbarSpaceContainer;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleContainer = toolbarTitleContainer;
    this.tvToolbarSpace = tvToolbarSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and the caller must place
    // getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when a parent is given. The parent still supplies the root's layout
    // params, and attaching is done separately below, so bind always receives the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_smart_album, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labelled block
    // leaves id holding the first ID not found. For example, if toolbar is absent, id is
    // R.id.toolbar and the three later lookups never run.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView for this ID; null means the bound
      // layout lacks the view.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_space;
      ImageView btnToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarSpace == null) {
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

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // even after every ID was found.
      return new ActivitySmartAlbumBinding((LinearLayout) rootView, appBarLayout, btnToolbarSpace,
          container, toolbar, toolbarSpaceContainer, toolbarTitle, toolbarTitleContainer,
          tvToolbarSpace);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
