/*
 * Binds the layout_video_duration view tree: a LinearLayout root holding the duration text and an
 * info icon. inflate creates the tree and passes it to bind, which resolves both children or
 * throws naming the one not found.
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

public final class LayoutVideoDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView infoImage;

  private LayoutVideoDurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView durationText, @NonNull ImageView infoImage) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.infoImage = infoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, and parent is used only for layout params. addView attaches when
    // asked and then needs a non-null parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_video_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDurationBinding bind(@NonNull View rootView) {
    int id;
    // duration_text is looked up first, so if both children are absent the message names
    // duration_text. id is declared outside the block so the message can still read it after a
    // break.
    missingId: {
      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      // Both children are known non-null here. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new LayoutVideoDurationBinding((LinearLayout) rootView, durationText, infoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
