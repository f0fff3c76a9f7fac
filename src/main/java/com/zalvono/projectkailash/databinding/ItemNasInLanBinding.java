/*
 * Binds one row for a server found on the local network: its location and name TextViews inside a
 * LinearLayout root. The inflate overloads build the row and bind finds the two children by id,
 * location first. The first missing one ends bind with an exception naming it.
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

/**
 * Binding for item_nas_in_lan: the name and address of a server found in the local network.
 */
public final class ItemNasInLanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the location text; the binding leaves its content to the caller.
   */
  @NonNull
  public final TextView dsLocation;

  @NonNull
  public final TextView dsName;

  private ItemNasInLanBinding(@NonNull LinearLayout rootView, @NonNull TextView dsLocation,
      @NonNull TextView dsName) {
    this.rootView = rootView;
    this.dsLocation = dsLocation;
    this.dsName = dsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNasInLanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNasInLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nas_in_lan, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNasInLanBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    missingId: {
      // Checked first, so a row missing both ids reports ds_location.
      id = R.id.ds_location;
      TextView dsLocation = ViewBindings.findChildViewById(rootView, id);
      if (dsLocation == null) {
        break missingId;
      }

      id = R.id.ds_name;
      // A child with this id that is not a TextView throws ClassCastException at this assignment.
      TextView dsName = ViewBindings.findChildViewById(rootView, id);
      if (dsName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ItemNasInLanBinding((LinearLayout) rootView, dsLocation, dsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
