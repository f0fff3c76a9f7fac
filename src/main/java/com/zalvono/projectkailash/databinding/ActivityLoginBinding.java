/*
 * Wraps the activity_login layout, whose root is itself a LoginView, so bind needs no lookups. It
 * checks for null, casts the root, and stores it both as the private root and as the public
 * loginView field, which therefore refer to the same object.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvono.projectkailash.R;
import com.zalvono.sylib.uiguideline.widget.LoginView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LoginView rootView;

  @NonNull
  public final LoginView loginView;

  private ActivityLoginBinding(@NonNull LoginView rootView, @NonNull LoginView loginView) {
    this.rootView = rootView;
    this.loginView = loginView;
  }

  @Override
  @NonNull
  public LoginView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Explicit check, since no lookup runs first to fail on null; a null root gives
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    LoginView loginView = (LoginView) rootView;

    return new ActivityLoginBinding((LoginView) rootView, loginView);
  }
}
