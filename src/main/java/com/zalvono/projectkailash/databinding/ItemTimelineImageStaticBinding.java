/*
 * Binds the static-icon variant of the timeline grid item: a FrameLayout root with a plain image
 * view for backup status and an included timeline image cell. Its fields match the Lottie variant
 * except that backupStatusIcon is an ImageView, so code handling either variant reaches the cell
 * through the same imageItem type.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ItemTimelineImageStaticBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backupStatusIcon;

  @NonNull
  public final ItemTimelineImageBinding imageItem;

  private ItemTimelineImageStaticBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backupStatusIcon, @NonNull ItemTimelineImageBinding imageItem) {
    this.rootView = rootView;
    this.backupStatusIcon = backupStatusIcon;
    this.imageItem = imageItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineImageStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineImageStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate hands back the layout root itself and uses the parent only for
    // layout parameters. Attaching happens below.
    View root = inflater.inflate(R.layout.item_timeline_image_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineImageStaticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backup_status_icon;
      ImageView backupStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (backupStatusIcon == null) {
        break missingId;
      }

      // This lookup is reached only when the status icon was found, so a missing included cell
      // produces a message naming image_item.
      id = R.id.image_item;
      View imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }
      // The inner bind casts the included view to SquareFrameLayout and checks each of its twelve
      // children.
      ItemTimelineImageBinding binding_imageItem = ItemTimelineImageBinding.bind(imageItem);

      return new ItemTimelineImageStaticBinding((FrameLayout) rootView, backupStatusIcon,
          binding_imageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
