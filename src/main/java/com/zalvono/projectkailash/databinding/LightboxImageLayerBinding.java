/*
 * Binds the lightbox_image_layer view tree, whose ConstraintLayout root has no child views bound.
 * rootView and container both refer to that one view. inflate creates the tree and passes it to
 * bind, which only checks and casts the root.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvono.projectkailash.R;

public final class LightboxImageLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  private LightboxImageLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightboxImageLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightboxImageLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lightbox_image_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightboxImageLayerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. The only failures are this
    // NullPointerException for a null root and a ClassCastException from the cast if the root is
    // not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout container = (ConstraintLayout) rootView;

    return new LightboxImageLayerBinding((ConstraintLayout) rootView, container);
  }
}
