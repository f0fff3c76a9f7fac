/*
 * Binds the dialog_deletion_settings layout to typed final fields: a LinearLayout root holding a
 * title, a message and a RadioGroup with enable and disable RadioButtons. inflate builds the view
 * tree unattached, optionally adds it to the given parent, then hands the root to bind. bind looks
 * up each required child by id in a fixed order and either builds the binding or throws, so a
 * constructed instance never holds a null view.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class DialogDeletionSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup deleteSettings;

  @NonNull
  public final TextView message;

  @NonNull
  public final RadioButton rbDisable;

  @NonNull
  public final RadioButton rbEnable;

  @NonNull
  public final TextView title;

  private DialogDeletionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup deleteSettings, @NonNull TextView message, @NonNull RadioButton rbDisable,
      @NonNull RadioButton rbEnable, @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteSettings = deleteSettings;
    this.message = message;
    this.rbDisable = rbDisable;
    this.rbEnable = rbEnable;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_deletion_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletionSettingsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the first child that was not found.
    int id;
    // Each lookup is checked in turn and the first null breaks out, so later ids are never
    // searched; if rb_disable is absent, id stays R.id.rb_disable and rb_enable and title are not
    // looked up.
    missingId: {
      id = R.id.delete_settings;
      // findChildViewById looks for the id among the views under rootView, so a child need not sit
      // directly below the root.
      RadioGroup deleteSettings = ViewBindings.findChildViewById(rootView, id);
      if (deleteSettings == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rb_disable;
      RadioButton rbDisable = ViewBindings.findChildViewById(rootView, id);
      if (rbDisable == null) {
        break missingId;
      }

      id = R.id.rb_enable;
      RadioButton rbEnable = ViewBindings.findChildViewById(rootView, id);
      if (rbEnable == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new DialogDeletionSettingsBinding((LinearLayout) rootView, deleteSettings, message,
          rbDisable, rbEnable, title);
    }
    // Reached only through a break, so the message carries the missing view's full resource name,
    // e.g. "com.zalvono.projectkailash:id/message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
