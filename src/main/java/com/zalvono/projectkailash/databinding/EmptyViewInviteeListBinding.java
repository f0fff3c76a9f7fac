/*
 * Binds the empty_view_invitee_list layout to an add TextView, an EmptyImageView and an optional
 * ConstraintLayout container, keeping the root as a plain View. Both inflate overloads end in
 * bind, which requires the add button and the image and tolerates a missing container. No text
 * view for an empty message is bound, so success depends on two views only.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.EmptyImageView;

public final class EmptyViewInviteeListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final EmptyImageView emptyImage;

  /**
   * Null when the inflated tree has no empty_image_container, because bind stores the lookup
   * result without checking it.
   */
  @Nullable
  public final ConstraintLayout emptyImageContainer;

  private EmptyViewInviteeListBinding(@NonNull View rootView, @NonNull TextView addBtn,
      @NonNull EmptyImageView emptyImage, @Nullable ConstraintLayout emptyImageContainer) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.emptyImage = emptyImage;
    this.emptyImageContainer = emptyImageContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewInviteeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewInviteeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, so root stays the inflated
    // view passed to bind.
    View root = inflater.inflate(R.layout.empty_view_invitee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewInviteeListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up required view, reported if it is missing.
    int id;
    // A null add_btn or empty_image exits this block with id set to that view, and the exception
    // below names it.
    missingId: {
      id = R.id.add_btn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.empty_image;
      EmptyImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // Looked up after both required views and never assigned to id, so its absence cannot
      // trigger the exception.
      ConstraintLayout emptyImageContainer = ViewBindings.findChildViewById(rootView,
          R.id.empty_image_container);

      return new EmptyViewInviteeListBinding(rootView, addBtn, emptyImage, emptyImageContainer);
    }
    // Runs only after a break, so id always holds either R.id.add_btn or R.id.empty_image here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
