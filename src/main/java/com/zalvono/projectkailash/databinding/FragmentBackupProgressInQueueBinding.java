/*
 * Binds the fragment_backup_progress_in_queue layout. It has the same status title, description,
 * Lottie icon and error image as the plain backup progress binding, plus a ProgressBar for upload
 * progress, but no content container field. inflate builds the view tree and passes its root to
 * bind, which requires all five children, checks them in field order and throws naming the first
 * absent id. The root must be a LinearLayout for the final cast to succeed.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvono.projectkailash.R;

public final class FragmentBackupProgressInQueueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView error;

  @NonNull
  public final TextView serviceStatus;

  @NonNull
  public final TextView serviceStatusDescription;

  @NonNull
  public final LottieAnimationView serviceStatusIcon;

  /**
   * A standard ProgressBar; its range and value are set by the code that uses the binding, not
   * here.
   */
  @NonNull
  public final ProgressBar uploadProgress;

  private FragmentBackupProgressInQueueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView error, @NonNull TextView serviceStatus,
      @NonNull TextView serviceStatusDescription,
      @NonNull LottieAnimationView serviceStatusIcon, @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.error = error;
    this.serviceStatus = serviceStatus;
    this.serviceStatusDescription = serviceStatusDescription;
    this.serviceStatusIcon = serviceStatusIcon;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupProgressInQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupProgressInQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the view is added only once, by
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_backup_progress_in_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupProgressInQueueBinding bind(@NonNull View rootView) {
    // Only assigned on the failure paths; the success path returns from inside the block, so id is
    // never read before it is set.
    int id;
    missingId: {
      ImageView error = ViewBindings.findChildViewById(rootView, R.id.error);
      if (error == null) {
        id = R.id.error;
        break missingId;
      }

      TextView serviceStatus = ViewBindings.findChildViewById(rootView, R.id.service_status);
      if (serviceStatus == null) {
        id = R.id.service_status;
        break missingId;
      }

      TextView serviceStatusDescription = ViewBindings.findChildViewById(rootView, R.id.service_status_description);
      if (serviceStatusDescription == null) {
        id = R.id.service_status_description;
        break missingId;
      }

      LottieAnimationView serviceStatusIcon = ViewBindings.findChildViewById(rootView, R.id.service_status_icon);
      if (serviceStatusIcon == null) {
        id = R.id.service_status_icon;
        break missingId;
      }

      // Checked last, so if both this and an earlier view are missing, the earlier id is the one
      // reported.
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, R.id.upload_progress);
      if (uploadProgress == null) {
        id = R.id.upload_progress;
        break missingId;
      }

      return new FragmentBackupProgressInQueueBinding((LinearLayout) rootView, error, serviceStatus,
          serviceStatusDescription, serviceStatusIcon, uploadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
