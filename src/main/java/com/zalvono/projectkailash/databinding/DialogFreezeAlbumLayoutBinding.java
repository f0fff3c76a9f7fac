/*
 * Binds the dialog_freeze_album_layout layout, a LinearLayout root with one required TextView,
 * tv_conditions. Callers either inflate the layout or pass an already inflated root to bind. In
 * both cases a binding exists only after tv_conditions has been found.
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

public final class DialogFreezeAlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConditions;

  private DialogFreezeAlbumLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConditions) {
    this.rootView = rootView;
    this.tvConditions = tvConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreezeAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreezeAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root from
    // that parent, while addView below decides whether it is attached.
    View root = inflater.inflate(R.layout.dialog_freeze_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreezeAlbumLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so a break here always means tv_conditions was not found under the
    // root.
    missingId: {
      id = R.id.tv_conditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child lookup
      // has succeeded.
      return new DialogFreezeAlbumLayoutBinding((LinearLayout) rootView, tvConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
