/*
 * Binds the lightbox_video_layer layout. inflate builds the view tree, and bind finds the play
 * button, zoomable player view and progress bar under a ConstraintLayout root, throwing if any is
 * absent. The root is returned by getRoot and is also exposed as the container field.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.lightbox.ZoomablePlayerView;

public final class LightboxVideoLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView playBtn;

  /**
   * The field is typed as ZoomablePlayerView, so a view with this id of another class makes bind
   * throw a ClassCastException instead of returning null.
   */
  @NonNull
  public final ZoomablePlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  private LightboxVideoLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView playBtn,
      @NonNull ZoomablePlayerView playerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.playBtn = playBtn;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightboxVideoLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightboxVideoLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters from
    // that parent. The addView below then attaches it only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.lightbox_video_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightboxVideoLayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is set, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.player_view;
      ZoomablePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LightboxVideoLayerBinding((ConstraintLayout) rootView, container, playBtn,
          playerView, progressBar);
    }
    // id holds whichever of play_btn, player_view or progress_bar was looked up last, so the
    // message names the first one found absent, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
