/*
 * Holds the views of the fragment_free_up_preview layout: a start-button text view and a
 * FastScrollRecyclerView under a LinearLayout root. Either inflate overload passes the root to
 * bind. bind looks the two up by id in that order and throws, naming the first that is absent.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView;

/** Binding class for layout {@code fragment_free_up_preview}. */
public final class FragmentFreeUpPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the id btn_start_free_up_space, as a view in fragment_free_up_easy does; each binding
   * resolves it only under its own root.
   */
  @NonNull
  public final TextView btnStartFreeUpSpace;

  @NonNull
  public final FastScrollRecyclerView imageRecyclerView;

  private FragmentFreeUpPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnStartFreeUpSpace, @NonNull FastScrollRecyclerView imageRecyclerView) {
    this.rootView = rootView;
    this.btnStartFreeUpSpace = btnStartFreeUpSpace;
    this.imageRecyclerView = imageRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeUpPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeUpPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView. Otherwise
    // the parent only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_free_up_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeUpPreviewBinding bind(@NonNull View rootView) {
    // If both views are absent, the message names btn_start_free_up_space, because the lookups
    // stop at the first failure.
    int id;
    missingId: {
      id = R.id.btn_start_free_up_space;
      TextView btnStartFreeUpSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnStartFreeUpSpace == null) {
        break missingId;
      }

      id = R.id.image_recycler_view;
      FastScrollRecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after both lookups
      // succeed.
      return new FragmentFreeUpPreviewBinding((LinearLayout) rootView, btnStartFreeUpSpace,
          imageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
