/*
 * Binds a layout whose root view is the whole divider, so there are no children to look up. The
 * inflate overloads build the root and pass it to bind, which only checks it for null before
 * wrapping it.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvono.projectkailash.R;

/**
 * Binding for item_divider: the divider is the root view itself.
 */
public final class ItemDividerBinding implements ViewBinding {
  /**
   * Typed as plain View, so the layout's root may be any view class.
   */
  @NonNull
  private final View rootView;

  private ItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_divider, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view works here, since no type is checked and no child is searched.
   */
  @NonNull
  public static ItemDividerBinding bind(@NonNull View rootView) {
    // With no child lookups nothing else rejects a null root, so it is checked here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDividerBinding((View) rootView);
  }
}
