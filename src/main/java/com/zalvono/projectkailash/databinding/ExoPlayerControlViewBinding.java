/*
 * Gives typed access to the controls of the exo_player_control_view layout: a mute button,
 * position and duration text, a media3 DefaultTimeBar, a controller area and two gradient
 * overlays. All seven views are required; bind checks them in declaration order and throws for the
 * first that is missing. The root is exposed as a FrameLayout, so bind must be given a view tree
 * whose root is a FrameLayout; otherwise the cast in bind fails after all lookups succeed.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return it without callers casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnMute;

  @NonNull
  public final LinearLayout controllerSpace;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * gradientNormal and gradientSimilar are two separate required views; the binding only holds
   * them and decides nothing about which one is shown.
   */
  @NonNull
  public final View gradientNormal;

  @NonNull
  public final View gradientSimilar;

  private ExoPlayerControlViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnMute,
      @NonNull LinearLayout controllerSpace, @NonNull TextView exoDuration,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull View gradientNormal, @NonNull View gradientSimilar) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.controllerSpace = controllerSpace;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.gradientNormal = gradientNormal;
    this.gradientSimilar = gradientSimilar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params suited to
    // that parent, while the add, if any, happens below.
    View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Set just before each break so the code after the block knows which lookup failed.
    int id;
    missingId: {
      ImageView btnMute = ViewBindings.findChildViewById(rootView, R.id.btn_mute);
      if (btnMute == null) {
        id = R.id.btn_mute;
        break missingId;
      }

      LinearLayout controllerSpace = ViewBindings.findChildViewById(rootView, R.id.controller_space);
      if (controllerSpace == null) {
        id = R.id.controller_space;
        break missingId;
      }

      TextView exoDuration = ViewBindings.findChildViewById(rootView, R.id.exo_duration);
      if (exoDuration == null) {
        id = R.id.exo_duration;
        break missingId;
      }

      TextView exoPosition = ViewBindings.findChildViewById(rootView, R.id.exo_position);
      if (exoPosition == null) {
        id = R.id.exo_position;
        break missingId;
      }

      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, R.id.exo_progress);
      if (exoProgress == null) {
        id = R.id.exo_progress;
        break missingId;
      }

      View gradientNormal = ViewBindings.findChildViewById(rootView, R.id.gradient_normal);
      if (gradientNormal == null) {
        id = R.id.gradient_normal;
        break missingId;
      }

      View gradientSimilar = ViewBindings.findChildViewById(rootView, R.id.gradient_similar);
      if (gradientSimilar == null) {
        id = R.id.gradient_similar;
        break missingId;
      }

      // The cast is reached only after every child was found, so a wrong root class shows up as a
      // ClassCastException rather than as the missing-view exception.
      return new ExoPlayerControlViewBinding((FrameLayout) rootView, btnMute, controllerSpace,
          exoDuration, exoPosition, exoProgress, gradientNormal, gradientSimilar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
