/*
 * Gives typed access to the views of the item_invitee layout, whose root is a
 * SquareConstraintLayout holding two TextViews and an ImageView. inflate creates the layout and
 * passes it to bind; bind can also wrap a view built elsewhere. bind resolves the children in
 * order and throws, naming the first one absent, so a binding is never created with any field left
 * null.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.SquareConstraintLayout;

/**
 * Invitee item binding.
 */
public final class ItemInviteeBinding implements ViewBinding {
  @NonNull
  private final SquareConstraintLayout rootView;

  @NonNull
  public final TextView avatarInitial;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final TextView moreCount;

  private ItemInviteeBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull TextView avatarInitial, @NonNull ImageView centerIcon, @NonNull TextView moreCount) {
    this.rootView = rootView;
    this.avatarInitial = avatarInitial;
    this.centerIcon = centerIcon;
    this.moreCount = moreCount;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater with attach false keeps root as the item view while still
    // using parent for layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invitee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar_initial;
      TextView avatarInitial = ViewBindings.findChildViewById(rootView, id);
      if (avatarInitial == null) {
        break missingId;
      }

      id = R.id.center_icon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.more_count;
      TextView moreCount = ViewBindings.findChildViewById(rootView, id);
      if (moreCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a SquareConstraintLayout, so a view
      // from a different layout fails here even when all three ids are present.
      return new ItemInviteeBinding((SquareConstraintLayout) rootView, avatarInitial, centerIcon,
          moreCount);
    }
    // id still holds the last lookup tried; with center_icon absent the message ends in
    // package:id/center_icon, and more_count is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
