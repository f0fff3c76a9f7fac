/*
 * Binds the action_backup_now layout: a FrameLayout root holding a Lottie animation view and a
 * plain ImageView, exposed as backupStatusIcon and stillBackupIcon. Both inflate overloads end in
 * bind. bind looks up each child by ID in a fixed order and throws if one is absent, so a binding
 * that is returned holds two non-null child views.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvono.projectkailash.R;

public final class ActionBackupNowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView backupStatusIcon;

  @NonNull
  public final ImageView stillBackupIcon;

  private ActionBackupNowBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView backupStatusIcon, @NonNull ImageView stillBackupIcon) {
    this.rootView = rootView;
    this.backupStatusIcon = backupStatusIcon;
    this.stillBackupIcon = stillBackupIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBackupNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is built without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBackupNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make fitting layout params for the root. Attaching
    // is done by hand below. Passing attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.action_backup_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBackupNowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path. Because id is
    // overwritten before each lookup, it holds the ID that failed. For example, if
    // backup_status_icon is present but still_backup_icon is not, the message names
    // still_backup_icon.
    missingId: {
      id = R.id.backup_status_icon;
      LottieAnimationView backupStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (backupStatusIcon == null) {
        break missingId;
      }

      id = R.id.still_backup_icon;
      ImageView stillBackupIcon = ViewBindings.findChildViewById(rootView, id);
      if (stillBackupIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActionBackupNowBinding((FrameLayout) rootView, backupStatusIcon, stillBackupIcon);
    }
    // Turns the numeric ID into its resource name (package:type/entry) so the error names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
