/*
 * Binds the two-button confirmation dialog: title, message, and the negative and positive buttons.
 * inflate reads fragment_positive_negative_dialog and delegates to bind. bind resolves
 * btn_negative, btn_positive, message and title in that order and throws for the first one absent.
 * The holder is built only when all four are found.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * Binding for fragment_positive_negative_dialog: title, message and two buttons.
 */
public final class FragmentPositiveNegativeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Private: instances exist only after bind has found every view.
   */
  private FragmentPositiveNegativeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositiveNegativeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositiveNegativeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_positive_negative_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositiveNegativeDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    // Example: if only btn_positive and title are missing, the block breaks at btn_positive and
    // that name is reported; title is never tried.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unchecked cast to LinearLayout; a different root type throws ClassCastException.
      return new FragmentPositiveNegativeDialogBinding((LinearLayout) rootView, btnNegative,
          btnPositive, message, title);
    }
    // id names the failed lookup, and getResourceName maps it to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
