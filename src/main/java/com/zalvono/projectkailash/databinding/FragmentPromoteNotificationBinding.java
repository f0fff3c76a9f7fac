/*
 * Binds R.layout.fragment_promote_notification, whose root is a LinearLayout with no descendant
 * views exposed, so the binding carries only that root. inflate creates the tree and bind wraps
 * it; with no ids looked up, bind never reports a missing view.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvono.projectkailash.R;

public final class FragmentPromoteNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPromoteNotificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoteNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoteNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_promote_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoteNotificationBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null to LinearLayout succeeds in Java, so
    // without this check a binding with a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPromoteNotificationBinding((LinearLayout) rootView);
  }
}
