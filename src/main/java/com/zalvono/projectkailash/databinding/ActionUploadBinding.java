/*
 * Binds the action_upload layout, a LinearLayout root holding a TextView with ID tv_item_count,
 * exposed as tvItemCount. Either inflate overload builds the views and passes the root to bind.
 * bind looks the TextView up and throws a NullPointerException naming the ID if it is absent, so
 * tvItemCount is non-null on any binding returned.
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

public final class ActionUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCount;

  private ActionUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemCount) {
    this.rootView = rootView;
    this.tvItemCount = tvItemCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The later addView attaches the root when asked, and
    // a null parent in that case throws.
    View root = inflater.inflate(R.layout.action_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionUploadBinding bind(@NonNull View rootView) {
    int id;
    // If tv_item_count is not found, the break skips the return and the error path reports that
    // ID.
    missingId: {
      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      // Throws ClassCastException unless action_upload's root is a LinearLayout.
      return new ActionUploadBinding((LinearLayout) rootView, tvItemCount);
    }
    // The resource name makes clear which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
