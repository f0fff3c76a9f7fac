/*
 * Binds the text_input_layout layout. Under a LinearLayout root it exposes a Material
 * TextInputLayout with its TextInputEditText, and a ToggleImageView inside a LinearLayout
 * container. The inflate overloads inflate and hand the root to bind, which finds all four
 * children by id before building the binding and otherwise throws a NullPointerException naming
 * the first one missing.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class TextInputLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleImageView cbShowPassword;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final LinearLayout showPasswordContainer;

  private TextInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleImageView cbShowPassword, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout nameTextInput, @NonNull LinearLayout showPasswordContainer) {
    this.rootView = rootView;
    this.cbShowPassword = cbShowPassword;
    this.nameEditText = nameEditText;
    this.nameTextInput = nameTextInput;
    this.showPasswordContainer = showPasswordContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives a detached root with layout params suited to
    // parent. The following addView attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.text_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so a break reports the right name. For example, if
    // cb_show_password and name_edit_text are found but name_text_input is not, the error names
    // name_text_input even if show_password_container is also missing.
    missingId: {
      id = R.id.cb_show_password;
      ToggleImageView cbShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.name_text_input;
      TextInputLayout nameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInput == null) {
        break missingId;
      }

      id = R.id.show_password_container;
      LinearLayout showPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordContainer == null) {
        break missingId;
      }

      return new TextInputLayoutBinding((LinearLayout) rootView, cbShowPassword, nameEditText,
          nameTextInput, showPasswordContainer);
    }
    // Converts the numeric id to its resource name to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
