/*
 * Binds the action_next layout: a LinearLayout root with one TextView, looked up by the bt_save ID
 * and exposed as btSave. inflate creates the views and delegates to bind. bind either returns a
 * binding with that TextView or throws a NullPointerException naming the missing ID.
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

public final class ActionNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btSave;

  private ActionNextBinding(@NonNull LinearLayout rootView, @NonNull TextView btSave) {
    this.rootView = rootView;
    this.btSave = btSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects only the root's layout params. Attachment is the separate addView call,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.action_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionNextBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, control breaks to the error path with id still set to bt_save.
    missingId: {
      id = R.id.bt_save;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      // This cast only succeeds when the layout's root is a LinearLayout.
      return new ActionNextBinding((LinearLayout) rootView, btSave);
    }
    // The resource name identifies the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
