/*
 * Binds the login_input_field layout: a LinearLayout root holding the account, address and
 * password text fields, an HTTPS checkbox and a separate LinearLayout named layout_https. inflate
 * creates the tree and hands it to bind. bind looks up all five children in a fixed order and
 * stops at the first that is missing. Callers read and write the views directly; the binding holds
 * no input state of its own.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class LoginInputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final EditText address;

  @NonNull
  public final CheckBox cbHttps;

  /**
   * Looked up by its own id as a LinearLayout. Where it sits relative to cbHttps is decided by the
   * layout, not by this class.
   */
  @NonNull
  public final LinearLayout layoutHttps;

  @NonNull
  public final EditText password;

  private LoginInputFieldBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
      @NonNull EditText address, @NonNull CheckBox cbHttps, @NonNull LinearLayout layoutHttps,
      @NonNull EditText password) {
    this.rootView = rootView;
    this.account = account;
    this.address = address;
    this.cbHttps = cbHttps;
    this.layoutHttps = layoutHttps;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.login_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInputFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order account, address, cb_https, layout_https, password. If several
      // are missing, only the first in this order is reported.
      id = R.id.account;
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cb_https;
      CheckBox cbHttps = ViewBindings.findChildViewById(rootView, id);
      if (cbHttps == null) {
        break missingId;
      }

      id = R.id.layout_https;
      LinearLayout layoutHttps = ViewBindings.findChildViewById(rootView, id);
      if (layoutHttps == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a LinearLayout
      // therefore throws ClassCastException, never the missing-view message.
      return new LoginInputFieldBinding((LinearLayout) rootView, account, address, cbHttps,
          layoutHttps, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
