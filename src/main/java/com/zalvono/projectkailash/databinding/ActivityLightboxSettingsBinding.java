/*
 * Builds a typed holder for the views of the activity_lightbox_settings layout, either by
 * inflating that layout or by binding a tree that is already inflated. Both inflate overloads end
 * in bind, which looks up each required id beneath the root. If every view is found, bind passes
 * them all to the private constructor; otherwise it throws, naming the first id it could not find.
 * The resulting object only stores references and does not change the views. Its fields cover an
 * app bar, a toolbar, a scroll view, a shuffle switch and its container, a SuperRadioGroup, and
 * six setting rows, each with a radio button, a container and a title.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsScrollView;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.SuperRadioGroup;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class ActivityLightboxSettingsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final InsetsScrollView backupSettingsView;

  @NonNull
  public final SwitchCompat enableShuffleSwitch;

  /**
   * The six setting groups 2s, 5s, 10s, 20s, 30s and 60s each contribute three fields: a
   * RadioButton, a LinearLayout container and a TextView title. They are declared in name order,
   * which puts 10s and 20s before 2s.
   */
  @NonNull
  public final RadioButton setting10s;

  @NonNull
  public final LinearLayout setting10sContainer;

  @NonNull
  public final TextView setting10sTitle;

  @NonNull
  public final RadioButton setting20s;

  @NonNull
  public final LinearLayout setting20sContainer;

  @NonNull
  public final TextView setting20sTitle;

  @NonNull
  public final RadioButton setting2s;

  @NonNull
  public final LinearLayout setting2sContainer;

  @NonNull
  public final TextView setting2sTitle;

  @NonNull
  public final RadioButton setting30s;

  @NonNull
  public final LinearLayout setting30sContainer;

  @NonNull
  public final TextView setting30sTitle;

  @NonNull
  public final RadioButton setting5s;

  @NonNull
  public final LinearLayout setting5sContainer;

  @NonNull
  public final TextView setting5sTitle;

  @NonNull
  public final RadioButton setting60s;

  @NonNull
  public final LinearLayout setting60sContainer;

  @NonNull
  public final TextView setting60sTitle;

  @NonNull
  public final LinearLayout shuffleContainer;

  /**
   * Found by its own id, like the radio buttons; bind looks each one up separately and does not
   * connect them to this group.
   */
  @NonNull
  public final SuperRadioGroup speedSettings;

  @NonNull
  public final InsetsToolbar toolbar;

  /**
   * Only bind calls this, and the argument order must match that call exactly. Many neighbouring
   * parameters share a type, such as the six TextView titles, so a swapped pair would still
   * compile but would bind fields to the wrong views.
   */
  private ActivityLightboxSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull InsetsScrollView backupSettingsView,
      @NonNull SwitchCompat enableShuffleSwitch, @NonNull RadioButton setting10s,
      @NonNull LinearLayout setting10sContainer, @NonNull TextView setting10sTitle,
      @NonNull RadioButton setting20s, @NonNull LinearLayout setting20sContainer,
      @NonNull TextView setting20sTitle, @NonNull RadioButton setting2s,
      @NonNull LinearLayout setting2sContainer, @NonNull TextView setting2sTitle,
      @NonNull RadioButton setting30s, @NonNull LinearLayout setting30sContainer,
      @NonNull TextView setting30sTitle, @NonNull RadioButton setting5s,
      @NonNull LinearLayout setting5sContainer, @NonNull TextView setting5sTitle,
      @NonNull RadioButton setting60s, @NonNull LinearLayout setting60sContainer,
      @NonNull TextView setting60sTitle, @NonNull LinearLayout shuffleContainer,
      @NonNull SuperRadioGroup speedSettings, @NonNull InsetsToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backupSettingsView = backupSettingsView;
    this.enableShuffleSwitch = enableShuffleSwitch;
    this.setting10s = setting10s;
    this.setting10sContainer = setting10sContainer;
    this.setting10sTitle = setting10sTitle;
    this.setting20s = setting20s;
    this.setting20sContainer = setting20sContainer;
    this.setting20sTitle = setting20sTitle;
    this.setting2s = setting2s;
    this.setting2sContainer = setting2sContainer;
    this.setting2sTitle = setting2sTitle;
    this.setting30s = setting30s;
    this.setting30sContainer = setting30sContainer;
    this.setting30sTitle = setting30sTitle;
    this.setting5s = setting5s;
    this.setting5sContainer = setting5sContainer;
    this.setting5sTitle = setting5sTitle;
    this.setting60s = setting60s;
    this.setting60sContainer = setting60sContainer;
    this.setting60sTitle = setting60sTitle;
    this.shuffleContainer = shuffleContainer;
    this.speedSettings = speedSettings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityLightboxSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightboxSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent without adding it, and the inflater returns the layout's own root rather
    // than parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_lightbox_settings, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 24 required ids and whose own type is LinearLayout. A
   * view of another type passes every lookup but fails the cast at the end with
   * ClassCastException.
   */
  @NonNull
  public static ActivityLightboxSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in field order and stop at the first failure, so only one id is ever reported:
    // if setting_10s and toolbar are both absent, the message names setting_10s because it is
    // checked first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backup_settings_view;
      InsetsScrollView backupSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (backupSettingsView == null) {
        break missingId;
      }

      id = R.id.enable_shuffle_switch;
      SwitchCompat enableShuffleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableShuffleSwitch == null) {
        break missingId;
      }

      id = R.id.setting_10s;
      RadioButton setting10s = ViewBindings.findChildViewById(rootView, id);
      if (setting10s == null) {
        break missingId;
      }

      id = R.id.setting_10s_container;
      LinearLayout setting10sContainer = ViewBindings.findChildViewById(rootView, id);
      if (setting10sContainer == null) {
        break missingId;
      }

      id = R.id.setting_10s_title;
      TextView setting10sTitle = ViewBindings.findChildViewById(rootView, id);
      if (setting10sTitle == null) {
        break missingId;
      }

      id = R.id.setting_20s;
      RadioButton setting20s = ViewBindings.findChildViewById(rootView, id);
      if (setting20s == null) {
        break missingId;
      }

      id = R.id.setting_20s_container;
      LinearLayout setting20sContainer = ViewBindings.findChildViewById(rootView, id);
      if (setting20sContainer == null) {
        break missingId;
      }

      id = R.id.setting_20s_title;
      TextView setting20sTitle = ViewBindings.findChildViewById(rootView, id);
      if (setting20sTitle == null) {
        break missingId;
      }

      id = R.id.setting_2s;
      RadioButton setting2s = ViewBindings.findChildViewById(rootView, id);
      if (setting2s == null) {
        break missingId;
      }

      id = R.id.setting_2s_container;
      LinearLayout setting2sContainer = ViewBindings.findChildViewById(rootView, id);
      if (setting2sContainer == null) {
        break missingId;
      }

      id = R.id.setting_2s_title;
      TextView setting2sTitle = ViewBindings.findChildViewById(rootView, id);
      if (setting2sTitle == null) {
        break missingId;
      }

      id = R.id.setting_30s;
      RadioButton setting30s = ViewBindings.findChildViewById(rootView, id);
      if (setting30s == null) {
        break missingId;
      }

      id = R.id.setting_30s_container;
      LinearLayout setting30sContainer = ViewBindings.findChildViewById(rootView, id);
      if (setting30sContainer == null) {
        break missingId;
      }

      id = R.id.setting_30s_title;
      TextView setting30sTitle = ViewBindings.findChildViewById(rootView, id);
      if (setting30sTitle == null) {
        break missingId;
      }

      id = R.id.setting_5s;
      RadioButton setting5s = ViewBindings.findChildViewById(rootView, id);
      if (setting5s == null) {
        break missingId;
      }

      id = R.id.setting_5s_container;
      LinearLayout setting5sContainer = ViewBindings.findChildViewById(rootView, id);
      if (setting5sContainer == null) {
        break missingId;
      }

      id = R.id.setting_5s_title;
      TextView setting5sTitle = ViewBindings.findChildViewById(rootView, id);
      if (setting5sTitle == null) {
        break missingId;
      }

      id = R.id.setting_60s;
      RadioButton setting60s = ViewBindings.findChildViewById(rootView, id);
      if (setting60s == null) {
        break missingId;
      }

      id = R.id.setting_60s_container;
      LinearLayout setting60sContainer = ViewBindings.findChildViewById(rootView, id);
      if (setting60sContainer == null) {
        break missingId;
      }

      id = R.id.setting_60s_title;
      TextView setting60sTitle = ViewBindings.findChildViewById(rootView, id);
      if (setting60sTitle == null) {
        break missingId;
      }

      id = R.id.shuffle_container;
      LinearLayout shuffleContainer = ViewBindings.findChildViewById(rootView, id);
      if (shuffleContainer == null) {
        break missingId;
      }

      id = R.id.speed_settings;
      SuperRadioGroup speedSettings = ViewBindings.findChildViewById(rootView, id);
      if (speedSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned a view; the cast of rootView is the first point
      // where its type is checked.
      return new ActivityLightboxSettingsBinding((LinearLayout) rootView, appBarLayout,
          backupSettingsView, enableShuffleSwitch, setting10s, setting10sContainer, setting10sTitle,
          setting20s, setting20sContainer, setting20sTitle, setting2s, setting2sContainer,
          setting2sTitle, setting30s, setting30sContainer, setting30sTitle, setting5s,
          setting5sContainer, setting5sTitle, setting60s, setting60sContainer, setting60sTitle,
          shuffleContainer, speedSettings, toolbar);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName turns
    // that int into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
