/*
 * Binds the activity_operation layout, which exposes no child views. bind only rejects a null root
 * and casts it to ConstraintLayout, so the object serves just to inflate the layout and hand back
 * its root.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvono.projectkailash.R;

public final class ActivityOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityOperationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationBinding bind(@NonNull View rootView) {
    // Needed because no lookup runs here to catch null; a null root throws NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout throws ClassCastException.
    return new ActivityOperationBinding((ConstraintLayout) rootView);
  }
}
