/*
 * Holds typed references to the fragment_settings_playback_quality layout: three FrameLayout
 * options, three check-mark images and a title. Both inflate overloads end in bind, and bind can
 * also be called on a root inflated elsewhere. bind finds the seven children in a fixed order and
 * only then constructs the binding. Otherwise it throws a NullPointerException naming the first id
 * it could not find. The binding keeps no selection state; it only exposes the views.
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

public final class FragmentSettingsPlaybackQualityBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is final, is set once in the constructor, and is non-null whenever bind
   * returns.
   */
  @NonNull
  public final FrameLayout radioBtnAuto;

  @NonNull
  public final ImageView radioBtnAutoChecked;

  @NonNull
  public final ImageView radioBtnQualityChecked;

  @NonNull
  public final FrameLayout radioBtnQualityFirst;

  @NonNull
  public final ImageView radioBtnSpeedChecked;

  @NonNull
  public final FrameLayout radioBtnSpeedFirst;

  @NonNull
  public final TextView title;

  /**
   * Arguments come in the same order bind looks the views up, which is alphabetical by field name.
   * A new view must go in at the matching position in both the signature and the call in bind.
   */
  private FragmentSettingsPlaybackQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout radioBtnAuto, @NonNull ImageView radioBtnAutoChecked,
      @NonNull ImageView radioBtnQualityChecked, @NonNull FrameLayout radioBtnQualityFirst,
      @NonNull ImageView radioBtnSpeedChecked, @NonNull FrameLayout radioBtnSpeedFirst,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.radioBtnAuto = radioBtnAuto;
    this.radioBtnAutoChecked = radioBtnAutoChecked;
    this.radioBtnQualityChecked = radioBtnQualityChecked;
    this.radioBtnQualityFirst = radioBtnQualityFirst;
    this.radioBtnSpeedChecked = radioBtnSpeedChecked;
    this.radioBtnSpeedFirst = radioBtnSpeedFirst;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPlaybackQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPlaybackQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the inflated root itself. Attaching
    // happens below, only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_playback_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPlaybackQualityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.radio_btn_auto;
      // If radio_btn_auto is found but radio_btn_auto_checked is not, id still holds the second id
      // when the block is left. The message then names radio_btn_auto_checked, and none of the
      // later ids are checked.
      FrameLayout radioBtnAuto = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAuto == null) {
        break missingId;
      }

      id = R.id.radio_btn_auto_checked;
      ImageView radioBtnAutoChecked = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAutoChecked == null) {
        break missingId;
      }

      id = R.id.radio_btn_quality_checked;
      ImageView radioBtnQualityChecked = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnQualityChecked == null) {
        break missingId;
      }

      id = R.id.radio_btn_quality_first;
      FrameLayout radioBtnQualityFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnQualityFirst == null) {
        break missingId;
      }

      id = R.id.radio_btn_speed_checked;
      ImageView radioBtnSpeedChecked = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnSpeedChecked == null) {
        break missingId;
      }

      id = R.id.radio_btn_speed_first;
      FrameLayout radioBtnSpeedFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnSpeedFirst == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every local is non-null here. The cast fails with ClassCastException for a root that is
      // not a ConstraintLayout.
      return new FragmentSettingsPlaybackQualityBinding((ConstraintLayout) rootView, radioBtnAuto,
          radioBtnAutoChecked, radioBtnQualityChecked, radioBtnQualityFirst, radioBtnSpeedChecked,
          radioBtnSpeedFirst, title);
    }
    // getResourceName gives the package:type/name form of whichever id stopped the walk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
