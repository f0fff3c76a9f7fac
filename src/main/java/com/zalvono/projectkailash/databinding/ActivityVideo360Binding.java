/*
 * Gives typed access to the views of a video player layout built around a VrVideoView from the
 * Google VR SDK. The layout also has a play button, close button, seek bar, progress bar, progress
 * and duration texts, a control panel, a UI container, a background image and a touch surface.
 * inflate builds the tree and bind looks up all eleven children in a fixed order. An instance is
 * returned only when every child is present; otherwise bind throws, naming the first absent id.
 * Fields are final and set once in the private constructor.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.vr.sdk.widgets.video.VrVideoView;
import com.zalvono.projectkailash.R;

public final class ActivityVideo360Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgBottom;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout controlPanel;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageButton playButton;

  /**
   * A TextView, distinct from the progressBar field below; bind requires both.
   */
  @NonNull
  public final TextView progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View touchSurface;

  @NonNull
  public final FrameLayout uiContainer;

  @NonNull
  public final VrVideoView vrVideoView;

  private ActivityVideo360Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgBottom,
      @NonNull ImageButton closeButton, @NonNull LinearLayout controlPanel,
      @NonNull TextView duration, @NonNull ImageButton playButton, @NonNull TextView progress,
      @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar, @NonNull View touchSurface,
      @NonNull FrameLayout uiContainer, @NonNull VrVideoView vrVideoView) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.closeButton = closeButton;
    this.controlPanel = controlPanel;
    this.duration = duration;
    this.playButton = playButton;
    this.progress = progress;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.touchSurface = touchSurface;
    this.uiContainer = uiContainer;
    this.vrVideoView = vrVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideo360Binding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideo360Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params, because attach is always false here.
    // The addView below does the attaching, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_360, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideo360Binding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id set to the missing view.
    int id;
    // Eleven lookups in field order; a layout missing several views reports only the first,
    // starting from bg_bottom.
    missingId: {
      id = R.id.bg_bottom;
      ImageView bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.control_panel;
      LinearLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.touch_surface;
      // Fetched as a plain View, so any view type carrying this id satisfies the lookup.
      View touchSurface = ViewBindings.findChildViewById(rootView, id);
      if (touchSurface == null) {
        break missingId;
      }

      id = R.id.ui_container;
      FrameLayout uiContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiContainer == null) {
        break missingId;
      }

      id = R.id.vr_video_view;
      // The last lookup; reaching the return below means all eleven views were found.
      VrVideoView vrVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vrVideoView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout root is one; otherwise this throws a
      // ClassCastException after all lookups succeed.
      return new ActivityVideo360Binding((ConstraintLayout) rootView, bgBottom, closeButton,
          controlPanel, duration, playButton, progress, progressBar, seekBar, touchSurface,
          uiContainer, vrVideoView);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
