/*
 * Binds the action_invite_users_add layout, a LinearLayout root holding a TextView with ID bt_add,
 * exposed as btAdd. inflate produces the views and hands the root to bind. bind looks the TextView
 * up and returns a binding only when it exists, and otherwise throws a NullPointerException
 * carrying the ID's resource name.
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

public final class ActionInviteUsersAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAdd;

  private ActionInviteUsersAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btAdd) {
    this.rootView = rootView;
    this.btAdd = btAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionInviteUsersAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionInviteUsersAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. With attachToParent true, the addView call below does it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.action_invite_users_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionInviteUsersAddBinding bind(@NonNull View rootView) {
    int id;
    // A missing bt_add leaves the labeled block early. The throw after it then reports the ID
    // still held in id.
    missingId: {
      id = R.id.bt_add;
      TextView btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActionInviteUsersAddBinding((LinearLayout) rootView, btAdd);
    }
    // The resource name gives a readable form of the ID in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
