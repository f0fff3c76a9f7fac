/*
 * Holds typed references into the inflated sleep backup item: an icon, a description text and a
 * title view typed as LinearLayout. Callers inflate through either overload, which forwards the
 * root to bind, or call bind on an existing root. bind finds all three children in order and
 * throws, naming the ID, for the first one it cannot find.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ItemEnableSleepBackupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSleepBackupIcon;

    @NonNull
    public final TextView tvSleepBackupDesc;

    /**
     * Typed as LinearLayout. The view found under tv_sleep_backup_title must be a LinearLayout, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout tvSleepBackupTitle;

    private ItemEnableSleepBackupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSleepBackupIcon, @NonNull TextView tvSleepBackupDesc,
            @NonNull LinearLayout tvSleepBackupTitle) {
        this.rootView = rootView;
        this.ivSleepBackupIcon = ivSleepBackupIcon;
        this.tvSleepBackupDesc = tvSleepBackupDesc;
        this.tvSleepBackupTitle = tvSleepBackupTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEnableSleepBackupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEnableSleepBackupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. addView attaches it only when attachToParent is
        // true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_enable_sleep_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEnableSleepBackupBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the absent view. If
        // tv_sleep_backup_desc is absent, for example, tv_sleep_backup_title is skipped and the
        // message names tv_sleep_backup_desc.
        missingId: {
            id = R.id.iv_sleep_backup_icon;
            ImageView ivSleepBackupIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSleepBackupIcon == null) {
                break missingId;
            }

            id = R.id.tv_sleep_backup_desc;
            TextView tvSleepBackupDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepBackupDesc == null) {
                break missingId;
            }

            id = R.id.tv_sleep_backup_title;
            LinearLayout tvSleepBackupTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepBackupTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemEnableSleepBackupBinding((ConstraintLayout) rootView, ivSleepBackupIcon,
                    tvSleepBackupDesc, tvSleepBackupTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
