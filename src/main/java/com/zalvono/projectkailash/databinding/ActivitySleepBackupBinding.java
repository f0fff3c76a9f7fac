/*
 * Holds references to the views of the sleep-backup status screen: status and detail texts, a dim
 * countdown, an exit button, a Lottie animation, a static status image and a mask view. inflate
 * loads R.layout.activity_sleep_backup and calls bind. bind requires seven children found by id,
 * treats the bottom barrier as optional, and uses the root itself as rootLayout. Any missing
 * required child ends binding with a NullPointerException naming it.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvono.projectkailash.R;

public final class ActivitySleepBackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific API through this field.
   */
  @NonNull
  public final View blackMask;

  /**
   * May be null, because bind does not require it; callers must check before use.
   */
  @Nullable
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final LottieAnimationView ivStatusAnimation;

  @NonNull
  public final ImageView ivStatusImage;

  /**
   * The same object that getRoot returns; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvBackupStatus;

  @NonNull
  public final TextView tvDimCountDown;

  @NonNull
  public final TextView tvStatusDetail;

  /**
   * Private; bottomBarrier is the only argument that bind may pass as null.
   */
  private ActivitySleepBackupBinding(@NonNull ConstraintLayout rootView, @NonNull View blackMask,
      @Nullable Barrier bottomBarrier, @NonNull TextView btnExit,
      @NonNull LottieAnimationView ivStatusAnimation, @NonNull ImageView ivStatusImage,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvBackupStatus,
      @NonNull TextView tvDimCountDown, @NonNull TextView tvStatusDetail) {
    this.rootView = rootView;
    this.blackMask = blackMask;
    this.bottomBarrier = bottomBarrier;
    this.btnExit = btnExit;
    this.ivStatusAnimation = ivStatusAnimation;
    this.ivStatusImage = ivStatusImage;
    this.rootLayout = rootLayout;
    this.tvBackupStatus = tvBackupStatus;
    this.tvDimCountDown = tvDimCountDown;
    this.tvStatusDetail = tvStatusDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added only after inflation; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sleep_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepBackupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if only tv_dim_count_down is missing, every earlier check passes and id is left
    // at R.id.tv_dim_count_down when the block breaks.
    missingId: {
      id = R.id.black_mask;
      View blackMask = ViewBindings.findChildViewById(rootView, id);
      if (blackMask == null) {
        break missingId;
      }

      // Looked up without assigning id or checking for null. An absent barrier neither fails
      // binding nor changes the name reported for a later missing view.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, R.id.bottom_barrier);

      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.iv_status_animation;
      LottieAnimationView ivStatusAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusAnimation == null) {
        break missingId;
      }

      id = R.id.iv_status_image;
      ImageView ivStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImage == null) {
        break missingId;
      }

      // The root itself, cast, so no lookup is needed. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining text views are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_backup_status;
      TextView tvBackupStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupStatus == null) {
        break missingId;
      }

      id = R.id.tv_dim_count_down;
      TextView tvDimCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDimCountDown == null) {
        break missingId;
      }

      id = R.id.tv_status_detail;
      TextView tvStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDetail == null) {
        break missingId;
      }

      // rootView is cast again here; it has already passed the same cast above.
      return new ActivitySleepBackupBinding((ConstraintLayout) rootView, blackMask, bottomBarrier,
          btnExit, ivStatusAnimation, ivStatusImage, rootLayout, tvBackupStatus, tvDimCountDown,
          tvStatusDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
