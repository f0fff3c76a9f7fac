/*
 * Gives typed access to the four required children of the item_share_ext_default_folder layout.
 * inflate creates the tree and forwards its root to bind. bind searches for check, folder_icon,
 * path and title in that order and stops at the first one that is absent. A holder is returned
 * only when all four are found, built through the private constructor.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ItemShareExtDefaultFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final TextView path;

  @NonNull
  public final TextView title;

  private ItemShareExtDefaultFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull ImageView folderIcon, @NonNull TextView path, @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.folderIcon = folderIcon;
    this.path = path;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareExtDefaultFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareExtDefaultFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the result is the item root even when parent
    // is non-null. The parent serves only to build layout params.
    View root = inflater.inflate(R.layout.item_share_ext_default_folder, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareExtDefaultFolderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the construction, and id is left on the ID that
    // failed. For example, if only title is absent, three lookups succeed and the message names
    // title.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.folder_icon;
      ImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens after all lookups. A non-LinearLayout root throws
      // ClassCastException.
      return new ItemShareExtDefaultFolderBinding((LinearLayout) rootView, check, folderIcon, path,
          title);
    }
    // The numeric ID is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
