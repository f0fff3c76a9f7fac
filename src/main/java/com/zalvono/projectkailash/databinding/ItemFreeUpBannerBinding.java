/*
 * Wraps the item_free_up_banner layout, a LinearLayout with a sorting ImageView and a description
 * TextView. inflate creates the root and passes it to bind. bind finds both children by id and
 * throws if either is missing, so the fields of a constructed instance are never null.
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

public final class ItemFreeUpBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSorting;

  @NonNull
  public final TextView tvDescription;

  private ItemFreeUpBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSorting,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnSorting = btnSorting;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeUpBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeUpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout root; if attachToParent is true the root
    // is then added via addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_free_up_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeUpBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes both failed lookups to one throw, and id records which one failed;
    // btn_sorting is checked first.
    missingId: {
      id = R.id.btn_sorting;
      ImageView btnSorting = ViewBindings.findChildViewById(rootView, id);
      if (btnSorting == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemFreeUpBannerBinding((LinearLayout) rootView, btnSorting, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
