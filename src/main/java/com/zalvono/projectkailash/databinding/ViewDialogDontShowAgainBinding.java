/*
 * Binds a LinearLayout-rooted dialog layout to its single ToggleImageView child, so callers reach
 * it as a typed field. Either inflate overload inflates the layout and hands the root to bind,
 * which looks the child up by ID and throws if it is absent.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class ViewDialogDontShowAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleImageView cbDontShowAgain;

  private ViewDialogDontShowAgainBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleImageView cbDontShowAgain) {
    this.rootView = rootView;
    this.cbDontShowAgain = cbDontShowAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogDontShowAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogDontShowAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sets layout params from parent; the optional
    // addView afterwards requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_dont_show_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogDontShowAgainBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.cb_dont_show_again;
      ToggleImageView cbDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShowAgain == null) {
        break missingId;
      }

      return new ViewDialogDontShowAgainBinding((LinearLayout) rootView, cbDontShowAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
