/*
 * Binds the lightbox_base_layer views, which inflate places directly into a caller-supplied
 * parent. That parent becomes the binding's root. bind looks beneath it for the default icon, its
 * container, the default message and the LightboxPhotoView, and throws if any is absent.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.lightbox.LightboxPhotoView;

public final class LightboxBaseLayerBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind receives, which in the inflate path is
   * the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView defaultIcon;

  @NonNull
  public final LinearLayout defaultIconContainer;

  @NonNull
  public final TextView defaultMessage;

  @NonNull
  public final LightboxPhotoView photoViewGlide;

  private LightboxBaseLayerBinding(@NonNull View rootView, @NonNull ImageView defaultIcon,
      @NonNull LinearLayout defaultIconContainer, @NonNull TextView defaultMessage,
      @NonNull LightboxPhotoView photoViewGlide) {
    this.rootView = rootView;
    this.defaultIcon = defaultIcon;
    this.defaultIconContainer = defaultIconContainer;
    this.defaultMessage = defaultMessage;
    this.photoViewGlide = photoViewGlide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LightboxBaseLayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it becomes the binding's root. A null parent throws at once with
    // the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This form of inflate attaches the inflated views to parent, which is why bind is then called
    // on parent itself.
    inflater.inflate(R.layout.lightbox_base_layer, parent);
    return bind(parent);
  }

  /**
   * bind can be called on an existing tree, but that tree must contain all four IDs below.
   */
  @NonNull
  public static LightboxBaseLayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.default_icon;
      ImageView defaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.default_icon_container;
      LinearLayout defaultIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultIconContainer == null) {
        break missingId;
      }

      id = R.id.default_message;
      TextView defaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (defaultMessage == null) {
        break missingId;
      }

      id = R.id.photo_view_glide;
      LightboxPhotoView photoViewGlide = ViewBindings.findChildViewById(rootView, id);
      if (photoViewGlide == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a plain View. A rootView missing any of
      // the four IDs throws below instead.
      return new LightboxBaseLayerBinding(rootView, defaultIcon, defaultIconContainer,
          defaultMessage, photoViewGlide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
