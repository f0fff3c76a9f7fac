/*
 * Wraps the root of the item_share_ext_folder_resc layout, which exposes no child fields. inflate
 * builds the tree and passes it to bind, which only checks the root and casts it.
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

public final class ItemShareExtFolderRescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemShareExtFolderRescBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareExtFolderRescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareExtFolderRescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_ext_folder_resc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareExtFolderRescBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check. Casting null would not throw, so
    // without it bind would return a holder whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or ClassCastException is thrown.
    return new ItemShareExtFolderRescBinding((LinearLayout) rootView);
  }
}
