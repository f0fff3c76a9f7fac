/*
 * Wraps the item_folder_chooser layout, a LinearLayout row, in an object that exposes its six
 * child views: error and next indicators, folder and thumbnail images, a thumbnail mask view and a
 * title. Both inflate overloads funnel into bind. bind resolves each child by id in a fixed order
 * and throws if any is missing, so a constructed instance never holds a null field.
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

public final class ItemFolderChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorIndicator;

  @NonNull
  public final ImageView folderImage;

  @NonNull
  public final ImageView nextIndicator;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final View thumbMask;

  @NonNull
  public final TextView title;

  private ItemFolderChooserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView errorIndicator, @NonNull ImageView folderImage,
      @NonNull ImageView nextIndicator, @NonNull ImageView thumbImage, @NonNull View thumbMask,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.errorIndicator = errorIndicator;
    this.folderImage = folderImage;
    this.nextIndicator = nextIndicator;
    this.thumbImage = thumbImage;
    this.thumbMask = thumbMask;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is the layout root itself; when
    // attachToParent is true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_folder_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderChooserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing child. Because id is assigned just before each lookup, the
    // exception message carries that child's resource name, e.g. next_indicator if error_indicator
    // and folder_image were found.
    missingId: {
      id = R.id.error_indicator;
      ImageView errorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (errorIndicator == null) {
        break missingId;
      }

      id = R.id.folder_image;
      ImageView folderImage = ViewBindings.findChildViewById(rootView, id);
      if (folderImage == null) {
        break missingId;
      }

      id = R.id.next_indicator;
      ImageView nextIndicator = ViewBindings.findChildViewById(rootView, id);
      if (nextIndicator == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.thumb_mask;
      // thumbMask is typed as plain View, so any view class with this id satisfies the lookup.
      View thumbMask = ViewBindings.findChildViewById(rootView, id);
      if (thumbMask == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemFolderChooserBinding((LinearLayout) rootView, errorIndicator, folderImage,
          nextIndicator, thumbImage, thumbMask, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
