/*
 * Binds the photos tab layout: an included app bar wrapped in LayoutAppBarBinding, and the
 * FrameLayout that hosts the list fragment. inflate reads fragment_photos_tab and passes the root
 * to bind. bind finds app_bar_parent and binds it, then finds list_fragment. It stores the root
 * twice, as rootView and as rootFrame.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * Binding for fragment_photos_tab. The root frame, also held as rootFrame, redirects focus
 * between the app bar and the list fragment.
 */
public final class FragmentPhotosTabBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  @NonNull
  public final LayoutAppBarBinding appBarParent;

  @NonNull
  public final FrameLayout listFragment;

  /**
   * Always the same object as rootView; bind never looks it up as a child.
   */
  @NonNull
  public final BrowseFrameLayout rootFrame;

  private FragmentPhotosTabBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull LayoutAppBarBinding appBarParent, @NonNull FrameLayout listFragment,
      @NonNull BrowseFrameLayout rootFrame) {
    this.rootView = rootView;
    this.appBarParent = appBarParent;
    this.listFragment = listFragment;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotosTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotosTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photos_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotosTabBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    missingId: {
      id = R.id.app_bar_parent;
      View appBarParent = ViewBindings.findChildViewById(rootView, id);
      if (appBarParent == null) {
        break missingId;
      }
      // The nested app bar binding is created before list_fragment is checked, so it runs even if
      // that lookup then fails.
      LayoutAppBarBinding binding_appBarParent = LayoutAppBarBinding.bind(appBarParent);

      id = R.id.list_fragment;
      FrameLayout listFragment = ViewBindings.findChildViewById(rootView, id);
      if (listFragment == null) {
        break missingId;
      }

      // The root is cast to BrowseFrameLayout twice, once per field, so a root of another type
      // throws ClassCastException before anything is built.
      return new FragmentPhotosTabBinding((BrowseFrameLayout) rootView, binding_appBarParent,
          listFragment, (BrowseFrameLayout) rootView);
    }
    // id is whichever of app_bar_parent or list_fragment was tried last, the one that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
