/*
 * Binds the top-pick grid item, a FrameLayout root that wraps an included timeline image cell.
 * bind finds the included view and hands it to ItemTimelineImageBinding.bind, so the outer holder
 * exposes the whole inner set of views through one field.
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

import com.zalvono.projectkailash.R;

public final class ItemTimelineImageGridTopPickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested holder whose own root is the included view found under image_item.
   */
  @NonNull
  public final ItemTimelineImageBinding imageItem;

  private ItemTimelineImageGridTopPickBinding(@NonNull FrameLayout rootView,
      @NonNull ItemTimelineImageBinding imageItem) {
    this.rootView = rootView;
    this.imageItem = imageItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineImageGridTopPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineImageGridTopPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; the parent only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.item_timeline_image_grid_top_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineImageGridTopPickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_item;
      View imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }
      // The inner bind runs its own checks. A missing child inside the included cell throws from
      // there and names that child's id rather than image_item.
      ItemTimelineImageBinding binding_imageItem = ItemTimelineImageBinding.bind(imageItem);

      return new ItemTimelineImageGridTopPickBinding((FrameLayout) rootView, binding_imageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
