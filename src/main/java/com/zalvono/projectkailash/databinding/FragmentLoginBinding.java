/*
 * Gives typed access to the login layout: a FrameLayout root and twelve looked-up children, namely
 * a ConstraintLayout, five TextViews, two FrameLayouts, three EditTexts and an ImageView. Each
 * inflate overload builds the view tree and defers to bind. bind resolves the children one by one
 * in field order, stopping at the first absent id without constructing anything. The root is
 * reachable twice: through getRoot via the private rootView, and through the public loginLayout
 * field.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout btnIsHttps;

  /**
   * btnLogin is typed as a TextView, not a Button, so code using it gets only TextView members
   * without a cast.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final FrameLayout btnLoginHistory;

  @NonNull
  public final FrameLayout btnLoginSettings;

  @NonNull
  public final EditText editTextAccount;

  @NonNull
  public final EditText editTextAddressOrQuickconnectId;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final ImageView imageViewIsHttps;

  /**
   * Same object as rootView, but exposed publicly; the constructor receives it as a separate
   * argument.
   */
  @NonNull
  public final FrameLayout loginLayout;

  @NonNull
  public final TextView textViewAccount;

  @NonNull
  public final TextView textViewAddressOrQuickconnectId;

  @NonNull
  public final TextView textViewIsHttps;

  @NonNull
  public final TextView textViewPassword;

  /**
   * Private: instances come only from bind, after all twelve child lookups have returned non-null.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout btnIsHttps, @NonNull TextView btnLogin,
      @NonNull FrameLayout btnLoginHistory, @NonNull FrameLayout btnLoginSettings,
      @NonNull EditText editTextAccount, @NonNull EditText editTextAddressOrQuickconnectId,
      @NonNull EditText editTextPassword, @NonNull ImageView imageViewIsHttps,
      @NonNull FrameLayout loginLayout, @NonNull TextView textViewAccount,
      @NonNull TextView textViewAddressOrQuickconnectId, @NonNull TextView textViewIsHttps,
      @NonNull TextView textViewPassword) {
    this.rootView = rootView;
    this.btnIsHttps = btnIsHttps;
    this.btnLogin = btnLogin;
    this.btnLoginHistory = btnLoginHistory;
    this.btnLoginSettings = btnLoginSettings;
    this.editTextAccount = editTextAccount;
    this.editTextAddressOrQuickconnectId = editTextAddressOrQuickconnectId;
    this.editTextPassword = editTextPassword;
    this.imageViewIsHttps = imageViewIsHttps;
    this.loginLayout = loginLayout;
    this.textViewAccount = textViewAccount;
    this.textViewAddressOrQuickconnectId = textViewAddressOrQuickconnectId;
    this.textViewIsHttps = textViewIsHttps;
    this.textViewPassword = textViewPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with false the inflater returns the FrameLayout root
    // itself, which is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block, skipping the return while id still holds the failing
    // id. For example, if every view through btn_login_settings exists but edit_text_account does
    // not, the exception names edit_text_account. The seven lookups after it never run.
    missingId: {
      id = R.id.btn_is_https;
      ConstraintLayout btnIsHttps = ViewBindings.findChildViewById(rootView, id);
      if (btnIsHttps == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_history;
      FrameLayout btnLoginHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginHistory == null) {
        break missingId;
      }

      id = R.id.btn_login_settings;
      FrameLayout btnLoginSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSettings == null) {
        break missingId;
      }

      id = R.id.edit_text_account;
      EditText editTextAccount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAccount == null) {
        break missingId;
      }

      id = R.id.edit_text_address_or_quickconnect_id;
      EditText editTextAddressOrQuickconnectId = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddressOrQuickconnectId == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.image_view_is_https;
      ImageView imageViewIsHttps = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIsHttps == null) {
        break missingId;
      }

      // The root itself, taken without lookup or check, so id is not changed for it. The cast
      // throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout loginLayout = (FrameLayout) rootView;

      id = R.id.text_view_account;
      TextView textViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccount == null) {
        break missingId;
      }

      id = R.id.text_view_address_or_quickconnect_id;
      TextView textViewAddressOrQuickconnectId = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressOrQuickconnectId == null) {
        break missingId;
      }

      id = R.id.text_view_is_https;
      TextView textViewIsHttps = ViewBindings.findChildViewById(rootView, id);
      if (textViewIsHttps == null) {
        break missingId;
      }

      id = R.id.text_view_password;
      TextView textViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewPassword == null) {
        break missingId;
      }

      return new FragmentLoginBinding((FrameLayout) rootView, btnIsHttps, btnLogin, btnLoginHistory,
          btnLoginSettings, editTextAccount, editTextAddressOrQuickconnectId, editTextPassword,
          imageViewIsHttps, loginLayout, textViewAccount, textViewAddressOrQuickconnectId,
          textViewIsHttps, textViewPassword);
    }
    // Reached only after a break. getResourceName turns the int id back into its
    // "package:type/entry" name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
