/*
 * Gives typed access to the views of the sleep-backup entry screen. These are an app bar with a
 * toolbar and title, a start button, a remaining-items label, a tip image with a description, and
 * image and description views for the charge, keep-app-on and Wi-Fi items. inflate loads
 * R.layout.activity_sleep_backup_entry and calls bind, which requires thirteen children in a fixed
 * order and treats the top guideline as optional. A missing required child ends binding with a
 * NullPointerException that names it.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsToolbar;

public final class ActivitySleepBackupEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final ImageView ivKeepAppOn;

  @NonNull
  public final ImageView ivTipImage;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Nullable because bind accepts its absence; callers must check it before reading.
   */
  @Nullable
  public final Guideline topGuide;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionCharge;

  @NonNull
  public final TextView tvDescriptionKeepAppOn;

  @NonNull
  public final TextView tvDescriptionWifi;

  @NonNull
  public final TextView tvItemsLeft;

  /**
   * Private; bind passes null only for topGuide, and every other argument has been checked.
   */
  private ActivitySleepBackupEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView btnStart, @NonNull ImageView ivCharge,
      @NonNull ImageView ivKeepAppOn, @NonNull ImageView ivTipImage, @NonNull ImageView ivWifi,
      @NonNull InsetsToolbar toolbar, @NonNull TextView toolbarTitle, @Nullable Guideline topGuide,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionCharge,
      @NonNull TextView tvDescriptionKeepAppOn, @NonNull TextView tvDescriptionWifi,
      @NonNull TextView tvItemsLeft) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnStart = btnStart;
    this.ivCharge = ivCharge;
    this.ivKeepAppOn = ivKeepAppOn;
    this.ivTipImage = ivTipImage;
    this.ivWifi = ivWifi;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topGuide = topGuide;
    this.tvDescription = tvDescription;
    this.tvDescriptionCharge = tvDescriptionCharge;
    this.tvDescriptionKeepAppOn = tvDescriptionKeepAppOn;
    this.tvDescriptionWifi = tvDescriptionWifi;
    this.tvItemsLeft = tvItemsLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepBackupEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are ignored until a parent or setContentView
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepBackupEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand below; parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_sleep_backup_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepBackupEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks follow field order. For example, if both iv_wifi and tv_items_left are missing, id
    // stops at R.id.iv_wifi and only that name is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_charge;
      ImageView ivCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivCharge == null) {
        break missingId;
      }

      id = R.id.iv_keep_app_on;
      ImageView ivKeepAppOn = ViewBindings.findChildViewById(rootView, id);
      if (ivKeepAppOn == null) {
        break missingId;
      }

      id = R.id.iv_tip_image;
      ImageView ivTipImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTipImage == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // No id assignment and no null check here, so a missing guideline neither fails binding nor
      // alters the id reported for a later failure.
      Guideline topGuide = ViewBindings.findChildViewById(rootView, R.id.top_guide);

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_charge;
      TextView tvDescriptionCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCharge == null) {
        break missingId;
      }

      id = R.id.tv_description_keep_app_on;
      TextView tvDescriptionKeepAppOn = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionKeepAppOn == null) {
        break missingId;
      }

      id = R.id.tv_description_wifi;
      TextView tvDescriptionWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionWifi == null) {
        break missingId;
      }

      id = R.id.tv_items_left;
      TextView tvItemsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsLeft == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all thirteen required
      // lookups have succeeded.
      return new ActivitySleepBackupEntryBinding((ConstraintLayout) rootView, appBar, btnStart,
          ivCharge, ivKeepAppOn, ivTipImage, ivWifi, toolbar, toolbarTitle, topGuide, tvDescription,
          tvDescriptionCharge, tvDescriptionKeepAppOn, tvDescriptionWifi, tvItemsLeft);
    }
    // The reported name has the form package:id/entry, e.g. package:id/tv_items_left, so the
    // message shows which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
