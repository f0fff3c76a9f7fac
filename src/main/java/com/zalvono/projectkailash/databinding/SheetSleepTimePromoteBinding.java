/*
 * Binds the sheet_sleep_time_promote layout: two TextView buttons, a ToggleImageView, the
 * LinearLayout around it and a TextView for items left, all under a LinearLayout root. The inflate
 * overloads inflate and delegate to bind. bind resolves all five children by id and either builds
 * the binding or throws, naming the first child it could not find.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class SheetSleepTimePromoteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final ToggleImageView cbDontShowAgain;

  @NonNull
  public final LinearLayout dontShowAgainLayout;

  @NonNull
  public final TextView tvItemsLeft;

  private SheetSleepTimePromoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContinue, @NonNull TextView btnNotNow,
      @NonNull ToggleImageView cbDontShowAgain, @NonNull LinearLayout dontShowAgainLayout,
      @NonNull TextView tvItemsLeft) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnNotNow = btnNotNow;
    this.cbDontShowAgain = cbDontShowAgain;
    this.dontShowAgainLayout = dontShowAgainLayout;
    this.tvItemsLeft = tvItemsLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSleepTimePromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSleepTimePromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent shape the root's layout params,
    // while the root stays detached until the optional addView below.
    View root = inflater.inflate(R.layout.sheet_sleep_time_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetSleepTimePromoteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id tracks the current one. If btn_continue and btn_not_now
    // resolve but cb_dont_show_again does not, the break leaves id at cb_dont_show_again, and that
    // name ends up in the exception.
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.cb_dont_show_again;
      ToggleImageView cbDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShowAgain == null) {
        break missingId;
      }

      id = R.id.dont_show_again_layout;
      LinearLayout dontShowAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgainLayout == null) {
        break missingId;
      }

      id = R.id.tv_items_left;
      TextView tvItemsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsLeft == null) {
        break missingId;
      }

      return new SheetSleepTimePromoteBinding((LinearLayout) rootView, btnContinue, btnNotNow,
          cbDontShowAgain, dontShowAgainLayout, tvItemsLeft);
    }
    // Turns the recorded id into a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
