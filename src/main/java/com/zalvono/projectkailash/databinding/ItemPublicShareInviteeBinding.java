/*
 * Maps the item_public_share_invitee layout onto typed fields. inflate builds the tree and hands
 * its root to bind, which fetches six required children in a fixed order and stops at the first
 * one it cannot find. The private constructor only stores what bind found, so a holder exists only
 * when every child was present.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;

public final class ItemPublicShareInviteeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView avatarInitial;

  @NonNull
  public final ImageView btNext;

  @NonNull
  public final TextView inviteeInfo;

  @NonNull
  public final TextView inviteeName;

  @NonNull
  public final ImageView ivGroup;

  private ItemPublicShareInviteeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView avatarInitial,
      @NonNull ImageView btNext, @NonNull TextView inviteeInfo, @NonNull TextView inviteeName,
      @NonNull ImageView ivGroup) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarInitial = avatarInitial;
    this.btNext = btNext;
    this.inviteeInfo = inviteeInfo;
    this.inviteeName = inviteeName;
    this.ivGroup = ivGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicShareInviteeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicShareInviteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false flag gives the root layout params from parent without
    // attaching it. The return value is therefore always the item root, never the parent.
    View root = inflater.inflate(R.layout.item_public_share_invitee, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicShareInviteeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the ID that was not found, and the
    // error message reports that one.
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

      id = R.id.bt_next;
      ImageView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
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

      // The root is cast only after every child is found. A root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new ItemPublicShareInviteeBinding((LinearLayout) rootView, avatar, avatarInitial,
          btNext, inviteeInfo, inviteeName, ivGroup);
    }
    // The numeric ID is converted to its resource name so the exception shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
