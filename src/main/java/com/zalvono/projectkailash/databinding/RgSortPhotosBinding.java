/*
 * Binds the rg_sort_photos layout, a RadioGroup root with four radio buttons. inflate produces the
 * view tree and passes it to bind. bind checks the buttons by ID in a fixed order, throws on the
 * first one absent, and otherwise returns a binding that holds all of them. sortByGroup is the
 * root itself, not a separate child view.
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

public final class RgSortPhotosBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton sortByFilename;

  @NonNull
  public final RadioButton sortByFilesize;

  /**
   * Same instance as rootView; bind sets it from the root.
   */
  @NonNull
  public final RadioGroup sortByGroup;

  @NonNull
  public final RadioButton sortByItemType;

  @NonNull
  public final RadioButton sortByTakenTime;

  /**
   * Private, so bind is the only caller, and it calls this only once all four buttons were found.
   */
  private RgSortPhotosBinding(@NonNull RadioGroup rootView, @NonNull RadioButton sortByFilename,
      @NonNull RadioButton sortByFilesize, @NonNull RadioGroup sortByGroup,
      @NonNull RadioButton sortByItemType, @NonNull RadioButton sortByTakenTime) {
    this.rootView = rootView;
    this.sortByFilename = sortByFilename;
    this.sortByFilesize = sortByFilesize;
    this.sortByGroup = sortByGroup;
    this.sortByItemType = sortByItemType;
    this.sortByTakenTime = sortByTakenTime;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static RgSortPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgSortPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added on the next line instead,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.rg_sort_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgSortPhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sort_by_filename;
      RadioButton sortByFilename = ViewBindings.findChildViewById(rootView, id);
      if (sortByFilename == null) {
        break missingId;
      }

      id = R.id.sort_by_filesize;
      RadioButton sortByFilesize = ViewBindings.findChildViewById(rootView, id);
      if (sortByFilesize == null) {
        break missingId;
      }

      // Cast rather than looked up, so id still holds R.id.sort_by_filesize; a root of another
      // type fails here with ClassCastException.
      RadioGroup sortByGroup = (RadioGroup) rootView;

      id = R.id.sort_by_item_type;
      RadioButton sortByItemType = ViewBindings.findChildViewById(rootView, id);
      if (sortByItemType == null) {
        break missingId;
      }

      id = R.id.sort_by_taken_time;
      RadioButton sortByTakenTime = ViewBindings.findChildViewById(rootView, id);
      if (sortByTakenTime == null) {
        break missingId;
      }

      return new RgSortPhotosBinding((RadioGroup) rootView, sortByFilename, sortByFilesize,
          sortByGroup, sortByItemType, sortByTakenTime);
    }
    // id tracks the latest lookup, so a layout that lacks only sort_by_taken_time reports that
    // name after the other three buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
