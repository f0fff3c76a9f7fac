/*
 * Binds a timeline grid item that pairs a Lottie animation view for backup status with an included
 * timeline image cell, under a FrameLayout root. bind resolves the animation view first, then the
 * included cell, and builds the inner binding from that cell before constructing the outer holder.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvono.projectkailash.R;

public final class ItemTimelineImageLottieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView backupStatusIcon;

  @NonNull
  public final ItemTimelineImageBinding imageItem;

  private ItemTimelineImageLottieBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView backupStatusIcon, @NonNull ItemTimelineImageBinding imageItem) {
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
  public static ItemTimelineImageLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineImageLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, while still
    // using the parent's layout parameters. Attaching is done by hand.
    View root = inflater.inflate(R.layout.item_timeline_image_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineImageLottieBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides the error report: with both children absent, the message names
      // backup_status_icon, because this lookup runs first.
      id = R.id.backup_status_icon;
      LottieAnimationView backupStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (backupStatusIcon == null) {
        break missingId;
      }

      id = R.id.image_item;
      View imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }
      // Any failure inside the included cell surfaces from the inner bind, so the message names
      // one of the cell's own ids, not image_item.
      ItemTimelineImageBinding binding_imageItem = ItemTimelineImageBinding.bind(imageItem);

      return new ItemTimelineImageLottieBinding((FrameLayout) rootView, backupStatusIcon,
          binding_imageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
