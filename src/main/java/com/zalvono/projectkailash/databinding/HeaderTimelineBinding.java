/*
 * Binds the header_timeline layout: a LinearLayout root with a separator image and text views for
 * a date and a location. The inflate overloads create the root and pass it to bind. bind looks up
 * separator, tv_date and tv_location in that order and constructs the binding only when all three
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class HeaderTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, it is set once in the constructor and is never null after bind
   * returns.
   */
  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  private HeaderTimelineBinding(@NonNull LinearLayout rootView, @NonNull ImageView separator,
      @NonNull TextView tvDate, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.separator = separator;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the header root. Attaching is
    // manual, only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTimelineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.separator;
      // A layout missing only tv_location passes the first two checks and leaves the block with id
      // set to R.id.tv_location, which then appears in the message.
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new HeaderTimelineBinding((LinearLayout) rootView, separator, tvDate, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
