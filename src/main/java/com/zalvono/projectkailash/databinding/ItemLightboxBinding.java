/*
 * Binds a lightbox page: a FrameLayout root with an image, a play icon and two included error
 * layouts, each held as its own nested binding. The inflate overloads create the tree and call
 * bind. bind walks the ids in a fixed order, wraps each included layout's root in its binding as
 * soon as it is found, and returns only when all four lookups have succeeded.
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

/**
 * Binding for item_lightbox: the image, a play icon, and the two included error layouts.
 */
public final class ItemLightboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, not a view: its root is the view found under icon_desc_error_layout.
   */
  @NonNull
  public final LayoutLightboxIconDescErrorBinding iconDescErrorLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playIcon;

  /**
   * Also a nested binding, for the second included error layout.
   */
  @NonNull
  public final LayoutLightboxQrcodeTitleDescErrorBinding qrcodeTitleDescErrorLayout;

  private ItemLightboxBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutLightboxIconDescErrorBinding iconDescErrorLayout, @NonNull ImageView image,
      @NonNull ImageView playIcon,
      @NonNull LayoutLightboxQrcodeTitleDescErrorBinding qrcodeTitleDescErrorLayout) {
    this.rootView = rootView;
    this.iconDescErrorLayout = iconDescErrorLayout;
    this.image = image;
    this.playIcon = playIcon;
    this.qrcodeTitleDescErrorLayout = qrcodeTitleDescErrorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lightbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightboxBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    missingId: {
      id = R.id.icon_desc_error_layout;
      // Found as a plain View; the included layout's binding works out the child types.
      View iconDescErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconDescErrorLayout == null) {
        break missingId;
      }
      // Bound right away, so this nested binding already exists before the image and play_icon
      // lookups, even if a later lookup fails.
      LayoutLightboxIconDescErrorBinding binding_iconDescErrorLayout = LayoutLightboxIconDescErrorBinding.bind(iconDescErrorLayout);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // Looked up last, so if this is the only missing id, the first nested binding has already
      // been made and is then dropped.
      id = R.id.qrcode_title_desc_error_layout;
      View qrcodeTitleDescErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeTitleDescErrorLayout == null) {
        break missingId;
      }
      LayoutLightboxQrcodeTitleDescErrorBinding binding_qrcodeTitleDescErrorLayout = LayoutLightboxQrcodeTitleDescErrorBinding.bind(qrcodeTitleDescErrorLayout);

      // The cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new ItemLightboxBinding((FrameLayout) rootView, binding_iconDescErrorLayout, image,
          playIcon, binding_qrcodeTitleDescErrorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
