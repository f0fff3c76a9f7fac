/*
 * Binds the deletion-settings layout, a LinearLayout root holding a SuperRadioGroup, two
 * RadioButtons and three further LinearLayouts. inflate builds the tree from
 * R.layout.fragment_pref_deletion_settings and passes its root to bind, which looks up six
 * required descendants in a fixed order and constructs the binding only when all are found. The
 * first missing id is reported through a NullPointerException, and the fields are final and set
 * once.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.SuperRadioGroup;

public final class FragmentPrefDeletionSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backupRuleNoteWithoutBackupAll;

  /**
   * Typed as SuperRadioGroup, so the view at R.id.delete_settings must be that class or a
   * subclass; otherwise bind fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final SuperRadioGroup deleteSettings;

  @NonNull
  public final RadioButton rbDisable;

  @NonNull
  public final LinearLayout rbDisableContainer;

  @NonNull
  public final RadioButton rbEnable;

  @NonNull
  public final LinearLayout rbEnableContainer;

  /**
   * Private, so only bind creates instances and each argument has already passed its null check.
   */
  private FragmentPrefDeletionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backupRuleNoteWithoutBackupAll,
      @NonNull SuperRadioGroup deleteSettings, @NonNull RadioButton rbDisable,
      @NonNull LinearLayout rbDisableContainer, @NonNull RadioButton rbEnable,
      @NonNull LinearLayout rbEnableContainer) {
    this.rootView = rootView;
    this.backupRuleNoteWithoutBackupAll = backupRuleNoteWithoutBackupAll;
    this.deleteSettings = deleteSettings;
    this.rbDisable = rbDisable;
    this.rbDisableContainer = rbDisableContainer;
    this.rbEnable = rbEnable;
    this.rbEnableContainer = rbEnableContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrefDeletionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added to it before bind
   * runs, so a lookup failure still leaves the view attached.
   */
  @NonNull
  public static FragmentPrefDeletionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pref_deletion_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrefDeletionSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Example: if backup_rule_note_without_backup_all and delete_settings are found but rb_disable
    // is not, id holds R.id.rb_disable at the break and that name appears in the message.
    missingId: {
      id = R.id.backup_rule_note_without_backup_all;
      LinearLayout backupRuleNoteWithoutBackupAll = ViewBindings.findChildViewById(rootView, id);
      if (backupRuleNoteWithoutBackupAll == null) {
        break missingId;
      }

      id = R.id.delete_settings;
      SuperRadioGroup deleteSettings = ViewBindings.findChildViewById(rootView, id);
      if (deleteSettings == null) {
        break missingId;
      }

      id = R.id.rb_disable;
      RadioButton rbDisable = ViewBindings.findChildViewById(rootView, id);
      if (rbDisable == null) {
        break missingId;
      }

      id = R.id.rb_disable_container;
      LinearLayout rbDisableContainer = ViewBindings.findChildViewById(rootView, id);
      if (rbDisableContainer == null) {
        break missingId;
      }

      id = R.id.rb_enable;
      RadioButton rbEnable = ViewBindings.findChildViewById(rootView, id);
      if (rbEnable == null) {
        break missingId;
      }

      id = R.id.rb_enable_container;
      LinearLayout rbEnableContainer = ViewBindings.findChildViewById(rootView, id);
      if (rbEnableContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed; a root of another
      // type throws ClassCastException here.
      return new FragmentPrefDeletionSettingsBinding((LinearLayout) rootView,
          backupRuleNoteWithoutBackupAll, deleteSettings, rbDisable, rbDisableContainer, rbEnable,
          rbEnableContainer);
    }
    // Converts the failed id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
