/*
 * Binds the item_rename_person layout to three typed child fields. inflate creates the tree,
 * optionally adds it to a parent, and delegates to bind. bind checks the children in the order
 * bt_check, person_title, thumb_image and reports the first one that is missing. The constructor
 * is private, so holders come only from bind and always have every field set.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;

public final class ItemRenamePersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btCheck;

  @NonNull
  public final TextView personTitle;

  @NonNull
  public final ShapeableImageView thumbImage;

  private ItemRenamePersonBinding(@NonNull LinearLayout rootView, @NonNull ImageView btCheck,
      @NonNull TextView personTitle, @NonNull ShapeableImageView thumbImage) {
    this.rootView = rootView;
    this.btCheck = btCheck;
    this.personTitle = personTitle;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenamePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenamePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rename_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenamePersonBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block, where id still names the view that
    // failed. If both person_title and thumb_image are absent, only person_title is reported.
    missingId: {
      id = R.id.bt_check;
      ImageView btCheck = ViewBindings.findChildViewById(rootView, id);
      if (btCheck == null) {
        break missingId;
      }

      id = R.id.person_title;
      TextView personTitle = ViewBindings.findChildViewById(rootView, id);
      if (personTitle == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      // The result is typed as the Material ShapeableImageView. A view of another type under
      // thumb_image fails with ClassCastException when assigned.
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all three children are found. Any other root
      // type throws ClassCastException.
      return new ItemRenamePersonBinding((LinearLayout) rootView, btCheck, personTitle, thumbImage);
    }
    // The numeric ID becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
