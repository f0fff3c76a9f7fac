/*
 * Gives typed access to the views of the upload queue layout: an empty-state group of icon, text
 * and container, plus the list and the toolbar. inflate builds the tree from the layout and passes
 * the root to bind. bind looks up the five children in a fixed order and either returns a filled
 * instance or throws. All fields are final and assigned once in the private constructor.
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

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsRecyclerView;
import com.zalvono.projectkailash.widget.InsetsToolbar;

public final class ActivityUploadQueueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  /**
   * Bound separately from emptyIcon and emptyText, which are looked up from the root directly
   * rather than through this container.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final InsetsRecyclerView uploadQueueRecyclerView;

  @NonNull
  public final InsetsToolbar uploadQueueToolbar;

  private ActivityUploadQueueBinding(@NonNull FrameLayout rootView, @NonNull ImageView emptyIcon,
      @NonNull TextView emptyText, @NonNull LinearLayout emptyView,
      @NonNull InsetsRecyclerView uploadQueueRecyclerView,
      @NonNull InsetsToolbar uploadQueueToolbar) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.uploadQueueRecyclerView = uploadQueueRecyclerView;
    this.uploadQueueToolbar = uploadQueueToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadQueueBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id set to the missing view.
    int id;
    // Lookups run in field order, so when several views are absent only the first one checked,
    // starting with empty_icon, is reported.
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.upload_queue_recyclerView;
      InsetsRecyclerView uploadQueueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (uploadQueueRecyclerView == null) {
        break missingId;
      }

      id = R.id.upload_queue_toolbar;
      InsetsToolbar uploadQueueToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uploadQueueToolbar == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout's root element to be a FrameLayout.
      return new ActivityUploadQueueBinding((FrameLayout) rootView, emptyIcon, emptyText, emptyView,
          uploadQueueRecyclerView, uploadQueueToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
