/*
 * Binds the rg_sort_free_up_preview layout: a RadioGroup root with two radio buttons. Both inflate
 * overloads lead into bind, which finds the buttons by ID and fails on the first one missing. bind
 * reuses the root as sortByGroup instead of looking it up.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class RgSortFreeUpPreviewBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton sortByFilesize;

  /**
   * Same object as rootView and the value getRoot returns.
   */
  @NonNull
  public final RadioGroup sortByGroup;

  @NonNull
  public final RadioButton sortByTakenTime;

  /**
   * Private; instances come only from bind, after both buttons were found.
   */
  private RgSortFreeUpPreviewBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton sortByFilesize, @NonNull RadioGroup sortByGroup,
      @NonNull RadioButton sortByTakenTime) {
    this.rootView = rootView;
    this.sortByFilesize = sortByFilesize;
    this.sortByGroup = sortByGroup;
    this.sortByTakenTime = sortByTakenTime;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static RgSortFreeUpPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgSortFreeUpPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call below can attach; parent still supplies layout parameters
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rg_sort_free_up_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgSortFreeUpPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sort_by_filesize;
      RadioButton sortByFilesize = ViewBindings.findChildViewById(rootView, id);
      if (sortByFilesize == null) {
        break missingId;
      }

      // The root is cast instead of searched, so id stays R.id.sort_by_filesize; a root of another
      // type throws ClassCastException here instead of the missing-view error.
      RadioGroup sortByGroup = (RadioGroup) rootView;

      id = R.id.sort_by_taken_time;
      RadioButton sortByTakenTime = ViewBindings.findChildViewById(rootView, id);
      if (sortByTakenTime == null) {
        break missingId;
      }

      return new RgSortFreeUpPreviewBinding((RadioGroup) rootView, sortByFilesize, sortByGroup,
          sortByTakenTime);
    }
    // id names the button whose lookup returned null: R.id.sort_by_taken_time when only the
    // filesize button exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
