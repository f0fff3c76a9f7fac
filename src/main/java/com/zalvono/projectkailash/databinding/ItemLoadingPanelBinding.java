/*
 * Wraps the item_loading_panel layout, whose only exposed view is its RelativeLayout root. inflate
 * creates that view and bind wraps it after a null check and a cast, with no child lookups.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvono.projectkailash.R;

/**
 * LoadingPanel item binding.
 */
public final class ItemLoadingPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemLoadingPanelBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the item view rather than the parent depends on attach being false here; addView
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_loading_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingPanelBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java, so this check is what stops a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLoadingPanelBinding((RelativeLayout) rootView);
  }
}
