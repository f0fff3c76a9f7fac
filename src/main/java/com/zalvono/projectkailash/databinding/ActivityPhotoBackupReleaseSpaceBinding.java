/*
 * Binds the activity_photo_backup_release_space layout, which must provide a FrameLayout under
 * container and a toolbar under toolbar. inflate builds the tree and passes the root to bind. bind
 * looks up both views in that order and returns a binding holding them, or throws a
 * NullPointerException naming the id that was not found.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsToolbar;

public final class ActivityPhotoBackupReleaseSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so bind needs the view under container to be one; its children are not
   * bound here.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final InsetsToolbar toolbar;

  private ActivityPhotoBackupReleaseSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull InsetsToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBackupReleaseSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented and unattached, so the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBackupReleaseSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; parent, when given,
    // only supplies layout params until addView attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_backup_release_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBackupReleaseSpaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is looked up before toolbar, so if both are missing the exception names
      // container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type makes this cast throw
      // ClassCastException.
      return new ActivityPhotoBackupReleaseSpaceBinding((LinearLayout) rootView, container,
          toolbar);
    }
    // id holds the value assigned just before the failed lookup, which getResourceName turns into
    // the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
