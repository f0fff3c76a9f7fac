/*
 * Holds typed references to the settings screen's root and its two frame containers, so callers
 * need not look them up again. Both inflate overloads create the view tree from the layout and
 * pass it to bind. bind looks up each required child by id in a fixed order, and builds the
 * binding only if every lookup succeeds.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * Binding for fragment_settings: the side menu window beside the content container.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout settingsContentContainer;

  @NonNull
  public final FrameLayout settingsSideMenuWindow;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout settingsContentContainer, @NonNull FrameLayout settingsSideMenuWindow) {
    this.rootView = rootView;
    this.settingsContentContainer = settingsContentContainer;
    this.settingsSideMenuWindow = settingsSideMenuWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    // id is set again before each lookup, so when a break runs it still holds the id that failed.
    // For example, a missing settings_side_menu_window gives a message ending in that id's name,
    // in package:id/entry form.
    missingId: {
      id = R.id.settings_content_container;
      // findChildViewById searches only inside the root's children, so a root that is not a
      // ViewGroup makes this lookup return null.
      FrameLayout settingsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContentContainer == null) {
        break missingId;
      }

      id = R.id.settings_side_menu_window;
      FrameLayout settingsSideMenuWindow = ViewBindings.findChildViewById(rootView, id);
      if (settingsSideMenuWindow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything other than a
      // LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, settingsContentContainer,
          settingsSideMenuWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
