/*
 * Wraps the port settings layout and exposes its single EditText beside the ConstraintLayout root.
 * The inflate overloads build the tree, and bind checks that the one required child is present
 * before the binding is created.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * Binding for fragment_settings_http_port: one field for the player port.
 */
public final class FragmentSettingsHttpPortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers read and write the port text through this field; the binding itself never reads its
   * value.
   */
  @NonNull
  public final EditText editTextHttpPort;

  private FragmentSettingsHttpPortBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextHttpPort) {
    this.rootView = rootView;
    this.editTextHttpPort = editTextHttpPort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsHttpPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsHttpPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_http_port, parent, false);
    // Adding the view here, and not inside LayoutInflater, keeps bind working on the bare root
    // whatever the attach choice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsHttpPortBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    missingId: {
      id = R.id.edit_text_http_port;
      // The generic lookup is cast to EditText on assignment, so a view with this id of another
      // type throws ClassCastException.
      EditText editTextHttpPort = ViewBindings.findChildViewById(rootView, id);
      if (editTextHttpPort == null) {
        break missingId;
      }

      return new FragmentSettingsHttpPortBinding((ConstraintLayout) rootView, editTextHttpPort);
    }
    // Reached only through a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
