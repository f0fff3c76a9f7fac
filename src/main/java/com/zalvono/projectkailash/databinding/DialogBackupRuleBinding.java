/*
 * Binds the backup rule dialog, whose LinearLayoutCompat root holds a SuperRadioGroup, three
 * RadioButtons, three LinearLayout containers whose IDs pair with them, and two TextViews. inflate
 * creates the tree and defers to bind, which searches for the nine children by ID in a fixed
 * order. The binding is constructed only when all nine exist. The first missing view stops the
 * search and is reported by name in a NullPointerException.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.SuperRadioGroup;

public final class DialogBackupRuleBinding implements ViewBinding {
    /**
     * getRoot returns this as a LinearLayoutCompat, so the layout's root must be of that type for
     * the cast in bind to succeed.
     */
    private final LinearLayoutCompat rootView;

    public final RadioButton rbBackupRuleAll;

    public final LinearLayout rbBackupRuleAllContainer;

    /**
     * Typed as TextView, unlike the three RadioButton fields, so the view with ID
     * rb_backup_rule_now only needs to be a TextView.
     */
    public final TextView rbBackupRuleNow;

    public final RadioButton rbBackupRuleResume;

    public final LinearLayout rbBackupRuleResumeContainer;

    public final RadioButton rbFromNow;

    public final LinearLayout rbFromNowContainer;

    public final TextView rbFromNowInfo;

    /**
     * The view with ID rg_backup_rule must be a SuperRadioGroup or a subclass for the typed lookup
     * to succeed.
     */
    public final SuperRadioGroup rgBackupRule;

    private DialogBackupRuleBinding(LinearLayoutCompat rootView, RadioButton rbBackupRuleAll,
            LinearLayout rbBackupRuleAllContainer, TextView rbBackupRuleNow,
            RadioButton rbBackupRuleResume, LinearLayout rbBackupRuleResumeContainer,
            RadioButton rbFromNow, LinearLayout rbFromNowContainer, TextView rbFromNowInfo,
            SuperRadioGroup rgBackupRule) {
        this.rootView = rootView;
        this.rbBackupRuleAll = rbBackupRuleAll;
        this.rbBackupRuleAllContainer = rbBackupRuleAllContainer;
        this.rbBackupRuleNow = rbBackupRuleNow;
        this.rbBackupRuleResume = rbBackupRuleResume;
        this.rbBackupRuleResumeContainer = rbBackupRuleResumeContainer;
        this.rbFromNow = rbFromNow;
        this.rbFromNowContainer = rbFromNowContainer;
        this.rbFromNowInfo = rbFromNowInfo;
        this.rgBackupRule = rgBackupRule;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static DialogBackupRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBackupRuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and then optionally added to parent, so bind receives
        // the dialog root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_backup_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBackupRuleBinding bind(View rootView) {
        int id;
        // Each lookup assigns id first, so a null result leaves id pointing at that view. For
        // example, if rb_from_now_container is absent, six views were found before it,
        // rb_from_now_info and rg_backup_rule are never looked up, and the message names
        // rb_from_now_container.
        missingId: {
            id = R.id.rb_backup_rule_all;
            RadioButton rbBackupRuleAll = ViewBindings.findChildViewById(rootView, id);
            if (rbBackupRuleAll == null) {
                break missingId;
            }

            id = R.id.rb_backup_rule_all_container;
            LinearLayout rbBackupRuleAllContainer = ViewBindings.findChildViewById(rootView, id);
            if (rbBackupRuleAllContainer == null) {
                break missingId;
            }

            id = R.id.rb_backup_rule_now;
            TextView rbBackupRuleNow = ViewBindings.findChildViewById(rootView, id);
            if (rbBackupRuleNow == null) {
                break missingId;
            }

            id = R.id.rb_backup_rule_resume;
            RadioButton rbBackupRuleResume = ViewBindings.findChildViewById(rootView, id);
            if (rbBackupRuleResume == null) {
                break missingId;
            }

            id = R.id.rb_backup_rule_resume_container;
            LinearLayout rbBackupRuleResumeContainer = ViewBindings.findChildViewById(rootView, id);
            if (rbBackupRuleResumeContainer == null) {
                break missingId;
            }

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

            id = R.id.rg_backup_rule;
            SuperRadioGroup rgBackupRule = ViewBindings.findChildViewById(rootView, id);
            if (rgBackupRule == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a LinearLayoutCompat; by
            // this point all nine children have been found.
            return new DialogBackupRuleBinding((LinearLayoutCompat) rootView, rbBackupRuleAll,
                    rbBackupRuleAllContainer, rbBackupRuleNow, rbBackupRuleResume,
                    rbBackupRuleResumeContainer, rbFromNow, rbFromNowContainer, rbFromNowInfo,
                    rgBackupRule);
        }
        // Converts the failing int ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
