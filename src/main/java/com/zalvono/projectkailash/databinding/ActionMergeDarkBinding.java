/*
 * Binds the action_merge_dark layout: a LinearLayout root with a TextView whose ID is bt_done,
 * exposed as btDone. inflate builds the view tree and passes the root to bind. bind resolves the
 * TextView and throws a NullPointerException naming the ID when it cannot be found, so btDone is
 * never null on a binding it returns.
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

public final class ActionMergeDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btDone;

  private ActionMergeDarkBinding(@NonNull LinearLayout rootView, @NonNull TextView btDone) {
    this.rootView = rootView;
    this.btDone = btDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionMergeDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload: no layout params from a container, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionMergeDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The following addView attaches the root when asked
    // and throws if parent is null in that case.
    View root = inflater.inflate(R.layout.action_merge_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionMergeDarkBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the shared throw, with id holding bt_done.
    missingId: {
      id = R.id.bt_done;
      TextView btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      // ClassCastException follows if action_merge_dark's root is not a LinearLayout.
      return new ActionMergeDarkBinding((LinearLayout) rootView, btDone);
    }
    // Converts the ID to its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
