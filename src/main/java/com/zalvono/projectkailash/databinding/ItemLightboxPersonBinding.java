/*
 * Binds a person cell: a FrameLayout root holding a face image and a TextView drawn over it. The
 * inflate overloads produce the tree and bind finds the two children by id in order, stopping with
 * an exception at the first one missing.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * Binding for item_lightbox_person: a face thumbnail and the "+N" label over it.
 */
public final class ItemLightboxPersonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView personImage;

  /**
   * Holds the overlay text; this binding leaves its content and visibility to the caller.
   */
  @NonNull
  public final TextView textviewMore;

  private ItemLightboxPersonBinding(@NonNull FrameLayout rootView, @NonNull ImageView personImage,
      @NonNull TextView textviewMore) {
    this.rootView = rootView;
    this.personImage = personImage;
    this.textviewMore = textviewMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightboxPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightboxPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lightbox_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightboxPersonBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    missingId: {
      // Checked before textview_more, so a layout missing both reports person_image.
      id = R.id.person_image;
      ImageView personImage = ViewBindings.findChildViewById(rootView, id);
      if (personImage == null) {
        break missingId;
      }

      id = R.id.textview_more;
      // A child with this id that is not a TextView throws ClassCastException at this assignment.
      TextView textviewMore = ViewBindings.findChildViewById(rootView, id);
      if (textviewMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemLightboxPersonBinding((FrameLayout) rootView, personImage, textviewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
