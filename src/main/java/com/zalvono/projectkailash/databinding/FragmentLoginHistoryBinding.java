/*
 * Binds the login history layout: a ConstraintLayout root holding a VerticalGridView and a
 * TextView, both looked up by id. inflate produces the tree and passes it to bind, which checks
 * the grid first and then the text view before building the binding.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class FragmentLoginHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView listHistory;

  @NonNull
  public final TextView textViewLogin;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private FragmentLoginHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalGridView listHistory, @NonNull TextView textViewLogin) {
    this.rootView = rootView;
    this.listHistory = listHistory;
    this.textViewLogin = textViewLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With false the inflater returns the layout root, which
    // is then added to parent only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginHistoryBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by its resource name.
    int id;
    // If list_history is absent, the break fires at once and text_view_login is never looked up;
    // id still holds list_history for the message.
    missingId: {
      id = R.id.list_history;
      VerticalGridView listHistory = ViewBindings.findChildViewById(rootView, id);
      if (listHistory == null) {
        break missingId;
      }

      id = R.id.text_view_login;
      TextView textViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogin == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentLoginHistoryBinding((ConstraintLayout) rootView, listHistory,
          textViewLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
