/*
 * Binds the action_clear layout, a LinearLayout root that holds one TextView with ID bt_clear,
 * exposed as btClear. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up that TextView and throws a NullPointerException naming the ID if it is absent.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ActionClearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btClear;

  private ActionClearBinding(@NonNull LinearLayout rootView, @NonNull TextView btClear) {
    this.rootView = rootView;
    this.btClear = btClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and the view is attached below when
    // asked. With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.action_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionClearBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the labeled block to the shared throw below, with id still
    // holding bt_clear.
    missingId: {
      id = R.id.bt_clear;
      TextView btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActionClearBinding((LinearLayout) rootView, btClear);
    }
    // The resource name makes the exception message readable instead of a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
