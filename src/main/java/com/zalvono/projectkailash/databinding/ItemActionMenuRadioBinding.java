/*
 * Exposes the item_action_menu_radio layout's check-mark image and title text as typed fields over
 * a LinearLayout root. Callers either inflate through one of the two overloads, both of which end
 * in bind, or call bind on an existing root. bind finds radio_btn_checked and then title. It
 * throws a NullPointerException naming whichever is missing first.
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

public final class ItemActionMenuRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding keeps no checked state; showing or hiding this image is left to whatever holds the
   * binding.
   */
  @NonNull
  public final ImageView radioBtnChecked;

  @NonNull
  public final TextView title;

  private ItemActionMenuRadioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView radioBtnChecked, @NonNull TextView title) {
    this.rootView = rootView;
    this.radioBtnChecked = radioBtnChecked;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionMenuRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionMenuRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always gets the item root. Attaching is done by hand below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_action_menu_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionMenuRadioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.radio_btn_checked;
      // If radio_btn_checked is missing, the block exits before title is looked up, so the message
      // names radio_btn_checked even when title is absent too.
      ImageView radioBtnChecked = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnChecked == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout, and runs only
      // after both lookups succeeded.
      return new ItemActionMenuRadioBinding((LinearLayout) rootView, radioBtnChecked, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
