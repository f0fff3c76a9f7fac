/*
 * Binds the action_done layout: a LinearLayout root with one TextView, bt_done, kept in btDone.
 * inflate builds the layout and delegates to bind. bind looks up the child and throws a
 * NullPointerException with the resource name if it is absent, so callers can rely on btDone being
 * non-null.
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

public final class ActionDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btDone;

  private ActionDoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btDone) {
    this.rootView = rootView;
    this.btDone = btDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attachment is a separate addView call, which throws
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.action_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDoneBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the code leaves the labeled block and falls to the shared error path,
    // carrying the ID in id.
    missingId: {
      id = R.id.bt_done;
      TextView btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout or this cast throws.
      return new ActionDoneBinding((LinearLayout) rootView, btDone);
    }
    // Builds the message from the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
