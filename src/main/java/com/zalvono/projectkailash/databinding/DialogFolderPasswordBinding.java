/*
 * Gives typed access to the folder password dialog's button, text field and description. inflate
 * reads dialog_folder_password and always routes the root through bind. bind looks up three
 * children by id and builds the holder only when all three exist. Its public fields are final and
 * set once.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * Binding for dialog_folder_password: a description, the password field and the OK button.
 */
public final class DialogFolderPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etFolderPassword;

  @NonNull
  public final TextView tvDescription;

  private DialogFolderPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etFolderPassword, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etFolderPassword = etFolderPassword;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFolderPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFolderPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_folder_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFolderPasswordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    // Lookups run btn_ok, et_folder_password, then tv_description, and the first null ends the
    // search. If btn_ok and tv_description are both absent, the message names only btn_ok.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_folder_password;
      EditText etFolderPassword = ViewBindings.findChildViewById(rootView, id);
      if (etFolderPassword == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so any other root type throws
      // ClassCastException.
      return new DialogFolderPasswordBinding((LinearLayout) rootView, btnOk, etFolderPassword,
          tvDescription);
    }
    // id still holds the failed lookup's id, which getResourceName turns into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
