/*
 * Binds the action_done_dark layout, a LinearLayout root holding a TextView exposed as btDone. It
 * uses the same bt_done ID as ActionDoneBinding, but looks it up in this layout's own tree.
 * inflate creates the views and calls bind. bind returns a binding only when the TextView is
 * found, and otherwise throws a NullPointerException naming the ID.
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

public final class ActionDoneDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btDone;

  private ActionDoneDarkBinding(@NonNull LinearLayout rootView, @NonNull TextView btDone) {
    this.rootView = rootView;
    this.btDone = btDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDoneDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDoneDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below, and attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.action_done_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDoneDarkBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup result breaks to the shared error path, with id set to bt_done.
    missingId: {
      id = R.id.bt_done;
      TextView btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root of action_done_dark is a
      // LinearLayout.
      return new ActionDoneDarkBinding((LinearLayout) rootView, btDone);
    }
    // Resolves the numeric ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
