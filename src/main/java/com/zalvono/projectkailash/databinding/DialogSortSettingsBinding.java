/*
 * Binds the dialog_sort_settings layout to typed fields: a LinearLayout root, cancel and save
 * TextViews, a description TextView, a FrameLayout container, an ascending and a descending
 * RadioButton, their RadioGroup, and an InsetsToolbar. The inflate overloads create the view tree
 * and pass it to bind, which looks up all eight required views in a fixed order and builds the
 * object only when none is missing. The sort-by container is exposed only as a FrameLayout, so its
 * contents are not resolved by this class.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsToolbar;

public final class DialogSortSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView defaultSortingDesc;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final FrameLayout sortByRadioGroupContainer;

  @NonNull
  public final RadioButton sortDirectionAscending;

  @NonNull
  public final RadioButton sortDirectionDescending;

  @NonNull
  public final RadioGroup sortDirectionGroup;

  @NonNull
  public final InsetsToolbar toolbar;

  /**
   * Every argument is non-null by the time bind reaches this call, which is the only caller.
   */
  private DialogSortSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView defaultSortingDesc,
      @NonNull TextView saveButton, @NonNull FrameLayout sortByRadioGroupContainer,
      @NonNull RadioButton sortDirectionAscending, @NonNull RadioButton sortDirectionDescending,
      @NonNull RadioGroup sortDirectionGroup, @NonNull InsetsToolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.defaultSortingDesc = defaultSortingDesc;
    this.saveButton = saveButton;
    this.sortByRadioGroupContainer = sortByRadioGroupContainer;
    this.sortDirectionAscending = sortDirectionAscending;
    this.sortDirectionDescending = sortDirectionDescending;
    this.sortDirectionGroup = sortDirectionGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root's layout params can be resolved against it, even though
    // attaching happens separately.
    View root = inflater.inflate(R.layout.dialog_sort_settings, parent, false);
    // Attaching here rather than through the inflater keeps root as the inflated view; inflate
    // with attach set to true would return the parent instead, and bind would then search the
    // wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up required view, reported if it is missing.
    int id;
    // On each null result the break leaves id pointing at the view just looked up and skips every
    // later lookup. If save_button is missing, id holds R.id.save_button when the block exits, and
    // sort_by_radio_group_container is never searched.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.default_sorting_desc;
      TextView defaultSortingDesc = ViewBindings.findChildViewById(rootView, id);
      if (defaultSortingDesc == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sort_by_radio_group_container;
      FrameLayout sortByRadioGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortByRadioGroupContainer == null) {
        break missingId;
      }

      // The two direction buttons are looked up from the root like any other view, so bind does
      // not check that they sit inside sortDirectionGroup.
      id = R.id.sort_direction_ascending;
      RadioButton sortDirectionAscending = ViewBindings.findChildViewById(rootView, id);
      if (sortDirectionAscending == null) {
        break missingId;
      }

      id = R.id.sort_direction_descending;
      RadioButton sortDirectionDescending = ViewBindings.findChildViewById(rootView, id);
      if (sortDirectionDescending == null) {
        break missingId;
      }

      id = R.id.sort_direction_group;
      RadioGroup sortDirectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortDirectionGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new DialogSortSettingsBinding((LinearLayout) rootView, cancelButton,
          defaultSortingDesc, saveButton, sortByRadioGroupContainer, sortDirectionAscending,
          sortDirectionDescending, sortDirectionGroup, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than returning null, so callers never receive a
    // partly bound dialog; a missing save button gives a message ending in :id/save_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
