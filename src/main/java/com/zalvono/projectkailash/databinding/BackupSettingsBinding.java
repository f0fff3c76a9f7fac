/*
 * Binds the backup settings layout, whose root is a LinearLayout, to typed fields for three toggle
 * images and three LinearLayout rows. The inflate overloads build the view tree and hand it to
 * bind. bind looks up each of the six children by ID in a fixed order and constructs the holder
 * only when all of them are found. A missing child aborts with a NullPointerException that names
 * its resource, so callers get either a fully populated binding or none.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class BackupSettingsBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot, which narrows the interface's View return type
     * to LinearLayout.
     */
    private final LinearLayout rootView;

    public final ToggleImageView cbUploadOnlyCharge;

    public final ToggleImageView cbUploadOnlyPhoto;

    public final ToggleImageView cbUploadOnlyWifi;

    public final LinearLayout uploadOnlyCharge;

    public final LinearLayout uploadOnlyPhoto;

    public final LinearLayout uploadOnlyWifi;

    private BackupSettingsBinding(LinearLayout rootView, ToggleImageView cbUploadOnlyCharge,
            ToggleImageView cbUploadOnlyPhoto, ToggleImageView cbUploadOnlyWifi,
            LinearLayout uploadOnlyCharge, LinearLayout uploadOnlyPhoto,
            LinearLayout uploadOnlyWifi) {
        this.rootView = rootView;
        this.cbUploadOnlyCharge = cbUploadOnlyCharge;
        this.cbUploadOnlyPhoto = cbUploadOnlyPhoto;
        this.cbUploadOnlyWifi = cbUploadOnlyWifi;
        this.uploadOnlyCharge = uploadOnlyCharge;
        this.uploadOnlyPhoto = uploadOnlyPhoto;
        this.uploadOnlyWifi = uploadOnlyWifi;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BackupSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BackupSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach set to false even when attaching is requested, so the
        // returned root is the inflated layout rather than the parent; a parent, if given, still
        // supplies layout params. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.backup_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BackupSettingsBinding bind(View rootView) {
        int id;
        // Each step writes id before its lookup, so when a lookup returns null and breaks out, id
        // still holds that view's ID. For example, if cb_upload_only_photo is absent, the four
        // later lookups never run and the message names that ID.
        missingId: {
            id = R.id.cb_upload_only_charge;
            ToggleImageView cbUploadOnlyCharge = ViewBindings.findChildViewById(rootView, id);
            if (cbUploadOnlyCharge == null) {
                break missingId;
            }

            id = R.id.cb_upload_only_photo;
            ToggleImageView cbUploadOnlyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (cbUploadOnlyPhoto == null) {
                break missingId;
            }

            id = R.id.cb_upload_only_wifi;
            ToggleImageView cbUploadOnlyWifi = ViewBindings.findChildViewById(rootView, id);
            if (cbUploadOnlyWifi == null) {
                break missingId;
            }

            id = R.id.upload_only_charge;
            LinearLayout uploadOnlyCharge = ViewBindings.findChildViewById(rootView, id);
            if (uploadOnlyCharge == null) {
                break missingId;
            }

            id = R.id.upload_only_photo;
            LinearLayout uploadOnlyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (uploadOnlyPhoto == null) {
                break missingId;
            }

            id = R.id.upload_only_wifi;
            LinearLayout uploadOnlyWifi = ViewBindings.findChildViewById(rootView, id);
            if (uploadOnlyWifi == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with a ClassCastException.
            return new BackupSettingsBinding((LinearLayout) rootView, cbUploadOnlyCharge,
                    cbUploadOnlyPhoto, cbUploadOnlyWifi, uploadOnlyCharge, uploadOnlyPhoto,
                    uploadOnlyWifi);
        }
        // getResourceName turns the int ID into its readable package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
