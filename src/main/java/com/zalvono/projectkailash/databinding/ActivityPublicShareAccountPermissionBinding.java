/*
 * Wraps R.layout.activity_public_share_account_permission in a typed holder whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind looks up the app bar,
 * the avatar image and its initial, the stop-sharing text, the invitee name and info, the group
 * icon, the included permission-options layout and the toolbar, in that order. An included layout
 * is wrapped in its own holder, so its views are reached through sharingPermissionOptions. The
 * holder is built only if all lookups succeed; otherwise bind throws with the name of the first
 * missing id.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsToolbar;

/**
 * All fields are final and set once, so one holder always refers to the view tree it was bound to.
 */
public final class ActivityPublicShareAccountPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView avatarInitial;

  @NonNull
  public final TextView btnStopSharing;

  @NonNull
  public final TextView inviteeInfo;

  @NonNull
  public final TextView inviteeName;

  @NonNull
  public final ImageView ivGroup;

  /**
   * A nested holder for an included layout; its inner views are fields of
   * SharingPermissionOptionsBinding rather than of this class.
   */
  @NonNull
  public final SharingPermissionOptionsBinding sharingPermissionOptions;

  @NonNull
  public final InsetsToolbar toolbar;

  /**
   * Private; bind is the only caller and reaches it only after each lookup has returned a non-null
   * view.
   */
  private ActivityPublicShareAccountPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ShapeableImageView avatar,
      @NonNull TextView avatarInitial, @NonNull TextView btnStopSharing,
      @NonNull TextView inviteeInfo, @NonNull TextView inviteeName, @NonNull ImageView ivGroup,
      @NonNull SharingPermissionOptionsBinding sharingPermissionOptions,
      @NonNull InsetsToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.avatarInitial = avatarInitial;
    this.btnStopSharing = btnStopSharing;
    this.inviteeInfo = inviteeInfo;
    this.inviteeName = inviteeName;
    this.ivGroup = ivGroup;
    this.sharingPermissionOptions = sharingPermissionOptions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout parameters by a
   * parent.
   */
  @NonNull
  public static ActivityPublicShareAccountPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicShareAccountPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root is returned rather than parent. attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_public_share_account_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicShareAccountPermissionBinding bind(@NonNull View rootView) {
    // Tracks the id of the latest lookup so that the error path after the labelled block can
    // report which one failed.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      id = R.id.btn_stop_sharing;
      TextView btnStopSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnStopSharing == null) {
        break missingId;
      }

      id = R.id.invitee_info;
      TextView inviteeInfo = ViewBindings.findChildViewById(rootView, id);
      if (inviteeInfo == null) {
        break missingId;
      }

      id = R.id.invitee_name;
      TextView inviteeName = ViewBindings.findChildViewById(rootView, id);
      if (inviteeName == null) {
        break missingId;
      }

      id = R.id.iv_group;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.sharing_permission_options;
      // Found as a plain View because it is the root of the included layout, not a widget with a
      // field of its own here.
      View sharingPermissionOptions = ViewBindings.findChildViewById(rootView, id);
      if (sharingPermissionOptions == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives an existing view. Any
      // failure inside it comes from that holder's own lookups.
      SharingPermissionOptionsBinding binding_sharingPermissionOptions = SharingPermissionOptionsBinding.bind(sharingPermissionOptions);

      // Looked up after the included layout, so a missing toolbar is reported only when the
      // permission options bound first.
      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The TextView arguments share a type, so their order must match the constructor exactly; a
      // swap would compile but would bind the wrong views. The root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityPublicShareAccountPermissionBinding((LinearLayout) rootView, appBarLayout,
          avatar, avatarInitial, btnStopSharing, inviteeInfo, inviteeName, ivGroup,
          binding_sharingPermissionOptions, toolbar);
    }
    // Reached only via a break. If avatar_initial is missing, for example, id holds
    // R.id.avatar_initial, and the message carries its resource name of the form
    // package:id/avatar_initial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
