/*
 * Typed wrapper for the login settings layout, with a LinearLayout root and six children: two
 * LinearLayouts, a ConstraintLayout, two TextViews and an ImageView. The inflate overloads build
 * the view tree and defer to bind. bind resolves each child by id in a fixed order and, at the
 * first miss, throws instead of building a binding that would hold null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class FragmentLoginSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAnalysis;

  @NonNull
  public final ConstraintLayout btnRememberMe;

  @NonNull
  public final LinearLayout btnTrustedConnection;

  @NonNull
  public final TextView headerAnalysis;

  @NonNull
  public final ImageView imageViewRememberMe;

  @NonNull
  public final TextView textViewRememberMe;

  /**
   * Private so that every field can keep its non-null contract; only bind calls it, after all six
   * lookups succeed.
   */
  private FragmentLoginSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAnalysis, @NonNull ConstraintLayout btnRememberMe,
      @NonNull LinearLayout btnTrustedConnection, @NonNull TextView headerAnalysis,
      @NonNull ImageView imageViewRememberMe, @NonNull TextView textViewRememberMe) {
    this.rootView = rootView;
    this.btnAnalysis = btnAnalysis;
    this.btnRememberMe = btnRememberMe;
    this.btnTrustedConnection = btnTrustedConnection;
    this.headerAnalysis = headerAnalysis;
    this.imageViewRememberMe = imageViewRememberMe;
    this.textViewRememberMe = textViewRememberMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; passing false returns the LinearLayout root instead
    // of parent, and it is added to parent by hand only when requested.
    View root = inflater.inflate(R.layout.fragment_login_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSettingsBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a break fires it names the failed view. For
    // example, if btn_analysis and btn_remember_me resolve but btn_trusted_connection is absent,
    // the message names btn_trusted_connection. The last three lookups are skipped.
    missingId: {
      id = R.id.btn_analysis;
      LinearLayout btnAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalysis == null) {
        break missingId;
      }

      id = R.id.btn_remember_me;
      ConstraintLayout btnRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (btnRememberMe == null) {
        break missingId;
      }

      id = R.id.btn_trusted_connection;
      LinearLayout btnTrustedConnection = ViewBindings.findChildViewById(rootView, id);
      if (btnTrustedConnection == null) {
        break missingId;
      }

      id = R.id.header_analysis;
      TextView headerAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (headerAnalysis == null) {
        break missingId;
      }

      id = R.id.image_view_remember_me;
      ImageView imageViewRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRememberMe == null) {
        break missingId;
      }

      id = R.id.text_view_remember_me;
      TextView textViewRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (textViewRememberMe == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new FragmentLoginSettingsBinding((LinearLayout) rootView, btnAnalysis, btnRememberMe,
          btnTrustedConnection, headerAnalysis, imageViewRememberMe, textViewRememberMe);
    }
    // Reached only through a break; the int id is converted back to its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
