/*
 * Binds the dialog_merge_people layout, a LinearLayout root holding an InsetsToolbar, a
 * description TextView, a name field made of a TextInputLayout and a ClearableEditText, a
 * RecyclerView, and cancel and merge TextViews. inflate creates the tree, optionally attaches it,
 * and passes the root to bind, which requires seven children in declaration order. The first child
 * not found stops the search and is named in a NullPointerException, so a returned binding always
 * holds seven non-null views.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.ClearableEditText;
import com.zalvono.projectkailash.widget.InsetsToolbar;

public final class DialogMergePeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView mergeButton;

  @NonNull
  public final ClearableEditText mergeName;

  @NonNull
  public final TextInputLayout mergeNameTextInputLayout;

  @NonNull
  public final RecyclerView peopleRecyclerview;

  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  private DialogMergePeopleBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView mergeButton, @NonNull ClearableEditText mergeName,
      @NonNull TextInputLayout mergeNameTextInputLayout,
      @NonNull RecyclerView peopleRecyclerview, @NonNull InsetsToolbar toolbar,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.mergeButton = mergeButton;
    this.mergeName = mergeName;
    this.mergeNameTextInputLayout = mergeNameTextInputLayout;
    this.peopleRecyclerview = peopleRecyclerview;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMergePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMergePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_merge_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMergePeopleBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups fixes which id is reported; a different order would change the reported
    // view when more than one is missing, not the success case.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.merge_button;
      TextView mergeButton = ViewBindings.findChildViewById(rootView, id);
      if (mergeButton == null) {
        break missingId;
      }

      // merge_name and merge_name_text_input_layout are looked up separately; each search covers
      // every view under the root, so nesting one inside the other does not matter here.
      id = R.id.merge_name;
      ClearableEditText mergeName = ViewBindings.findChildViewById(rootView, id);
      if (mergeName == null) {
        break missingId;
      }

      id = R.id.merge_name_text_input_layout;
      TextInputLayout mergeNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mergeNameTextInputLayout == null) {
        break missingId;
      }

      // Binding only finds the RecyclerView; the shown code sets no adapter or layout manager on
      // it.
      id = R.id.people_recyclerview;
      RecyclerView peopleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (peopleRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Arguments must match the private constructor's parameter order; several share type
      // TextView, so swapping cancelButton and mergeButton would still compile but wire them the
      // wrong way.
      return new DialogMergePeopleBinding((LinearLayout) rootView, cancelButton, mergeButton,
          mergeName, mergeNameTextInputLayout, peopleRecyclerview, toolbar, tvDescription);
    }
    // For example, if toolbar is missing, the five earlier lookups succeed, id is R.id.toolbar,
    // and tv_description is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
