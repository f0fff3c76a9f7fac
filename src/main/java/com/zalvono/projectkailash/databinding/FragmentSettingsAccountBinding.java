/*
 * Binds the account settings layout: two text views, account and address, the avatar image and the
 * logout button. inflate reads fragment_settings_account and hands the root to bind. bind looks up
 * account, address, avatar and logout_button in that order and throws naming the first one absent.
 * Otherwise it casts the root to ConstraintLayout and builds the holder.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * Binding for fragment_settings_account: the avatar, address and account, and the logout button.
 */
public final class FragmentSettingsAccountBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * account and address are both TextViews; what text each shows is set by callers.
   */
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Button logoutButton;

  /**
   * Private; bind is the only path, so every field is set and non-null.
   */
  private FragmentSettingsAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView account, @NonNull TextView address, @NonNull ImageView avatar,
      @NonNull Button logoutButton) {
    this.rootView = rootView;
    this.account = account;
    this.address = address;
    this.avatar = avatar;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAccountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    // If avatar and logout_button are both missing, account and address succeed and the block
    // breaks at avatar, so logout_button is never looked up.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // The cast is unchecked; a root of another type throws ClassCastException.
      return new FragmentSettingsAccountBinding((ConstraintLayout) rootView, account, address,
          avatar, logoutButton);
    }
    // getResourceName expands id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
