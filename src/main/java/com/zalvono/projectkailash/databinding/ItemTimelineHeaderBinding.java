/*
 * Binds the timeline header layout: a FrameLayout root holding a selection toggle, title and
 * location texts, a separator dot and a padding view. bind resolves the five children one after
 * another and stops at the first absent one, so the constructor only ever receives non-null views.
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
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class ItemTimelineHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToggleImageView cbSelect;

  @NonNull
  public final TextView location;

  /**
   * Typed as plain View, so callers get no narrower type for this child.
   */
  @NonNull
  public final View paddingStart;

  @NonNull
  public final ImageView separatorDot;

  @NonNull
  public final TextView title;

  private ItemTimelineHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ToggleImageView cbSelect, @NonNull TextView location, @NonNull View paddingStart,
      @NonNull ImageView separatorDot, @NonNull TextView title) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.location = location;
    this.paddingStart = paddingStart;
    this.separatorDot = separatorDot;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself while still applying the
    // parent's layout parameters. Any attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.item_timeline_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Code after this block runs only when some lookup broke out, because the block otherwise ends
    // in a return.
    missingId: {
      id = R.id.cb_select;
      ToggleImageView cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.padding_start;
      View paddingStart = ViewBindings.findChildViewById(rootView, id);
      if (paddingStart == null) {
        break missingId;
      }

      id = R.id.separator_dot;
      ImageView separatorDot = ViewBindings.findChildViewById(rootView, id);
      if (separatorDot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a FrameLayout.
      return new ItemTimelineHeaderBinding((FrameLayout) rootView, cbSelect, location, paddingStart,
          separatorDot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
