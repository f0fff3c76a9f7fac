/*
 * Gives typed access to the item_out_of_sync_changes_header_desc layout: a FrameLayout root
 * holding one TextView. inflate builds it and passes it to bind, which checks that the TextView
 * exists before creating the binding and otherwise throws, naming it.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * OutOfSyncChangesHeaderDesc item binding.
 */
public final class ItemOutOfSyncChangesHeaderDescBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerDesc;

  private ItemOutOfSyncChangesHeaderDescBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerDesc) {
    this.rootView = rootView;
    this.headerDesc = headerDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutOfSyncChangesHeaderDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutOfSyncChangesHeaderDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use parent for layout params while root
    // stays the item view; attaching is done by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_out_of_sync_changes_header_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutOfSyncChangesHeaderDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header_desc;
      // Only rootView's children are searched, so a header_desc id elsewhere in the window does
      // not satisfy this check.
      TextView headerDesc = ViewBindings.findChildViewById(rootView, id);
      if (headerDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemOutOfSyncChangesHeaderDescBinding((FrameLayout) rootView, headerDesc);
    }
    // With a single lookup, id can only hold R.id.header_desc here, so the message always ends in
    // package:id/header_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
