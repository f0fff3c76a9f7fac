/*
 * Wraps the item_invitee_header layout, exposing only its root LinearLayout through getRoot. There
 * are no child views to resolve, so bind just checks for null and casts.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvono.projectkailash.R;

/**
 * InviteeHeader item binding.
 */
public final class ItemInviteeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemInviteeHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps root as the header view itself; when attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.item_invitee_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteeHeaderBinding bind(@NonNull View rootView) {
    // Without this check a null would pass through the cast and getRoot would return null; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemInviteeHeaderBinding((LinearLayout) rootView);
  }
}
