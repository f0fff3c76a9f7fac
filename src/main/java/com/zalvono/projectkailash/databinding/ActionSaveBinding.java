/*
 * Binds the action_save layout, a LinearLayout root holding a TextView with ID bt_save, exposed as
 * btSave. Both inflate overloads end in bind. bind resolves the TextView and throws a
 * NullPointerException naming the ID if it is absent, so a returned binding always has a non-null
 * btSave.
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

public final class ActionSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btSave;

  private ActionSaveBinding(@NonNull LinearLayout rootView, @NonNull TextView btSave) {
    this.rootView = rootView;
    this.btSave = btSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params. addView below
    // attaches it, and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.action_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSaveBinding bind(@NonNull View rootView) {
    int id;
    // A missing bt_save breaks out of the labeled block to the throw below.
    missingId: {
      id = R.id.bt_save;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is anything other than a LinearLayout.
      return new ActionSaveBinding((LinearLayout) rootView, btSave);
    }
    // The numeric ID becomes its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
