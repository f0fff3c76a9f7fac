/*
 * Binds the segment_view_mode layout, whose root is a CapsuleContainerLayout holding one
 * CapsuleSegmentedButtonGroup with the ID segment_group. inflate builds the tree, and bind looks
 * up that single child. If the child is absent, bind throws with the ID's resource name, so a
 * returned binding always has a non-null segmentGroup.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.CapsuleContainerLayout;
import com.zalvono.projectkailash.widget.CapsuleSegmentedButtonGroup;

public final class SegmentViewModeBinding implements ViewBinding {
  @NonNull
  private final CapsuleContainerLayout rootView;

  @NonNull
  public final CapsuleSegmentedButtonGroup segmentGroup;

  /**
   * Private, so instances come only from bind, after the lookup succeeded.
   */
  private SegmentViewModeBinding(@NonNull CapsuleContainerLayout rootView,
      @NonNull CapsuleSegmentedButtonGroup segmentGroup) {
    this.rootView = rootView;
    this.segmentGroup = segmentGroup;
  }

  @Override
  @NonNull
  public CapsuleContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentViewModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentViewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only when asked; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.segment_view_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentViewModeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.segment_group;
      CapsuleSegmentedButtonGroup segmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CapsuleContainerLayout.
      return new SegmentViewModeBinding((CapsuleContainerLayout) rootView, segmentGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
