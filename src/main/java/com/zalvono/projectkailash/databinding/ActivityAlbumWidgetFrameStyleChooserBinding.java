/*
 * Binds the activity_album_widget_frame_style_chooser layout by turning a LinearLayout root into
 * an object that holds six required ImageViews and an InsetsToolbar as final fields. inflate
 * builds the view tree and hands it to bind. bind can also be called directly on a tree that
 * already exists. Both paths end in the same lookup, which resolves every ID before the object is
 * constructed, so a returned instance never holds a null field.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsToolbar;

public final class ActivityAlbumWidgetFrameStyleChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shapeCapsule;

  @NonNull
  public final ImageView shapeCircle;

  @NonNull
  public final ImageView shapeCookies;

  @NonNull
  public final ImageView shapeFlower;

  @NonNull
  public final ImageView shapeRectangle;

  @NonNull
  public final ImageView shapeSuperellipse;

  @NonNull
  public final InsetsToolbar toolbar;

  /**
   * Private so that bind is the only way to get an instance; it receives views that have already
   * passed their null checks and only stores them.
   */
  private ActivityAlbumWidgetFrameStyleChooserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shapeCapsule, @NonNull ImageView shapeCircle,
      @NonNull ImageView shapeCookies, @NonNull ImageView shapeFlower,
      @NonNull ImageView shapeRectangle, @NonNull ImageView shapeSuperellipse,
      @NonNull InsetsToolbar toolbar) {
    this.rootView = rootView;
    this.shapeCapsule = shapeCapsule;
    this.shapeCircle = shapeCircle;
    this.shapeCookies = shapeCookies;
    this.shapeFlower = shapeFlower;
    this.shapeRectangle = shapeRectangle;
    this.shapeSuperellipse = shapeSuperellipse;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumWidgetFrameStyleChooserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent leaves LayoutInflater with no parent to build layout params from, so
    // the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumWidgetFrameStyleChooserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so parent here only
    // supplies layout params. The addView below does the attach, which keeps the returned root as
    // the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_album_widget_frame_style_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumWidgetFrameStyleChooserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order. If shape_flower and toolbar were both missing, id
      // would stop at shape_flower, and only that name would reach the message.
      id = R.id.shape_capsule;
      ImageView shapeCapsule = ViewBindings.findChildViewById(rootView, id);
      if (shapeCapsule == null) {
        break missingId;
      }

      id = R.id.shape_circle;
      ImageView shapeCircle = ViewBindings.findChildViewById(rootView, id);
      if (shapeCircle == null) {
        break missingId;
      }

      id = R.id.shape_cookies;
      ImageView shapeCookies = ViewBindings.findChildViewById(rootView, id);
      if (shapeCookies == null) {
        break missingId;
      }

      id = R.id.shape_flower;
      ImageView shapeFlower = ViewBindings.findChildViewById(rootView, id);
      if (shapeFlower == null) {
        break missingId;
      }

      id = R.id.shape_rectangle;
      ImageView shapeRectangle = ViewBindings.findChildViewById(rootView, id);
      if (shapeRectangle == null) {
        break missingId;
      }

      id = R.id.shape_superellipse;
      ImageView shapeSuperellipse = ViewBindings.findChildViewById(rootView, id);
      if (shapeSuperellipse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout, so callers must pass
      // the layout's own root.
      return new ActivityAlbumWidgetFrameStyleChooserBinding((LinearLayout) rootView, shapeCapsule,
          shapeCircle, shapeCookies, shapeFlower, shapeRectangle, shapeSuperellipse, toolbar);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
