/*
 * Binds the dialog_enter_otp layout: a TextInputLayout root holding an EditText named otp and a
 * ToggleImageView named cbTrustDevice. inflate creates the tree unattached, optionally adds it to
 * a parent, then calls bind. bind must find cb_trust_device and then otp before it constructs the
 * binding.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class DialogEnterOtpBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  /**
   * findChildViewById is generic, so a view with this id but of another class fails with
   * ClassCastException inside bind rather than later at use.
   */
  @NonNull
  public final ToggleImageView cbTrustDevice;

  @NonNull
  public final EditText otp;

  private DialogEnterOtpBinding(@NonNull TextInputLayout rootView,
      @NonNull ToggleImageView cbTrustDevice, @NonNull EditText otp) {
    this.rootView = rootView;
    this.cbTrustDevice = cbTrustDevice;
    this.otp = otp;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enter_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cb_trust_device is checked before otp, so when both are missing the exception names
      // cb_trust_device.
      id = R.id.cb_trust_device;
      ToggleImageView cbTrustDevice = ViewBindings.findChildViewById(rootView, id);
      if (cbTrustDevice == null) {
        break missingId;
      }

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so both public fields are always set.
      return new DialogEnterOtpBinding((TextInputLayout) rootView, cbTrustDevice, otp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
