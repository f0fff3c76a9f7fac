/*
 * Turns an inflated activity_photo_backup_status tree into one object with typed references to its
 * parts. Either inflate overload builds the tree from the layout resource and passes its root to
 * bind. bind finds each of seven required children by ID, wraps the backup_path and
 * backup_settings subtrees in their own binding classes, and only then calls the private
 * constructor. The resulting object holds nothing but these final references, so each public field
 * of a returned binding is non-null.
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
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.ManualToggleSwitch;

/**
 * 相簿備份狀態頁 ViewBinding
 * <p>
 * 對應 activity_photo_backup_status.xml
 * </p>
 */
public final class ActivityPhotoBackupStatusBinding implements ViewBinding {
    /**
     * This is the view that bind was given, cast to LinearLayout, not one of the searched
     * children; getRoot returns it as the view to display or attach.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a nested binding built from the backup_path child, so views inside that subtree are
     * reached through it rather than looked up again here.
     */
    @NonNull
    public final BackupPathBinding backupPath;

    @NonNull
    public final BackupSettingsBinding backupSettings;

    @NonNull
    public final LinearLayout enableContainer;

    @NonNull
    public final ManualToggleSwitch enableSwitch;

    @NonNull
    public final LinearLayout explainPhotoBackup;

    @NonNull
    public final LinearLayout settingsContent;

    @NonNull
    public final InsetsToolbar toolbar;

    /**
     * The constructor is private, so instances come only from bind, which has already rejected
     * every missing view before it gets here.
     */
    private ActivityPhotoBackupStatusBinding(
            @NonNull LinearLayout rootView,
            @NonNull BackupPathBinding backupPath,
            @NonNull BackupSettingsBinding backupSettings,
            @NonNull LinearLayout enableContainer,
            @NonNull ManualToggleSwitch enableSwitch,
            @NonNull LinearLayout explainPhotoBackup,
            @NonNull LinearLayout settingsContent,
            @NonNull InsetsToolbar toolbar) {
        this.rootView = rootView;
        this.backupPath = backupPath;
        this.backupSettings = backupSettings;
        this.enableContainer = enableContainer;
        this.enableSwitch = enableSwitch;
        this.explainPhotoBackup = explainPhotoBackup;
        this.settingsContent = settingsContent;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoBackupStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a parent and is left
        // unattached, so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoBackupStatusBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always given false, so the parent only supplies layout params and the
        // view is added by hand below. Either way the returned root is the layout's own root, not
        // the parent. Calling this with attachToParent true and a null parent reaches
        // parent.addView and throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_photo_backup_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoBackupStatusBinding bind(@NonNull View rootView) {
        // 1. backup_path
        View viewBackupPath = ViewBindings.findChildViewById(rootView, R.id.backup_path);
        // Lookups fail fast. The first ID not found below rootView throws with its resource name,
        // and the views after it are never searched.
        if (viewBackupPath == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.backup_path));
        }
        // The found subtree goes to BackupPathBinding.bind, which applies its own lookups to the
        // views inside it.
        BackupPathBinding backupPath = BackupPathBinding.bind(viewBackupPath);

        // 2. backup_settings
        View viewBackupSettings = ViewBindings.findChildViewById(rootView, R.id.backup_settings);
        if (viewBackupSettings == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.backup_settings));
        }
        BackupSettingsBinding backupSettings = BackupSettingsBinding.bind(viewBackupSettings);

        // 3. enable_container
        LinearLayout enableContainer = (LinearLayout) ViewBindings.findChildViewById(
                rootView, R.id.enable_container);
        // The cast runs before this check. A view that has this ID but is not a LinearLayout
        // throws ClassCastException, not this message.
        if (enableContainer == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.enable_container));
        }

        // 4. enable_switch
        ManualToggleSwitch enableSwitch = (ManualToggleSwitch) ViewBindings.findChildViewById(
                rootView, R.id.enable_switch);
        if (enableSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.enable_switch));
        }

        // 5. explain_photo_backup
        LinearLayout explainPhotoBackup = (LinearLayout) ViewBindings.findChildViewById(
                rootView, R.id.explain_photo_backup);
        if (explainPhotoBackup == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.explain_photo_backup));
        }

        // 6. settings_content
        LinearLayout settingsContent = (LinearLayout) ViewBindings.findChildViewById(
                rootView, R.id.settings_content);
        if (settingsContent == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.settings_content));
        }

        // 7. toolbar
        InsetsToolbar toolbar = (InsetsToolbar) ViewBindings.findChildViewById(
                rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.toolbar));
        }

        // rootView must itself be a LinearLayout. Any other root type throws ClassCastException
        // here, after every child has already been found.
        return new ActivityPhotoBackupStatusBinding(
                (LinearLayout) rootView,
                backupPath,
                backupSettings,
                enableContainer,
                enableSwitch,
                explainPhotoBackup,
                settingsContent,
                toolbar);
    }
}
