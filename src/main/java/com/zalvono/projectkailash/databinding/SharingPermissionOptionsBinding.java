/*
 * Holds typed references to the views of the sharing_permission_options layout: a SuperRadioGroup
 * with four radio buttons, four LinearLayout containers and a title TextView. Both inflate
 * overloads end in bind, and callers can also pass an already inflated root to bind directly. bind
 * looks up all ten required children by id and builds the instance only when every one is found;
 * otherwise it throws. The fields are final, so after construction they keep pointing at the views
 * found during bind.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.SuperRadioGroup;

public final class SharingPermissionOptionsBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot; it must be a LinearLayout or the cast in bind
   * fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final LinearLayout managementContainer;

  @NonNull
  public final RadioButton rbDownload;

  @NonNull
  public final RadioButton rbManagement;

  @NonNull
  public final RadioButton rbUpload;

  @NonNull
  public final RadioButton rbView;

  @NonNull
  public final SuperRadioGroup rgPermissionSettings;

  @NonNull
  public final LinearLayout uploadContainer;

  @NonNull
  public final TextView uploadPermissionTitle;

  @NonNull
  public final LinearLayout viewContainer;

  private SharingPermissionOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout downloadContainer, @NonNull LinearLayout managementContainer,
      @NonNull RadioButton rbDownload, @NonNull RadioButton rbManagement,
      @NonNull RadioButton rbUpload, @NonNull RadioButton rbView,
      @NonNull SuperRadioGroup rgPermissionSettings, @NonNull LinearLayout uploadContainer,
      @NonNull TextView uploadPermissionTitle, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.downloadContainer = downloadContainer;
    this.managementContainer = managementContainer;
    this.rbDownload = rbDownload;
    this.rbManagement = rbManagement;
    this.rbUpload = rbUpload;
    this.rbView = rbView;
    this.rgPermissionSettings = rgPermissionSettings;
    this.uploadContainer = uploadContainer;
    this.uploadPermissionTitle = uploadPermissionTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SharingPermissionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingPermissionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // parent while leaving the view detached, so bind works on a standalone root.
    View root = inflater.inflate(R.layout.sharing_permission_options, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root keeps the layout params created during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingPermissionOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the first required view that was not found. Lookups run in alphabetical field order, and
    // when several views are absent only the first is reported: a missing rb_upload is reported
    // even if view_container is also absent.
    missingId: {
      id = R.id.download_container;
      LinearLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.management_container;
      LinearLayout managementContainer = ViewBindings.findChildViewById(rootView, id);
      if (managementContainer == null) {
        break missingId;
      }

      id = R.id.rb_download;
      RadioButton rbDownload = ViewBindings.findChildViewById(rootView, id);
      if (rbDownload == null) {
        break missingId;
      }

      id = R.id.rb_management;
      RadioButton rbManagement = ViewBindings.findChildViewById(rootView, id);
      if (rbManagement == null) {
        break missingId;
      }

      id = R.id.rb_upload;
      RadioButton rbUpload = ViewBindings.findChildViewById(rootView, id);
      if (rbUpload == null) {
        break missingId;
      }

      id = R.id.rb_view;
      RadioButton rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.rg_permission_settings;
      SuperRadioGroup rgPermissionSettings = ViewBindings.findChildViewById(rootView, id);
      if (rgPermissionSettings == null) {
        break missingId;
      }

      id = R.id.upload_container;
      LinearLayout uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      id = R.id.upload_permission_title;
      TextView uploadPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadPermissionTitle == null) {
        break missingId;
      }

      id = R.id.view_container;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SharingPermissionOptionsBinding((LinearLayout) rootView, downloadContainer,
          managementContainer, rbDownload, rbManagement, rbUpload, rbView, rgPermissionSettings,
          uploadContainer, uploadPermissionTitle, viewContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the absent view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
