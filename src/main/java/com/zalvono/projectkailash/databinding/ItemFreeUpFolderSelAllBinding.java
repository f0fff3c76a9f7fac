/*
 * Wraps the item_free_up_folder_sel_all layout, a LinearLayout containing one select-all
 * ToggleImageView. inflate produces the root, and bind finds the toggle or throws.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class ItemFreeUpFolderSelAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleImageView cbSelectAll;

  private ItemFreeUpFolderSelAllBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleImageView cbSelectAll) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeUpFolderSelAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeUpFolderSelAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters only. addView below attaches the view, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_free_up_folder_sel_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeUpFolderSelAllBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block; if the toggle is missing, the method throws at once
    // with cb_select_all's resource name in the message.
    int id = R.id.cb_select_all;
    ToggleImageView cbSelectAll = ViewBindings.findChildViewById(rootView, id);
    if (cbSelectAll == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemFreeUpFolderSelAllBinding((LinearLayout) rootView, cbSelectAll);
  }
}
