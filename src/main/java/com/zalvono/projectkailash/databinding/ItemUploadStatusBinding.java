/*
 * Wraps the item_upload_status layout, whose FrameLayout root holds a single FragmentContainerView
 * exposed as progressFragment. inflate builds the view tree and hands it to bind, which finds that
 * one child or throws.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ItemUploadStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView progressFragment;

  private ItemUploadStatusBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView progressFragment) {
    this.rootView = rootView;
    this.progressFragment = progressFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attachment is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_upload_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_fragment;
      FragmentContainerView progressFragment = ViewBindings.findChildViewById(rootView, id);
      // If the fragment container is absent, the block ends and the exception carries that ID's
      // resource name. Otherwise the root cast throws ClassCastException unless the root is a
      // FrameLayout.
      if (progressFragment == null) {
        break missingId;
      }

      return new ItemUploadStatusBinding((FrameLayout) rootView, progressFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
