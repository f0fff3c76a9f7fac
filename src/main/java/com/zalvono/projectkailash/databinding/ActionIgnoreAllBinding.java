/*
 * Binds the action_ignore_all layout: its LinearLayout root holds a TextView whose ID is
 * bt_clear_all, exposed as btClearAll. Both inflate overloads lead to bind. bind resolves that one
 * child and either returns a binding with the view set or throws a NullPointerException naming the
 * missing ID.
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

public final class ActionIgnoreAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btClearAll;

  private ActionIgnoreAllBinding(@NonNull LinearLayout rootView, @NonNull TextView btClearAll) {
    this.rootView = rootView;
    this.btClearAll = btClearAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionIgnoreAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view tree without a parent, so no layout params are taken from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionIgnoreAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Attachment is a separate step, and it fails
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.action_ignore_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionIgnoreAllBinding bind(@NonNull View rootView) {
    int id;
    // If bt_clear_all is not found, the break skips the return and the throw below reports that
    // ID.
    missingId: {
      id = R.id.bt_clear_all;
      TextView btClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btClearAll == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; any other type throws ClassCastException.
      return new ActionIgnoreAllBinding((LinearLayout) rootView, btClearAll);
    }
    // The resource name in the message points to the exact view ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
