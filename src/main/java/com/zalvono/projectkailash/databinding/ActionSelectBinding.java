/*
 * Binds the action_select layout: a LinearLayout root with a TextView whose ID is bt_select,
 * exposed as btSelect. inflate builds the tree and calls bind. bind returns a binding only if that
 * TextView is found, and otherwise throws a NullPointerException carrying the ID's resource name.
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

public final class ActionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btSelect;

  private ActionSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btSelect) {
    this.rootView = rootView;
    this.btSelect = btSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form: the root is built with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment follows separately, and with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.action_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSelectBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks to the shared failure path, leaving bt_select in id for the message.
    missingId: {
      id = R.id.bt_select;
      TextView btSelect = ViewBindings.findChildViewById(rootView, id);
      if (btSelect == null) {
        break missingId;
      }

      // The cast requires the root of action_select to be a LinearLayout.
      return new ActionSelectBinding((LinearLayout) rootView, btSelect);
    }
    // Reports the missing view by resource name rather than by raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
