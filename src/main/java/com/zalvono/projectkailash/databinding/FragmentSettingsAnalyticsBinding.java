/*
 * Binds the analytics settings layout: title, description, and two FrameLayout rows for on and
 * off, each paired with an ImageView check mark. inflate reads fragment_settings_analytics and
 * passes the root to bind. bind looks up all six children in field order and throws for the first
 * one missing. The holder only stores the views, so showing or hiding a check mark is left to its
 * callers.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * Binding for fragment_settings_analytics: title, description and the on/off radio rows with
 * their check marks.
 */
public final class FragmentSettingsAnalyticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * The off row; its mark is radioBtnOffChecked, a separate field.
   */
  @NonNull
  public final FrameLayout radioBtnOff;

  @NonNull
  public final ImageView radioBtnOffChecked;

  /**
   * The on row, paired with radioBtnOnChecked.
   */
  @NonNull
  public final FrameLayout radioBtnOn;

  @NonNull
  public final ImageView radioBtnOnChecked;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind creates instances, after all six lookups succeed.
   */
  private FragmentSettingsAnalyticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull FrameLayout radioBtnOff,
      @NonNull ImageView radioBtnOffChecked, @NonNull FrameLayout radioBtnOn,
      @NonNull ImageView radioBtnOnChecked, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.radioBtnOff = radioBtnOff;
    this.radioBtnOffChecked = radioBtnOffChecked;
    this.radioBtnOn = radioBtnOn;
    this.radioBtnOnChecked = radioBtnOnChecked;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAnalyticsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    // Lookups run description, radio_btn_off, radio_btn_off_checked, radio_btn_on,
    // radio_btn_on_checked, then title. If radio_btn_on and title are both gone, the first three
    // succeed, the block breaks at radio_btn_on and that name is reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.radio_btn_off;
      FrameLayout radioBtnOff = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnOff == null) {
        break missingId;
      }

      id = R.id.radio_btn_off_checked;
      ImageView radioBtnOffChecked = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnOffChecked == null) {
        break missingId;
      }

      id = R.id.radio_btn_on;
      FrameLayout radioBtnOn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnOn == null) {
        break missingId;
      }

      id = R.id.radio_btn_on_checked;
      ImageView radioBtnOnChecked = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnOnChecked == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unchecked cast to ConstraintLayout; another root type throws ClassCastException even
      // though every child was found.
      return new FragmentSettingsAnalyticsBinding((ConstraintLayout) rootView, description,
          radioBtnOff, radioBtnOffChecked, radioBtnOn, radioBtnOnChecked, title);
    }
    // id still holds the failed lookup, which getResourceName expands to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
