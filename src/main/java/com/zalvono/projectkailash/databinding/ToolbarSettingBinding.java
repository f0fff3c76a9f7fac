/*
 * Binds the toolbar_setting layout, whose root is an InsetsToolbar; bind performs no child lookups
 * and exposes that root again as toolbar.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsToolbar;

public final class ToolbarSettingBinding implements ViewBinding {
  @NonNull
  private final InsetsToolbar rootView;

  @NonNull
  public final InsetsToolbar toolbar;

  private ToolbarSettingBinding(@NonNull InsetsToolbar rootView, @NonNull InsetsToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public InsetsToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only contributes layout params; attachment follows when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSettingBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so the null check is done
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an InsetsToolbar fails this cast with ClassCastException.
    InsetsToolbar toolbar = (InsetsToolbar) rootView;

    return new ToolbarSettingBinding((InsetsToolbar) rootView, toolbar);
  }
}
