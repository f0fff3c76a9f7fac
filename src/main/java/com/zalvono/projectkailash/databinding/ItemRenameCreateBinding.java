/*
 * Gives typed access to the item_rename_create layout, whose one required child is a text view.
 * inflate builds the tree and passes the root to bind. bind looks up the child, throws if it is
 * absent, and otherwise wraps the root and the child in a new holder.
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

public final class ItemRenameCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreate;

  private ItemRenameCreateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenameCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenameCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false. Attaching happens below only on request,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rename_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenameCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_create is missing, id still holds its value after the break, and the exception names
      // it.
      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemRenameCreateBinding((LinearLayout) rootView, tvCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
