/*
 * Binds the activity_photo_backup_choose_source layout, which must contain a recycler view under
 * recycler_view and a toolbar under toolbar. inflate creates the tree and delegates to bind. bind
 * returns a binding holding both views, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsRecyclerView;
import com.zalvono.projectkailash.widget.InsetsToolbar;

public final class ActivityPhotoBackupChooseSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetsRecyclerView recyclerView;

  @NonNull
  public final InsetsToolbar toolbar;

  private ActivityPhotoBackupChooseSourceBinding(@NonNull LinearLayout rootView,
      @NonNull InsetsRecyclerView recyclerView, @NonNull InsetsToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBackupChooseSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and unattached, so the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBackupChooseSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned for bind; addView below
    // attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_backup_choose_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBackupChooseSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler_view is checked before toolbar, so when both are missing only recycler_view is
      // named in the exception.
      id = R.id.recycler_view;
      InsetsRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast after both lookups have
      // succeeded.
      return new ActivityPhotoBackupChooseSourceBinding((LinearLayout) rootView, recyclerView,
          toolbar);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
