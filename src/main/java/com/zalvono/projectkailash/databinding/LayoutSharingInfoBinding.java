/*
 * Binds the layout_sharing_info view tree under a FrameLayout root. It covers an avatar image with
 * its initial text and enclosing layout, a gradient overlay, date, locked and shared indicator
 * icons, and the sharing_info row. inflate builds the tree and delegates to bind, which looks up
 * the eight children in a fixed order. bind either builds the binding or throws, naming the first
 * child not found.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;

public final class LayoutSharingInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView avatarInitial;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final View gradientSharingInfoOverlay;

  @NonNull
  public final ImageView indicatorDate;

  @NonNull
  public final ImageView indicatorLocked;

  @NonNull
  public final ImageView indicatorShared;

  @NonNull
  public final LinearLayout sharingInfo;

  private LayoutSharingInfoBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull TextView avatarInitial, @NonNull FrameLayout avatarLayout,
      @NonNull View gradientSharingInfoOverlay, @NonNull ImageView indicatorDate,
      @NonNull ImageView indicatorLocked, @NonNull ImageView indicatorShared,
      @NonNull LinearLayout sharingInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarInitial = avatarInitial;
    this.avatarLayout = avatarLayout;
    this.gradientSharingInfoOverlay = gradientSharingInfoOverlay;
    this.indicatorDate = indicatorDate;
    this.indicatorLocked = indicatorLocked;
    this.indicatorShared = indicatorShared;
    this.sharingInfo = sharingInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when parent is given, so parent only supplies layout
    // params. When attachToParent is true, parent receives the root through addView, which throws
    // if parent is null.
    View root = inflater.inflate(R.layout.layout_sharing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharingInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it identifies the missing view.
    int id;
    // Lookups run in this order: avatar, avatar_initial, avatar_layout, the gradient overlay, the
    // three indicators, then sharing_info. The first null leaves the block. For example, a tree
    // lacking only indicator_locked passes five lookups, fails on the sixth and reports
    // indicator_locked.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_initial;
      TextView avatarInitial = ViewBindings.findChildViewById(rootView, id);
      if (avatarInitial == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.gradient_sharing_info_overlay;
      View gradientSharingInfoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gradientSharingInfoOverlay == null) {
        break missingId;
      }

      id = R.id.indicator_date;
      ImageView indicatorDate = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDate == null) {
        break missingId;
      }

      id = R.id.indicator_locked;
      ImageView indicatorLocked = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLocked == null) {
        break missingId;
      }

      id = R.id.indicator_shared;
      ImageView indicatorShared = ViewBindings.findChildViewById(rootView, id);
      if (indicatorShared == null) {
        break missingId;
      }

      id = R.id.sharing_info;
      LinearLayout sharingInfo = ViewBindings.findChildViewById(rootView, id);
      if (sharingInfo == null) {
        break missingId;
      }

      // Every view found is non-null here, matching the @NonNull fields. The root cast throws
      // ClassCastException unless rootView is a FrameLayout.
      return new LayoutSharingInfoBinding((FrameLayout) rootView, avatar, avatarInitial,
          avatarLayout, gradientSharingInfoOverlay, indicatorDate, indicatorLocked, indicatorShared,
          sharingInfo);
    }
    // Only a break reaches this point. The resource name of the failed ID is appended to the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
