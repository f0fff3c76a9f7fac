/*
 * Binds the mtrl_layout_snackbar_include layout, whose root is a Material SnackbarContentLayout
 * holding a ProgressBar, a Button and a TextView. Both inflate overloads end in bind, which finds
 * the children in the order progress, snackbar_action, snackbar_text. It throws a
 * NullPointerException naming the first one absent. The fields are final and set once, so a
 * binding always refers to the views of one inflated root.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.zalvono.projectkailash.R;

public final class MtrlLayoutSnackbarIncludeBinding implements ViewBinding {
  /**
   * getRoot returns this SnackbarContentLayout as its own type; bind's cast fails with
   * ClassCastException if the layout root is anything else.
   */
  @NonNull
  private final SnackbarContentLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button snackbarAction;

  @NonNull
  public final TextView snackbarText;

  private MtrlLayoutSnackbarIncludeBinding(@NonNull SnackbarContentLayout rootView,
      @NonNull ProgressBar progress, @NonNull Button snackbarAction,
      @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.progress = progress;
    this.snackbarAction = snackbarAction;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public SnackbarContentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtrlLayoutSnackbarIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtrlLayoutSnackbarIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies LayoutParams; attaching, when
    // asked for, happens in the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mtrl_layout_snackbar_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtrlLayoutSnackbarIncludeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // progress is looked up first, so a layout lacking both progress and snackbar_text is
      // reported as missing progress.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.snackbar_action;
      Button snackbarAction = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAction == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      return new MtrlLayoutSnackbarIncludeBinding((SnackbarContentLayout) rootView, progress,
          snackbarAction, snackbarText);
    }
    // The reported name comes from the ID held at the break, such as one ending in
    // id/snackbar_action when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
