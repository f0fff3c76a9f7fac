/*
 * Gives typed access to the views of the item_photo_backup_folder_selector layout: a LinearLayout
 * root with nine required children, among them a ToggleImageView, a nested LinearLayout, four
 * TextViews, two ImageViews and a plain View. inflate builds the layout and passes it to bind, or
 * bind wraps a view that already holds it. bind resolves the children in a fixed order and throws,
 * naming the first one absent, so every field of a returned binding refers to a real view.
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
import com.zalvono.projectkailash.widget.ToggleImageView;

/**
 * PhotoBackupFolderSelector item binding.
 */
public final class ItemPhotoBackupFolderSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btExpand;

  @NonNull
  public final ToggleImageView check;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final TextView path;

  /**
   * Held as a plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View subfolderSpace;

  /**
   * A LinearLayout child, so callers can reach the views inside it through this field.
   */
  @NonNull
  public final LinearLayout subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView volumeName;

  private ItemPhotoBackupFolderSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btExpand, @NonNull ToggleImageView check, @NonNull TextView count,
      @NonNull ImageView folderIcon, @NonNull TextView path, @NonNull View subfolderSpace,
      @NonNull LinearLayout subtitle, @NonNull TextView title, @NonNull TextView volumeName) {
    this.rootView = rootView;
    this.btExpand = btExpand;
    this.check = check;
    this.count = count;
    this.folderIcon = folderIcon;
    this.path = path;
    this.subfolderSpace = subfolderSpace;
    this.subtitle = subtitle;
    this.title = title;
    this.volumeName = volumeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBackupFolderSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBackupFolderSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the item view bind expects; parent only supplies layout
    // params unless attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.item_photo_backup_folder_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBackupFolderSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups run in the order below; the first one that finds nothing ends the block, and
    // the later ones are skipped.
    missingId: {
      id = R.id.bt_expand;
      ImageView btExpand = ViewBindings.findChildViewById(rootView, id);
      if (btExpand == null) {
        break missingId;
      }

      id = R.id.check;
      // The view at this id must be a ToggleImageView; a different class throws ClassCastException
      // on assignment instead of giving null.
      ToggleImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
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

      id = R.id.subfolder_space;
      // Any view class passes here, so this check fails only when no view has the id.
      View subfolderSpace = ViewBindings.findChildViewById(rootView, id);
      if (subfolderSpace == null) {
        break missingId;
      }

      id = R.id.subtitle;
      LinearLayout subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.volume_name;
      TextView volumeName = ViewBindings.findChildViewById(rootView, id);
      if (volumeName == null) {
        break missingId;
      }

      // All nine children exist by this point; the root must be a LinearLayout or the cast throws.
      return new ItemPhotoBackupFolderSelectorBinding((LinearLayout) rootView, btExpand, check,
          count, folderIcon, path, subfolderSpace, subtitle, title, volumeName);
    }
    // id names the first lookup that failed; with count and path both absent, only count is
    // reported, as package:id/count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
