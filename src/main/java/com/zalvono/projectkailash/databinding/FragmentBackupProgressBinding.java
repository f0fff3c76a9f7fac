/*
 * Binds the fragment_backup_progress layout: a LinearLayout root showing a status title, a
 * description, a Lottie animation icon and an error image. bind treats the root itself as
 * contentContainer and requires the four children, throwing for the first missing id in field
 * order. Because contentContainer and getRoot share one object, changes made through either affect
 * the same view.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvono.projectkailash.R;

public final class FragmentBackupProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same LinearLayout as rootView, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView error;

  @NonNull
  public final TextView serviceStatus;

  @NonNull
  public final TextView serviceStatusDescription;

  /**
   * A LottieAnimationView from the Lottie library; the binding only stores it and starts no
   * animation.
   */
  @NonNull
  public final LottieAnimationView serviceStatusIcon;

  private FragmentBackupProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull ImageView error,
      @NonNull TextView serviceStatus, @NonNull TextView serviceStatusDescription,
      @NonNull LottieAnimationView serviceStatusIcon) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.error = error;
    this.serviceStatus = serviceStatus;
    this.serviceStatusDescription = serviceStatusDescription;
    this.serviceStatusIcon = serviceStatusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_backup_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast here before any lookup, so a root that is not a LinearLayout throws a
      // ClassCastException before any missing child is reported.
      LinearLayout contentContainer = (LinearLayout) rootView;

      // error is checked first, so a layout missing several children reports error before the
      // status views.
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

      return new FragmentBackupProgressBinding((LinearLayout) rootView, contentContainer, error,
          serviceStatus, serviceStatusDescription, serviceStatusIcon);
    }
    // Reached only through a break; the message joins the fixed prefix with the resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
