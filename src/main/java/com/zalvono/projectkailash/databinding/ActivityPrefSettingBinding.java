/*
 * Wraps the settings screen layout, R.layout.activity_pref_setting, in a typed holder whose root
 * is a LinearLayout. inflate builds the layout and passes its root to bind. bind looks up the app
 * bar, the content frame, the toolbar and the toolbar title by id, and it throws naming the first
 * one that is absent.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsToolbar;

public final class ActivityPrefSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout settingsContent;

  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so the only way to obtain an instance is bind, which passes it four non-null views.
   */
  private ActivityPrefSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout settingsContent,
      @NonNull InsetsToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.settingsContent = settingsContent;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrefSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrefSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root is returned even when a parent is given. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pref_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrefSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are missing, the error names the one checked
      // first.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.settings_content;
      FrameLayout settingsContent = ViewBindings.findChildViewById(rootView, id);
      if (settingsContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPrefSettingBinding((LinearLayout) rootView, appBarLayout, settingsContent,
          toolbar, toolbarTitle);
    }
    // id still holds the id of the failed lookup. If toolbar_title alone is missing, for example,
    // the message ends with a name of the form package:id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
