/*
 * Binds a layout whose root is a MySwipeRefreshLayout holding a TextView and a RecyclerView.
 * inflate builds the tree from R.layout.fragment_share_ext_default_folder and passes its root to
 * bind. bind looks up the two descendants and takes the root itself as refreshLayout, so getRoot()
 * and refreshLayout return the same object.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout;

public final class FragmentShareExtDefaultFolderBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final TextView btnSelectAnotherDir;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same instance as rootView; it is public, while rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  private FragmentShareExtDefaultFolderBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull TextView btnSelectAnotherDir, @NonNull RecyclerView recyclerView,
      @NonNull MySwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnSelectAnotherDir = btnSelectAnotherDir;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareExtDefaultFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareExtDefaultFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_ext_default_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareExtDefaultFolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_select_another_dir;
      TextView btnSelectAnotherDir = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAnotherDir == null) {
        break missingId;
      }

      // The found view must be a RecyclerView or subclass, otherwise the implicit cast throws
      // ClassCastException.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root, being the refresh layout, is
      // taken by cast instead of a lookup; no missing-id check applies to it, and a root of
      // another type throws ClassCastException here.
      MySwipeRefreshLayout refreshLayout = (MySwipeRefreshLayout) rootView;

      return new FragmentShareExtDefaultFolderBinding((MySwipeRefreshLayout) rootView,
          btnSelectAnotherDir, recyclerView, refreshLayout);
    }
    // Reached only when one of the two looked-up ids is absent, so the message names
    // btn_select_another_dir or recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
