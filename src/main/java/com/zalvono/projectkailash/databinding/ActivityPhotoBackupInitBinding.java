/*
 * Gives typed access to the activity_photo_backup_init layout: a toolbar, a scroll view, two
 * nested layouts wrapped in their own bindings, and a radio group with three radio buttons plus
 * their containers, texts and a divider. inflate builds the tree and passes its root to bind. bind
 * looks up every view in a fixed order, wraps backup_path and backup_settings through
 * BackupPathBinding.bind and BackupSettingsBinding.bind, and constructs the binding. The first id
 * that cannot be found stops the process with a NullPointerException naming it, so an instance
 * always holds all fourteen public references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsScrollView;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.SuperRadioGroup;

public final class ActivityPhotoBackupInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: bind wraps the view found under backup_path with
   * BackupPathBinding.bind, and the subtree's own views are reached through it.
   */
  @NonNull
  public final BackupPathBinding backupPath;

  /**
   * Also a nested binding, built from the view found under backup_settings with
   * BackupSettingsBinding.bind.
   */
  @NonNull
  public final BackupSettingsBinding backupSettings;

  @NonNull
  public final InsetsScrollView backupSettingsView;

  @NonNull
  public final RadioButton rbFromNow;

  @NonNull
  public final LinearLayout rbFromNowContainer;

  @NonNull
  public final TextView rbFromNowInfo;

  @NonNull
  public final TextView rbFromNowTitle;

  @NonNull
  public final RadioButton rbResume;

  @NonNull
  public final LinearLayout rbResumeContainer;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View rbResumeDivider;

  @NonNull
  public final RadioButton rbUploadAll;

  @NonNull
  public final LinearLayout rbUploadAllContainer;

  @NonNull
  public final SuperRadioGroup rgRecoverSettings;

  @NonNull
  public final InsetsToolbar toolbar;

  /**
   * Private so instances come only from bind, which calls it only after every lookup has returned
   * a non-null view.
   */
  private ActivityPhotoBackupInitBinding(@NonNull LinearLayout rootView,
      @NonNull BackupPathBinding backupPath, @NonNull BackupSettingsBinding backupSettings,
      @NonNull InsetsScrollView backupSettingsView, @NonNull RadioButton rbFromNow,
      @NonNull LinearLayout rbFromNowContainer, @NonNull TextView rbFromNowInfo,
      @NonNull TextView rbFromNowTitle, @NonNull RadioButton rbResume,
      @NonNull LinearLayout rbResumeContainer, @NonNull View rbResumeDivider,
      @NonNull RadioButton rbUploadAll, @NonNull LinearLayout rbUploadAllContainer,
      @NonNull SuperRadioGroup rgRecoverSettings, @NonNull InsetsToolbar toolbar) {
    this.rootView = rootView;
    this.backupPath = backupPath;
    this.backupSettings = backupSettings;
    this.backupSettingsView = backupSettingsView;
    this.rbFromNow = rbFromNow;
    this.rbFromNowContainer = rbFromNowContainer;
    this.rbFromNowInfo = rbFromNowInfo;
    this.rbFromNowTitle = rbFromNowTitle;
    this.rbResume = rbResume;
    this.rbResumeContainer = rbResumeContainer;
    this.rbResumeDivider = rbResumeDivider;
    this.rbUploadAll = rbUploadAll;
    this.rbUploadAllContainer = rbUploadAllContainer;
    this.rgRecoverSettings = rgRecoverSettings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBackupInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root is neither parented nor attached, so
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBackupInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; parent, if
    // given, still supplies layout params, and attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_backup_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBackupInitBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the error path below, leaving id
    // set to the view that was not found.
    missingId: {
      id = R.id.backup_path;
      View backupPath = ViewBindings.findChildViewById(rootView, id);
      if (backupPath == null) {
        break missingId;
      }
      // Runs only after the null check above, so BackupPathBinding.bind is never handed null, and
      // a missing backup_path is reported under this layout's id.
      BackupPathBinding binding_backupPath = BackupPathBinding.bind(backupPath);

      id = R.id.backup_settings;
      View backupSettings = ViewBindings.findChildViewById(rootView, id);
      if (backupSettings == null) {
        break missingId;
      }
      // Same pattern for the settings subtree; it is bound before any of the remaining views are
      // looked up.
      BackupSettingsBinding binding_backupSettings = BackupSettingsBinding.bind(backupSettings);

      id = R.id.backup_settings_view;
      InsetsScrollView backupSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (backupSettingsView == null) {
        break missingId;
      }

      // The radio-related lookups run in the order written here, so when several are absent only
      // the earliest is reported; for example, if both rb_resume and rb_upload_all are missing,
      // the exception names rb_resume.
      id = R.id.rb_from_now;
      RadioButton rbFromNow = ViewBindings.findChildViewById(rootView, id);
      if (rbFromNow == null) {
        break missingId;
      }

      id = R.id.rb_from_now_container;
      LinearLayout rbFromNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rbFromNowContainer == null) {
        break missingId;
      }

      id = R.id.rb_from_now_info;
      TextView rbFromNowInfo = ViewBindings.findChildViewById(rootView, id);
      if (rbFromNowInfo == null) {
        break missingId;
      }

      id = R.id.rb_from_now_title;
      TextView rbFromNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rbFromNowTitle == null) {
        break missingId;
      }

      id = R.id.rb_resume;
      RadioButton rbResume = ViewBindings.findChildViewById(rootView, id);
      if (rbResume == null) {
        break missingId;
      }

      id = R.id.rb_resume_container;
      LinearLayout rbResumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rbResumeContainer == null) {
        break missingId;
      }

      id = R.id.rb_resume_divider;
      View rbResumeDivider = ViewBindings.findChildViewById(rootView, id);
      if (rbResumeDivider == null) {
        break missingId;
      }

      id = R.id.rb_upload_all;
      RadioButton rbUploadAll = ViewBindings.findChildViewById(rootView, id);
      if (rbUploadAll == null) {
        break missingId;
      }

      id = R.id.rb_upload_all_container;
      LinearLayout rbUploadAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (rbUploadAllContainer == null) {
        break missingId;
      }

      id = R.id.rg_recover_settings;
      SuperRadioGroup rgRecoverSettings = ViewBindings.findChildViewById(rootView, id);
      if (rgRecoverSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root must also be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ActivityPhotoBackupInitBinding((LinearLayout) rootView, binding_backupPath,
          binding_backupSettings, backupSettingsView, rbFromNow, rbFromNowContainer, rbFromNowInfo,
          rbFromNowTitle, rbResume, rbResumeContainer, rbResumeDivider, rbUploadAll,
          rbUploadAllContainer, rgRecoverSettings, toolbar);
    }
    // Converts the id left by the failed lookup into its resource name, so the thrown message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
