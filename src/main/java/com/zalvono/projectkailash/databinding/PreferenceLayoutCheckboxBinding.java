/*
 * Binds the preference_layout_checkbox layout: a LinearLayout root with a ToggleImageView under
 * the framework checkbox id, plus summary and title TextViews under framework ids. inflate creates
 * the tree, and bind finds the three children in order. If any is absent, bind throws with the
 * name of the first missing id.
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
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class PreferenceLayoutCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although registered under android.R.id.checkbox, this view is a ToggleImageView, not a
   * CheckBox. A plain CheckBox with that id would make bind throw ClassCastException.
   */
  @NonNull
  public final ToggleImageView checkbox;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private PreferenceLayoutCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleImageView checkbox, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceLayoutCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceLayoutCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_layout_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceLayoutCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go checkbox, summary, title. The first null breaks out of the block and leaves its
      // id for the message.
      id = android.R.id.checkbox;
      ToggleImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, and the binding keeps that same
      // view as getRoot.
      return new PreferenceLayoutCheckboxBinding((LinearLayout) rootView, checkbox, summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
