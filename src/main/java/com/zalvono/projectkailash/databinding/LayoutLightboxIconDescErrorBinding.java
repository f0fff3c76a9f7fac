/*
 * Holds the inflated views of layout_lightbox_icon_desc_error: the icon and the error text under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up each required child in
 * turn. The first one missing stops the lookup, and the thrown message names that child's id.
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

/**
 * Binding for layout_lightbox_icon_desc_error: an icon above an error text.
 */
public final class LayoutLightboxIconDescErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView defaultIcon;

  @NonNull
  public final TextView errorText;

  private LayoutLightboxIconDescErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView defaultIcon, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.defaultIcon = defaultIcon;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLightboxIconDescErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLightboxIconDescErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lightbox_icon_desc_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLightboxIconDescErrorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    missingId: {
      // default_icon is checked first, so when both children are missing, the message names
      // default_icon only.
      id = R.id.default_icon;
      ImageView defaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      // id is reassigned before each lookup, which is what lets the shared throw below name the
      // view that was actually missing.
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new LayoutLightboxIconDescErrorBinding((LinearLayout) rootView, defaultIcon,
          errorText);
    }
    // The full resource name, e.g. com.zalvono.projectkailash:id/error_text, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
