/*
 * Binds the activity_backup_dest layout by turning a LinearLayout root into an object that holds
 * twenty-three required child views as final fields. Among them are two SuperRadioGroups, four
 * RadioButtons each paired with a container and a title, a ToggleImageView with its row, path
 * TextViews and an InsetsToolbar. inflate builds the tree and passes it to bind, and bind can also
 * be called directly on an existing tree. bind resolves every ID before constructing the object,
 * so callers can use each field without null checks; any missing view aborts with a
 * NullPointerException that names it.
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
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.SuperRadioGroup;
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class ActivityBackupDestBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot returns it with that narrower type, which
   * still satisfies ViewBinding's View return.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoCreateFoldersSection;

  @NonNull
  public final ToggleImageView cbCreateDateFolders;

  @NonNull
  public final LinearLayout createDateFolders;

  @NonNull
  public final LinearLayout destinationPathContainer;

  /**
   * Declared as a plain View, so the lookup in bind accepts any view class under
   * divider_for_space_chooser.
   */
  @NonNull
  public final View dividerForSpaceChooser;

  /**
   * Each of the four options below is a RadioButton plus a LinearLayout container and a TextView
   * title with a matching ID prefix. All twelve views are required, so removing any one of them
   * from the layout makes bind fail for the whole screen.
   */
  @NonNull
  public final RadioButton rbCustomize;

  @NonNull
  public final LinearLayout rbCustomizeContainer;

  @NonNull
  public final TextView rbCustomizeTitle;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final LinearLayout rbDefaultContainer;

  @NonNull
  public final TextView rbDefaultTitle;

  @NonNull
  public final RadioButton rbPersonal;

  @NonNull
  public final LinearLayout rbPersonalContainer;

  @NonNull
  public final TextView rbPersonalTitle;

  @NonNull
  public final RadioButton rbShared;

  @NonNull
  public final LinearLayout rbSharedContainer;

  @NonNull
  public final TextView rbSharedTitle;

  /**
   * findChildViewById is generic, so the assignment in bind casts to SuperRadioGroup. A view of
   * another class under rg_destination_mode or rg_destination_space would throw
   * ClassCastException.
   */
  @NonNull
  public final SuperRadioGroup rgDestinationMode;

  @NonNull
  public final SuperRadioGroup rgDestinationSpace;

  @NonNull
  public final TextView spaceChooserHeader;

  /**
   * R.id.toolbar is a widely shared ID name, but the lookup is scoped to this rootView, so only
   * this layout's toolbar can be found.
   */
  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final TextView tvBackupPathPreview;

  @NonNull
  public final TextView tvCustomizedPath;

  private ActivityBackupDestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoCreateFoldersSection,
      @NonNull ToggleImageView cbCreateDateFolders, @NonNull LinearLayout createDateFolders,
      @NonNull LinearLayout destinationPathContainer, @NonNull View dividerForSpaceChooser,
      @NonNull RadioButton rbCustomize, @NonNull LinearLayout rbCustomizeContainer,
      @NonNull TextView rbCustomizeTitle, @NonNull RadioButton rbDefault,
      @NonNull LinearLayout rbDefaultContainer, @NonNull TextView rbDefaultTitle,
      @NonNull RadioButton rbPersonal, @NonNull LinearLayout rbPersonalContainer,
      @NonNull TextView rbPersonalTitle, @NonNull RadioButton rbShared,
      @NonNull LinearLayout rbSharedContainer, @NonNull TextView rbSharedTitle,
      @NonNull SuperRadioGroup rgDestinationMode, @NonNull SuperRadioGroup rgDestinationSpace,
      @NonNull TextView spaceChooserHeader, @NonNull InsetsToolbar toolbar,
      @NonNull TextView tvBackupPathPreview, @NonNull TextView tvCustomizedPath) {
    this.rootView = rootView;
    this.autoCreateFoldersSection = autoCreateFoldersSection;
    this.cbCreateDateFolders = cbCreateDateFolders;
    this.createDateFolders = createDateFolders;
    this.destinationPathContainer = destinationPathContainer;
    this.dividerForSpaceChooser = dividerForSpaceChooser;
    this.rbCustomize = rbCustomize;
    this.rbCustomizeContainer = rbCustomizeContainer;
    this.rbCustomizeTitle = rbCustomizeTitle;
    this.rbDefault = rbDefault;
    this.rbDefaultContainer = rbDefaultContainer;
    this.rbDefaultTitle = rbDefaultTitle;
    this.rbPersonal = rbPersonal;
    this.rbPersonalContainer = rbPersonalContainer;
    this.rbPersonalTitle = rbPersonalTitle;
    this.rbShared = rbShared;
    this.rbSharedContainer = rbSharedContainer;
    this.rbSharedTitle = rbSharedTitle;
    this.rgDestinationMode = rgDestinationMode;
    this.rgDestinationSpace = rgDestinationSpace;
    this.spaceChooserHeader = spaceChooserHeader;
    this.toolbar = toolbar;
    this.tvBackupPathPreview = tvBackupPathPreview;
    this.tvCustomizedPath = tvCustomizedPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupDestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root's XML layout_ attributes
    // without a parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupDestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. When a parent is given it only shapes the layout
    // params, and the explicit addView below does the attach so that the returned root stays the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_backup_dest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind lookup runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBackupDestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      // The twenty-three lookups run in alphabetical ID order, and each one overwrites id before
      // searching. After a break, id therefore holds the first missing ID in that order. For
      // example, if rb_personal_title and tv_customized_path are both absent, only
      // rb_personal_title is reported.
      id = R.id.auto_create_folders_section;
      LinearLayout autoCreateFoldersSection = ViewBindings.findChildViewById(rootView, id);
      if (autoCreateFoldersSection == null) {
        break missingId;
      }

      id = R.id.cb_create_date_folders;
      ToggleImageView cbCreateDateFolders = ViewBindings.findChildViewById(rootView, id);
      if (cbCreateDateFolders == null) {
        break missingId;
      }

      id = R.id.create_date_folders;
      LinearLayout createDateFolders = ViewBindings.findChildViewById(rootView, id);
      if (createDateFolders == null) {
        break missingId;
      }

      id = R.id.destination_path_container;
      LinearLayout destinationPathContainer = ViewBindings.findChildViewById(rootView, id);
      if (destinationPathContainer == null) {
        break missingId;
      }

      id = R.id.divider_for_space_chooser;
      // Even this untyped divider must exist; a layout variant without it makes the whole bind
      // fail.
      View dividerForSpaceChooser = ViewBindings.findChildViewById(rootView, id);
      if (dividerForSpaceChooser == null) {
        break missingId;
      }

      id = R.id.rb_customize;
      RadioButton rbCustomize = ViewBindings.findChildViewById(rootView, id);
      if (rbCustomize == null) {
        break missingId;
      }

      id = R.id.rb_customize_container;
      LinearLayout rbCustomizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rbCustomizeContainer == null) {
        break missingId;
      }

      id = R.id.rb_customize_title;
      TextView rbCustomizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rbCustomizeTitle == null) {
        break missingId;
      }

      id = R.id.rb_default;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rb_default_container;
      LinearLayout rbDefaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (rbDefaultContainer == null) {
        break missingId;
      }

      id = R.id.rb_default_title;
      TextView rbDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (rbDefaultTitle == null) {
        break missingId;
      }

      id = R.id.rb_personal;
      RadioButton rbPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rbPersonal == null) {
        break missingId;
      }

      id = R.id.rb_personal_container;
      LinearLayout rbPersonalContainer = ViewBindings.findChildViewById(rootView, id);
      if (rbPersonalContainer == null) {
        break missingId;
      }

      id = R.id.rb_personal_title;
      TextView rbPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (rbPersonalTitle == null) {
        break missingId;
      }

      id = R.id.rb_shared;
      RadioButton rbShared = ViewBindings.findChildViewById(rootView, id);
      if (rbShared == null) {
        break missingId;
      }

      id = R.id.rb_shared_container;
      LinearLayout rbSharedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rbSharedContainer == null) {
        break missingId;
      }

      id = R.id.rb_shared_title;
      TextView rbSharedTitle = ViewBindings.findChildViewById(rootView, id);
      if (rbSharedTitle == null) {
        break missingId;
      }

      id = R.id.rg_destination_mode;
      SuperRadioGroup rgDestinationMode = ViewBindings.findChildViewById(rootView, id);
      if (rgDestinationMode == null) {
        break missingId;
      }

      id = R.id.rg_destination_space;
      SuperRadioGroup rgDestinationSpace = ViewBindings.findChildViewById(rootView, id);
      if (rgDestinationSpace == null) {
        break missingId;
      }

      id = R.id.space_chooser_header;
      TextView spaceChooserHeader = ViewBindings.findChildViewById(rootView, id);
      if (spaceChooserHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_backup_path_preview;
      TextView tvBackupPathPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupPathPreview == null) {
        break missingId;
      }

      id = R.id.tv_customized_path;
      TextView tvCustomizedPath = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizedPath == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout is the only type check on the root itself. Any other root
      // class throws ClassCastException here, after all child lookups have already succeeded.
      return new ActivityBackupDestBinding((LinearLayout) rootView, autoCreateFoldersSection,
          cbCreateDateFolders, createDateFolders, destinationPathContainer, dividerForSpaceChooser,
          rbCustomize, rbCustomizeContainer, rbCustomizeTitle, rbDefault, rbDefaultContainer,
          rbDefaultTitle, rbPersonal, rbPersonalContainer, rbPersonalTitle, rbShared,
          rbSharedContainer, rbSharedTitle, rgDestinationMode, rgDestinationSpace,
          spaceChooserHeader, toolbar, tvBackupPathPreview, tvCustomizedPath);
    }
    // Reached only via break missingId. getResourceName expands the int id to its
    // package:type/entry name, and the NullPointerException carries that name to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
