/*
 * Holds typed references to the views of the dialog_set_ratings layout: a LinearLayout root, a
 * cancel TextView, an InsetsToolbar and six TextViews tv_stars_0 through tv_stars_5. Both inflate
 * overloads build the view tree and end in bind, and callers holding an existing tree call bind
 * directly. bind resolves every field once and throws if any view is missing, so a constructed
 * instance never has a null public field.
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
import com.zalvono.projectkailash.widget.InsetsToolbar;

public final class DialogSetRatingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final TextView tvStars0;

  @NonNull
  public final TextView tvStars1;

  @NonNull
  public final TextView tvStars2;

  @NonNull
  public final TextView tvStars3;

  @NonNull
  public final TextView tvStars4;

  @NonNull
  public final TextView tvStars5;

  /**
   * Only bind calls this constructor, and only after each argument has passed its null check.
   */
  private DialogSetRatingsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
                                  @NonNull InsetsToolbar toolbar, @NonNull TextView tvStars0,
                                  @NonNull TextView tvStars1, @NonNull TextView tvStars2,
                                  @NonNull TextView tvStars3, @NonNull TextView tvStars4,
                                  @NonNull TextView tvStars5) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.toolbar = toolbar;
    this.tvStars0 = tvStars0;
    this.tvStars1 = tvStars1;
    this.tvStars2 = tvStars2;
    this.tvStars3 = tvStars3;
    this.tvStars4 = tvStars4;
    this.tvStars5 = tvStars5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and attaching is
    // done explicitly below when requested.
    View root = inflater.inflate(R.layout.dialog_set_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetRatingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up required view, reported if it is missing.
    int id;
    // Each required lookup sets id first and breaks out of this block on null, so the code after
    // the block runs only on failure and reports the first missing view in lookup order. With both
    // toolbar and tv_stars_3 absent, the message names toolbar.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_stars_0;
      TextView tvStars0 = ViewBindings.findChildViewById(rootView, id);
      if (tvStars0 == null) {
        break missingId;
      }

      id = R.id.tv_stars_1;
      TextView tvStars1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStars1 == null) {
        break missingId;
      }

      id = R.id.tv_stars_2;
      TextView tvStars2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStars2 == null) {
        break missingId;
      }

      id = R.id.tv_stars_3;
      TextView tvStars3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStars3 == null) {
        break missingId;
      }

      id = R.id.tv_stars_4;
      TextView tvStars4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStars4 == null) {
        break missingId;
      }

      id = R.id.tv_stars_5;
      TextView tvStars5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStars5 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here rather than a missing-view error.
      return new DialogSetRatingsBinding((LinearLayout) rootView, cancelButton, toolbar, tvStars0,
          tvStars1, tvStars2, tvStars3, tvStars4, tvStars5);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing tv_stars_4
    // gives a message ending in :id/tv_stars_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
