/*
 * Holds typed references to the views of the item_upload_queue_status layout: the delete button,
 * the conversion progress bar and mask, the status and destination texts, the thumbnail and its
 * container, and the error and progress texts. Instances come only from bind, either on an
 * existing view tree or through inflate, which builds the tree and then binds it. The private
 * constructor just stores what bind found.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ItemUploadQueueStatusBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ProgressBar convertingProgressBar;

  @NonNull
  public final View convertingProgressMask;

  @NonNull
  public final TextView imageStatus;

  @NonNull
  public final ImageView thumbCache;

  @NonNull
  public final FrameLayout thumbCacheContainer;

  @NonNull
  public final TextView uploadDestination;

  @NonNull
  public final TextView uploadStrError;

  @NonNull
  public final TextView uploadStrProgress;

  private ItemUploadQueueStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ProgressBar convertingProgressBar,
      @NonNull View convertingProgressMask, @NonNull TextView imageStatus,
      @NonNull ImageView thumbCache, @NonNull FrameLayout thumbCacheContainer,
      @NonNull TextView uploadDestination, @NonNull TextView uploadStrError,
      @NonNull TextView uploadStrProgress) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.convertingProgressBar = convertingProgressBar;
    this.convertingProgressMask = convertingProgressMask;
    this.imageStatus = imageStatus;
    this.thumbCache = thumbCache;
    this.thumbCacheContainer = thumbCacheContainer;
    this.uploadDestination = uploadDestination;
    this.uploadStrError = uploadStrError;
    this.uploadStrProgress = uploadStrProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadQueueStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadQueueStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without attaching it. Attaching happens separately below, so the view is added once. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_upload_queue_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemUploadQueueStatusBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so after a failed lookup it names the first missing view
    // in the error message.
    int id;
    // Each lookup must succeed in turn, and the first null breaks out of this labeled block to the
    // exception below. Order decides which ID is reported: if both btn_delete and thumb_cache are
    // absent, btn_delete is named.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.converting_progress_bar;
      ProgressBar convertingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (convertingProgressBar == null) {
        break missingId;
      }

      id = R.id.converting_progress_mask;
      View convertingProgressMask = ViewBindings.findChildViewById(rootView, id);
      if (convertingProgressMask == null) {
        break missingId;
      }

      id = R.id.image_status;
      TextView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.thumb_cache;
      ImageView thumbCache = ViewBindings.findChildViewById(rootView, id);
      if (thumbCache == null) {
        break missingId;
      }

      id = R.id.thumb_cache_container;
      FrameLayout thumbCacheContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbCacheContainer == null) {
        break missingId;
      }

      id = R.id.upload_destination;
      TextView uploadDestination = ViewBindings.findChildViewById(rootView, id);
      if (uploadDestination == null) {
        break missingId;
      }

      id = R.id.upload_str_error;
      TextView uploadStrError = ViewBindings.findChildViewById(rootView, id);
      if (uploadStrError == null) {
        break missingId;
      }

      id = R.id.upload_str_progress;
      TextView uploadStrProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadStrProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, which can happen only
      // after all nine lookups succeed.
      return new ItemUploadQueueStatusBinding((ConstraintLayout) rootView, btnDelete,
          convertingProgressBar, convertingProgressMask, imageStatus, thumbCache,
          thumbCacheContainer, uploadDestination, uploadStrError, uploadStrProgress);
    }
    // Reached only through a break. getResourceName gives the full name, such as
    // package:id/upload_str_error, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
