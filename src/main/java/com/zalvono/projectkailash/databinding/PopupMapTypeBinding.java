/*
 * Binds the popup_map_type layout: a LinearLayout root with three parallel option groups named
 * default, satellite and terrain. Each group is made of a LinearLayout button, an ImageView and a
 * TextView. inflate creates the tree, and bind finds all nine children by id in a fixed order. If
 * any is absent, bind throws a NullPointerException naming the first id not found. The public
 * final fields give callers direct access to every view once binding succeeds.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class PopupMapTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The btn fields are LinearLayout containers, not Button widgets. A view with one of these ids
   * that is not a LinearLayout makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnDefault;

  @NonNull
  public final LinearLayout btnSatellite;

  @NonNull
  public final LinearLayout btnTerrain;

  /**
   * The img and tv fields pair with the btn fields only by their name suffix. This class does not
   * record which icon or label sits inside which button.
   */
  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final ImageView imgSatellite;

  @NonNull
  public final ImageView imgTerrain;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final TextView tvTerrain;

  /**
   * The argument order matches the field order and the call in bind. Swapping parameters of the
   * same type, such as the three ImageView ones, would still compile but would silently swap the
   * views.
   */
  private PopupMapTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnDefault,
      @NonNull LinearLayout btnSatellite, @NonNull LinearLayout btnTerrain,
      @NonNull ImageView imgDefault, @NonNull ImageView imgSatellite,
      @NonNull ImageView imgTerrain, @NonNull TextView tvDefault, @NonNull TextView tvSatellite,
      @NonNull TextView tvTerrain) {
    this.rootView = rootView;
    this.btnDefault = btnDefault;
    this.btnSatellite = btnSatellite;
    this.btnTerrain = btnTerrain;
    this.imgDefault = imgDefault;
    this.imgSatellite = imgSatellite;
    this.imgTerrain = imgTerrain;
    this.tvDefault = tvDefault;
    this.tvSatellite = tvSatellite;
    this.tvTerrain = tvTerrain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters during inflation. The optional
    // attach happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMapTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All three buttons are found before any image or label. A layout missing both btn_terrain
      // and img_default therefore reports btn_terrain.
      id = R.id.btn_default;
      LinearLayout btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.btn_satellite;
      LinearLayout btnSatellite = ViewBindings.findChildViewById(rootView, id);
      if (btnSatellite == null) {
        break missingId;
      }

      id = R.id.btn_terrain;
      LinearLayout btnTerrain = ViewBindings.findChildViewById(rootView, id);
      if (btnTerrain == null) {
        break missingId;
      }

      id = R.id.img_default;
      ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.img_satellite;
      ImageView imgSatellite = ViewBindings.findChildViewById(rootView, id);
      if (imgSatellite == null) {
        break missingId;
      }

      id = R.id.img_terrain;
      ImageView imgTerrain = ViewBindings.findChildViewById(rootView, id);
      if (imgTerrain == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_satellite;
      TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tv_terrain;
      TextView tvTerrain = ViewBindings.findChildViewById(rootView, id);
      if (tvTerrain == null) {
        break missingId;
      }

      return new PopupMapTypeBinding((LinearLayout) rootView, btnDefault, btnSatellite, btnTerrain,
          imgDefault, imgSatellite, imgTerrain, tvDefault, tvSatellite, tvTerrain);
    }
    // getResourceName turns the stored int id into its package:type/name string for the message.
    // It would itself throw if the id were unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
