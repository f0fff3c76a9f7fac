/*
 * Wraps the action_upload_large layout, whose FrameLayout root has no child views exposed, so
 * getRoot is the only view this binding offers. inflate creates the view and passes it to bind.
 * bind checks only that the root is non-null before casting it.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvono.projectkailash.R;

public final class ActionUploadLargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActionUploadLargeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionUploadLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionUploadLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to size the root's layout params. Attachment is the addView call below,
    // which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.action_upload_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionUploadLargeBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure bind can report itself is a null rootView.
    // Here that becomes an explicit NullPointerException instead of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new ActionUploadLargeBinding((FrameLayout) rootView);
  }
}
