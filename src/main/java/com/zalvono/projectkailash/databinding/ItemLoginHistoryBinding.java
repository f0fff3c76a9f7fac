/*
 * Binds one login-history row: two TextViews inside a LinearLayout root. The inflate overloads
 * create the row and bind finds account_password, then ds_location. A row binding exists only when
 * both are found.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * Binding for item_login_history: the address and the account of one login record.
 */
public final class ItemLoginHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Just the TextView found under account_password; the binding never reads or sets its text.
   */
  @NonNull
  public final TextView accountPassword;

  @NonNull
  public final TextView dsLocation;

  private ItemLoginHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView accountPassword,
      @NonNull TextView dsLocation) {
    this.rootView = rootView;
    this.accountPassword = accountPassword;
    this.dsLocation = dsLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_login_history, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginHistoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    // The id left in id when a break runs selects the message; for example, a missing ds_location
    // alone gives a message naming ds_location.
    missingId: {
      id = R.id.account_password;
      TextView accountPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountPassword == null) {
        break missingId;
      }

      id = R.id.ds_location;
      // The search stays under this row's root, so the same id used in another row layout cannot
      // match here.
      TextView dsLocation = ViewBindings.findChildViewById(rootView, id);
      if (dsLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ItemLoginHistoryBinding((LinearLayout) rootView, accountPassword, dsLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
