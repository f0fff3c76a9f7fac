/*
 * Binds the rg_sort_share_album_list layout: a RadioGroup root with four radio buttons. It looks
 * up sort_by_album_name and sort_by_album_type, the same IDs that rg_sort_album_list uses, but
 * each binding searches only its own view tree. inflate leads into bind, which fails on the first
 * button it cannot find. sortByGroup is the root view itself.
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

public final class RgSortShareAlbumListBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton sortByAlbumName;

  @NonNull
  public final RadioButton sortByAlbumType;

  /**
   * Holds the same RadioGroup as rootView; bind does not look it up by ID.
   */
  @NonNull
  public final RadioGroup sortByGroup;

  @NonNull
  public final RadioButton sortByShareModTime;

  @NonNull
  public final RadioButton sortByStartingTime;

  /**
   * Private; bind calls it only after every button lookup returned non-null.
   */
  private RgSortShareAlbumListBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton sortByAlbumName, @NonNull RadioButton sortByAlbumType,
      @NonNull RadioGroup sortByGroup, @NonNull RadioButton sortByShareModTime,
      @NonNull RadioButton sortByStartingTime) {
    this.rootView = rootView;
    this.sortByAlbumName = sortByAlbumName;
    this.sortByAlbumType = sortByAlbumType;
    this.sortByGroup = sortByGroup;
    this.sortByShareModTime = sortByShareModTime;
    this.sortByStartingTime = sortByStartingTime;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static RgSortShareAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgSortShareAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only gives layout parameters; the next line
    // attaches, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.rg_sort_share_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgSortShareAlbumListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sort_by_album_name;
      RadioButton sortByAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (sortByAlbumName == null) {
        break missingId;
      }

      id = R.id.sort_by_album_type;
      RadioButton sortByAlbumType = ViewBindings.findChildViewById(rootView, id);
      if (sortByAlbumType == null) {
        break missingId;
      }

      // No ID is set before this cast, so a root of another type throws ClassCastException rather
      // than the missing-view error.
      RadioGroup sortByGroup = (RadioGroup) rootView;

      id = R.id.sort_by_share_mod_time;
      RadioButton sortByShareModTime = ViewBindings.findChildViewById(rootView, id);
      if (sortByShareModTime == null) {
        break missingId;
      }

      id = R.id.sort_by_starting_time;
      RadioButton sortByStartingTime = ViewBindings.findChildViewById(rootView, id);
      if (sortByStartingTime == null) {
        break missingId;
      }

      return new RgSortShareAlbumListBinding((RadioGroup) rootView, sortByAlbumName, sortByAlbumType,
          sortByGroup, sortByShareModTime, sortByStartingTime);
    }
    // Reached only through a break: with both album buttons present but sort_by_share_mod_time
    // absent, id holds that ID and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
