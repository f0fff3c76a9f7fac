/*
 * Binds the dialog_enter_file_size layout, whose root is a Material TextInputLayout wrapping a
 * single EditText. Both inflate overloads end in bind. bind fails with the missing id's resource
 * name if file_size is absent, and otherwise returns the binding with getRoot typed as
 * TextInputLayout.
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

public final class DialogEnterFileSizeBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final EditText fileSize;

  private DialogEnterFileSizeBinding(@NonNull TextInputLayout rootView, @NonNull EditText fileSize) {
    this.rootView = rootView;
    this.fileSize = fileSize;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterFileSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterFileSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enter_file_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterFileSizeBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the throw below is reached only when file_size is missing.
    missingId: {
      id = R.id.file_size;
      EditText fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // The root is cast to TextInputLayout, so a tree whose root is any other type throws
      // ClassCastException even when file_size exists.
      return new DialogEnterFileSizeBinding((TextInputLayout) rootView, fileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
