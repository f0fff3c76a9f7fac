/*
 * Gives typed, final references to the root ConstraintLayout and eight child views of the
 * activity_editor layout, so callers use fields instead of looking views up by id. Both inflate
 * overloads lead into the three-argument one. That overload inflates the layout and hands its top
 * view to bind. bind looks up each child in a fixed order, then builds the object through the
 * private constructor or throws naming the first id it could not find.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ActivityEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionRotateClockwise;

  @NonNull
  public final ImageView actionRotateCounterclockwise;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView largePhoto;

  @NonNull
  public final ConstraintLayout progressOverlay;

  @NonNull
  public final ConstraintLayout rotatePanel;

  /**
   * Typed as CoordinatorLayout, so a view under snackbar_parent of any other class makes bind
   * throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final CoordinatorLayout snackbarParent;

  /**
   * Three parameters are ImageViews, two are TextViews and two are ConstraintLayouts. Swapped
   * arguments here or in bind's call would compile yet wire fields to the wrong views, so both
   * lists must keep the same order.
   */
  private ActivityEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionRotateClockwise,
      @NonNull ImageView actionRotateCounterclockwise, @NonNull TextView btnCancel,
      @NonNull TextView btnDone, @NonNull ImageView largePhoto,
      @NonNull ConstraintLayout progressOverlay, @NonNull ConstraintLayout rotatePanel,
      @NonNull CoordinatorLayout snackbarParent) {
    this.rootView = rootView;
    this.actionRotateClockwise = actionRotateClockwise;
    this.actionRotateCounterclockwise = actionRotateCounterclockwise;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.largePhoto = largePhoto;
    this.progressOverlay = progressOverlay;
    this.rotatePanel = rotatePanel;
    this.snackbarParent = snackbarParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's top view, not the parent. Passing
    // parent still lets the inflater build layout params from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order and stops at the first miss. For example, if large_photo is absent,
   * the exception names large_photo and progress_overlay, rotate_panel and snackbar_parent are
   * never looked up.
   */
  @NonNull
  public static ActivityEditorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, with id naming it.
    int id;
    missingId: {
      id = R.id.action_rotate_clockwise;
      ImageView actionRotateClockwise = ViewBindings.findChildViewById(rootView, id);
      if (actionRotateClockwise == null) {
        break missingId;
      }

      id = R.id.action_rotate_counterclockwise;
      ImageView actionRotateCounterclockwise = ViewBindings.findChildViewById(rootView, id);
      if (actionRotateCounterclockwise == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.large_photo;
      ImageView largePhoto = ViewBindings.findChildViewById(rootView, id);
      if (largePhoto == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      ConstraintLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.rotate_panel;
      ConstraintLayout rotatePanel = ViewBindings.findChildViewById(rootView, id);
      if (rotatePanel == null) {
        break missingId;
      }

      id = R.id.snackbar_parent;
      CoordinatorLayout snackbarParent = ViewBindings.findChildViewById(rootView, id);
      if (snackbarParent == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast then requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityEditorBinding((ConstraintLayout) rootView, actionRotateClockwise,
          actionRotateCounterclockwise, btnCancel, btnDone, largePhoto, progressOverlay, rotatePanel,
          snackbarParent);
    }
    // Converts the failing numeric id into its package:type/entry resource name, so the message
    // identifies the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
