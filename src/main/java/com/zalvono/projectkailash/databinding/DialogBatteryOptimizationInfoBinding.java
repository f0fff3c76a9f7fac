/*
 * Wraps the root LinearLayout of the dialog_battery_optimization_info layout, which exposes no
 * child views here. Both inflate overloads end in bind, which only checks for null and casts the
 * root.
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

public final class DialogBatteryOptimizationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogBatteryOptimizationInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatteryOptimizationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatteryOptimizationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand afterwards, so bind receives the
    // layout's own root rather than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.dialog_battery_optimization_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatteryOptimizationInfoBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView"; a root that is not a LinearLayout
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogBatteryOptimizationInfoBinding((LinearLayout) rootView);
  }
}
