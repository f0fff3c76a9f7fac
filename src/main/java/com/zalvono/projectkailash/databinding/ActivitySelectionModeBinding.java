/*
 * Keeps typed references to the selection-mode screen's toolbar, bottom sheet and snackbar host,
 * all under a CoordinatorLayout root. inflate loads R.layout.activity_selection_mode and hands the
 * result to bind, which looks up the three required children in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsToolbar;

public final class ActivitySelectionModeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final InsetsToolbar actionModeBar;

  /**
   * Nested binding for the included bottom sheet layout, giving access to its inner views.
   */
  @NonNull
  public final BottomSheetSelectionModeBinding bottomSheet;

  @NonNull
  public final CoordinatorLayout snackbarParent;

  /**
   * Reachable only from bind, after all three lookups have succeeded.
   */
  private ActivitySelectionModeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InsetsToolbar actionModeBar, @NonNull BottomSheetSelectionModeBinding bottomSheet,
      @NonNull CoordinatorLayout snackbarParent) {
    this.rootView = rootView;
    this.actionModeBar = actionModeBar;
    this.bottomSheet = bottomSheet;
    this.snackbarParent = snackbarParent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectionModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_selection_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectionModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is action bar, bottom sheet, then snackbar parent; the first null breaks out
    // with id still holding that view's id.
    missingId: {
      id = R.id.action_mode_bar;
      InsetsToolbar actionModeBar = ViewBindings.findChildViewById(rootView, id);
      if (actionModeBar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      BottomSheetSelectionModeBinding binding_bottomSheet = BottomSheetSelectionModeBinding.bind(bottomSheet);

      id = R.id.snackbar_parent;
      CoordinatorLayout snackbarParent = ViewBindings.findChildViewById(rootView, id);
      if (snackbarParent == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivitySelectionModeBinding((CoordinatorLayout) rootView, actionModeBar,
          binding_bottomSheet, snackbarParent);
    }
    // The id is converted to its resource name only for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
