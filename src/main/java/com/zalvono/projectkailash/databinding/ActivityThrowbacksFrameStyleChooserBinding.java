/*
 * Maps the activity_throwbacks_frame_style_chooser layout, whose root is a LinearLayout, onto
 * fields for three shape ImageViews and a toolbar. inflate creates the layout detached and passes
 * it to bind, and bind can also take a root inflated elsewhere. bind resolves the four IDs in
 * order and throws a NullPointerException naming the first one it cannot find, so any returned
 * binding has every view set.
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

public final class ActivityThrowbacksFrameStyleChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shapeCookies;

  @NonNull
  public final ImageView shapeDialog;

  @NonNull
  public final ImageView shapeRectangle;

  @NonNull
  public final InsetsToolbar toolbar;

  private ActivityThrowbacksFrameStyleChooserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shapeCookies, @NonNull ImageView shapeDialog,
      @NonNull ImageView shapeRectangle, @NonNull InsetsToolbar toolbar) {
    this.rootView = rootView;
    this.shapeCookies = shapeCookies;
    this.shapeDialog = shapeDialog;
    this.shapeRectangle = shapeRectangle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThrowbacksFrameStyleChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThrowbacksFrameStyleChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so that the returned view is always this layout's root; a
    // given parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_throwbacks_frame_style_chooser, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThrowbacksFrameStyleChooserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it at the first view not
    // found. For example, a missing shape_dialog stops the search before shape_rectangle and
    // toolbar.
    missingId: {
      id = R.id.shape_cookies;
      ImageView shapeCookies = ViewBindings.findChildViewById(rootView, id);
      if (shapeCookies == null) {
        break missingId;
      }

      id = R.id.shape_dialog;
      ImageView shapeDialog = ViewBindings.findChildViewById(rootView, id);
      if (shapeDialog == null) {
        break missingId;
      }

      id = R.id.shape_rectangle;
      ImageView shapeRectangle = ViewBindings.findChildViewById(rootView, id);
      if (shapeRectangle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root is of another type.
      return new ActivityThrowbacksFrameStyleChooserBinding((LinearLayout) rootView, shapeCookies,
          shapeDialog, shapeRectangle, toolbar);
    }
    // Converts the leftover id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
