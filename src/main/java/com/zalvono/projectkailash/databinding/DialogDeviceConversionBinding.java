/*
 * Binds the dialog_device_conversion layout, whose FrameLayout root holds an off and an on
 * RadioButton, each with its own FrameLayout container. Callers inflate through either overload or
 * bind an existing root. Every path ends in bind, which requires all four children by id and
 * throws naming the first one missing.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class DialogDeviceConversionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton rbOff;

  /**
   * Held as its own field beside rbOff; bind requires both, so a layout with the button but
   * without this container fails to bind.
   */
  @NonNull
  public final FrameLayout rbOffContainer;

  @NonNull
  public final RadioButton rbOn;

  @NonNull
  public final FrameLayout rbOnContainer;

  private DialogDeviceConversionBinding(@NonNull FrameLayout rootView, @NonNull RadioButton rbOff,
      @NonNull FrameLayout rbOffContainer, @NonNull RadioButton rbOn,
      @NonNull FrameLayout rbOnContainer) {
    this.rootView = rootView;
    this.rbOff = rbOff;
    this.rbOffContainer = rbOffContainer;
    this.rbOn = rbOn;
    this.rbOnContainer = rbOnContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_conversion, parent, false);
    // The one-argument overload passes false, so this branch, which uses parent, runs only when a
    // caller asks to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceConversionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rb_off, rb_off_container, rb_on, then rb_on_container; a break from any of them
    // leaves id on that entry for the message below.
    missingId: {
      id = R.id.rb_off;
      RadioButton rbOff = ViewBindings.findChildViewById(rootView, id);
      if (rbOff == null) {
        break missingId;
      }

      id = R.id.rb_off_container;
      FrameLayout rbOffContainer = ViewBindings.findChildViewById(rootView, id);
      if (rbOffContainer == null) {
        break missingId;
      }

      id = R.id.rb_on;
      RadioButton rbOn = ViewBindings.findChildViewById(rootView, id);
      if (rbOn == null) {
        break missingId;
      }

      id = R.id.rb_on_container;
      FrameLayout rbOnContainer = ViewBindings.findChildViewById(rootView, id);
      if (rbOnContainer == null) {
        break missingId;
      }

      return new DialogDeviceConversionBinding((FrameLayout) rootView, rbOff, rbOffContainer, rbOn,
          rbOnContainer);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
