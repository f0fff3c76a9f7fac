/*
 * Connects the views of the item_photo_request layout to typed fields, so callers can reach them
 * without looking them up. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by ID, in a fixed order, and builds the holder through the
 * private constructor. bind can also be called on its own for a tree inflated elsewhere, such as a
 * recycled row. The fields are final and set once, so each holder stays tied to the one tree it
 * was built from.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ItemPhotoRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind fills it by casting the layout root itself rather
   * than by searching for a child.
   */
  @NonNull
  public final ConstraintLayout albumItemContainer;

  @NonNull
  public final ImageView btDelete;

  @NonNull
  public final ImageView btShare;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView errorReason;

  @NonNull
  public final ImageView indicatorDate;

  @NonNull
  public final ImageView indicatorError;

  @NonNull
  public final TextView subject;

  private ItemPhotoRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout albumItemContainer, @NonNull ImageView btDelete,
      @NonNull ImageView btShare, @NonNull TextView date, @NonNull TextView errorReason,
      @NonNull ImageView indicatorDate, @NonNull ImageView indicatorError,
      @NonNull TextView subject) {
    this.rootView = rootView;
    this.albumItemContainer = albumItemContainer;
    this.btDelete = btDelete;
    this.btShare = btShare;
    this.date = date;
    this.errorReason = errorReason;
    this.indicatorDate = indicatorDate;
    this.indicatorError = indicatorError;
    this.subject = subject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. Without a parent container, the inflater has
   * nothing to build layout params for the root from.
   */
  @NonNull
  public static ItemPhotoRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent still lets the
    // inflater build fitting layout params for the root, while adding the view is left to the step
    // below. With attachToRoot true, the inflater would return the parent rather than the item
    // root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_photo_request, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoRequestBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. id always holds the ID
    // currently being looked up, so after a break it names the first missing view. For example, if
    // bt_delete is found but bt_share is not, the message names bt_share and the later lookups
    // never run.
    missingId: {
      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      ConstraintLayout albumItemContainer = (ConstraintLayout) rootView;

      id = R.id.bt_delete;
      ImageView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_share;
      ImageView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.error_reason;
      TextView errorReason = ViewBindings.findChildViewById(rootView, id);
      if (errorReason == null) {
        break missingId;
      }

      id = R.id.indicator_date;
      ImageView indicatorDate = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDate == null) {
        break missingId;
      }

      id = R.id.indicator_error;
      ImageView indicatorError = ViewBindings.findChildViewById(rootView, id);
      if (indicatorError == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      return new ItemPhotoRequestBinding((ConstraintLayout) rootView, albumItemContainer, btDelete,
          btShare, date, errorReason, indicatorDate, indicatorError, subject);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
