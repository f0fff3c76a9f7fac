/*
 * Gives typed access to the views of the fragment_settings_play_content_over_http layout, so
 * callers need no id lookups of their own. Both inflate overloads create the view tree and then
 * call bind. Callers can also call bind directly on a root they inflated themselves. bind looks up
 * six children in a fixed order and builds the binding only when every one is found. If any is
 * missing, it throws a NullPointerException naming the first id it could not find.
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

public final class FragmentSettingsPlayContentOverHttpBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out only by getRoot, which returns it with its
   * concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout radioBtnOff;

  /**
   * The binding only holds this image; it never changes its visibility or any checked state
   * itself.
   */
  @NonNull
  public final ImageView radioBtnOffChecked;

  @NonNull
  public final FrameLayout radioBtnOn;

  @NonNull
  public final ImageView radioBtnOnChecked;

  @NonNull
  public final TextView title;

  private FragmentSettingsPlayContentOverHttpBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSettingsPlayContentOverHttpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, so its layout
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPlayContentOverHttpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root rather than the parent,
    // and parent only supplies layout parameters. The view is added by hand below, only when
    // asked. Passing attachToParent true with a null parent fails with a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_settings_play_content_over_http, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPlayContentOverHttpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.description;
      // findChildViewById searches below rootView. The lookup order decides which id the error
      // reports: if both description and title are missing, the message names description, because
      // it is checked first.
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

      // Reached only when all six lookups found their views. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new FragmentSettingsPlayContentOverHttpBinding((ConstraintLayout) rootView,
          description, radioBtnOff, radioBtnOffChecked, radioBtnOn, radioBtnOnChecked, title);
    }
    // Turns the numeric id left in id into its full package:type/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
