/*
 * Binds the lightbox_360_layer view tree: a ConstraintLayout root that is also exposed as
 * container, a tap panel view, a Lottie animation view named play360Btn, and the vrHint text.
 * inflate creates the tree and passes it to bind. bind casts the root first, then resolves the
 * three children or throws naming the first one missing.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvono.projectkailash.R;

public final class Lightbox360LayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and stores it in both fields, so this is not
   * a separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View onViewTapPanel;

  @NonNull
  public final LottieAnimationView play360Btn;

  @NonNull
  public final TextView vrHint;

  private Lightbox360LayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View onViewTapPanel,
      @NonNull LottieAnimationView play360Btn, @NonNull TextView vrHint) {
    this.rootView = rootView;
    this.container = container;
    this.onViewTapPanel = onViewTapPanel;
    this.play360Btn = play360Btn;
    this.vrHint = vrHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Lightbox360LayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Lightbox360LayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lightbox_360_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Lightbox360LayerBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when every child exists.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Lookups go on_view_tap_panel, play_360_btn, then vr_hint. The first one not found breaks
    // out, and its ID is reported below.
    missingId: {
      id = R.id.on_view_tap_panel;
      View onViewTapPanel = ViewBindings.findChildViewById(rootView, id);
      if (onViewTapPanel == null) {
        break missingId;
      }

      id = R.id.play_360_btn;
      LottieAnimationView play360Btn = ViewBindings.findChildViewById(rootView, id);
      if (play360Btn == null) {
        break missingId;
      }

      id = R.id.vr_hint;
      TextView vrHint = ViewBindings.findChildViewById(rootView, id);
      if (vrHint == null) {
        break missingId;
      }

      return new Lightbox360LayerBinding((ConstraintLayout) rootView, container, onViewTapPanel,
          play360Btn, vrHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
