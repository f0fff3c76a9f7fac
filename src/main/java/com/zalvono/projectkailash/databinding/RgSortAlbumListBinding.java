/*
 * Binds the rg_sort_album_list layout, whose root is a RadioGroup holding five radio buttons.
 * inflate creates the view tree and hands it to bind. bind finds each button by ID, stops at the
 * first one that is absent, and otherwise returns a binding whose final fields never change. The
 * group is not looked up: sortByGroup is the root view itself, so it and getRoot return the same
 * object.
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

public final class RgSortAlbumListBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton sortByAlbumName;

  @NonNull
  public final RadioButton sortByAlbumType;

  @NonNull
  public final RadioButton sortByCreateTime;

  /**
   * Refers to the same RadioGroup as rootView; bind assigns it from the root rather than finding
   * it by ID.
   */
  @NonNull
  public final RadioGroup sortByGroup;

  @NonNull
  public final RadioButton sortBySharingStatus;

  @NonNull
  public final RadioButton sortByStartingTime;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup succeeded.
   */
  private RgSortAlbumListBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton sortByAlbumName, @NonNull RadioButton sortByAlbumType,
      @NonNull RadioButton sortByCreateTime, @NonNull RadioGroup sortByGroup,
      @NonNull RadioButton sortBySharingStatus, @NonNull RadioButton sortByStartingTime) {
    this.rootView = rootView;
    this.sortByAlbumName = sortByAlbumName;
    this.sortByAlbumType = sortByAlbumType;
    this.sortByCreateTime = sortByCreateTime;
    this.sortByGroup = sortByGroup;
    this.sortBySharingStatus = sortBySharingStatus;
    this.sortByStartingTime = sortByStartingTime;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static RgSortAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgSortAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever attachToParent is, so parent only supplies layout
    // parameters; attaching happens on the next line, and a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.rg_sort_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgSortAlbumListBinding bind(@NonNull View rootView) {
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

      id = R.id.sort_by_create_time;
      RadioButton sortByCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (sortByCreateTime == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.sort_by_create_time; a root of another type throws
      // ClassCastException at this cast, not the missing-view error.
      RadioGroup sortByGroup = (RadioGroup) rootView;

      id = R.id.sort_by_sharing_status;
      RadioButton sortBySharingStatus = ViewBindings.findChildViewById(rootView, id);
      if (sortBySharingStatus == null) {
        break missingId;
      }

      id = R.id.sort_by_starting_time;
      RadioButton sortByStartingTime = ViewBindings.findChildViewById(rootView, id);
      if (sortByStartingTime == null) {
        break missingId;
      }

      return new RgSortAlbumListBinding((RadioGroup) rootView, sortByAlbumName, sortByAlbumType,
          sortByCreateTime, sortByGroup, sortBySharingStatus, sortByStartingTime);
    }
    // Reached only through a break. If the first three buttons exist and sort_by_sharing_status
    // does not, id holds that ID and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
