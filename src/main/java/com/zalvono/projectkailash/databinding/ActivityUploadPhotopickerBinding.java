/*
 * Gives typed access to the views of the upload photo picker layout. The inflate methods build the
 * view tree and pass its root to bind, which looks up each required child, wraps the loading panel
 * in its own nested binding and builds the instance. If any child is missing, bind throws instead
 * of returning a partly filled object. Fields are final and set only in the private constructor,
 * so bind is the only way to get an instance.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsRecyclerView;
import com.zalvono.projectkailash.widget.InsetsToolbar;

public final class ActivityUploadPhotopickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the view found under the loading panel id, not the raw view.
   */
  @NonNull
  public final ItemLoadingPanelBinding loadingPanel;

  @NonNull
  public final InsetsRecyclerView photoRecyclerView;

  @NonNull
  public final ImageView spinnerArrow;

  @NonNull
  public final Spinner uploadSpinner;

  @NonNull
  public final InsetsToolbar uploadToolbar;

  private ActivityUploadPhotopickerBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLoadingPanelBinding loadingPanel,
      @NonNull InsetsRecyclerView photoRecyclerView, @NonNull ImageView spinnerArrow,
      @NonNull Spinner uploadSpinner, @NonNull InsetsToolbar uploadToolbar) {
    this.rootView = rootView;
    this.loadingPanel = loadingPanel;
    this.photoRecyclerView = photoRecyclerView;
    this.spinnerArrow = spinnerArrow;
    this.uploadSpinner = uploadSpinner;
    this.uploadToolbar = uploadToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPhotopickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadPhotopickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so parent only supplies layout params. Attaching
    // happens below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_upload_photopicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPhotopickerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.loading_panel;
      View loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so anything it throws surfaces before those
      // ids are checked.
      ItemLoadingPanelBinding binding_loadingPanel = ItemLoadingPanelBinding.bind(loadingPanel);

      id = R.id.photo_recyclerView;
      InsetsRecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.spinner_arrow;
      ImageView spinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrow == null) {
        break missingId;
      }

      id = R.id.upload_spinner;
      Spinner uploadSpinner = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpinner == null) {
        break missingId;
      }

      id = R.id.upload_toolbar;
      InsetsToolbar uploadToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uploadToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityUploadPhotopickerBinding((LinearLayout) rootView, binding_loadingPanel,
          photoRecyclerView, spinnerArrow, uploadSpinner, uploadToolbar);
    }
    // getResourceName maps the numeric id back to its resource name so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
