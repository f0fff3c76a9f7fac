/*
 * Binds the item_skipped_file_item layout: a ConstraintLayout root whose six children, four
 * TextViews and two ImageViews, are found by ID in bind and kept in public final fields. Both
 * inflate overloads route through bind, so the same checks run whether a caller inflates a new
 * tree or binds an existing view. The fields never change after construction, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ItemSkippedFileItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView failReason;
    public final TextView fileName;
    public final ImageView ivResume;
    public final ImageView thumbnail;
    public final TextView time;
    public final TextView uploadDestination;

    /**
     * Takes the views in the same order bind passes them. Swapping two arguments of the same type,
     * such as fileName and time, would still compile but would bind them to the wrong fields.
     */
    private ItemSkippedFileItemBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView failReason,
                                       @NonNull TextView fileName,
                                       @NonNull ImageView ivResume,
                                       @NonNull ImageView thumbnail,
                                       @NonNull TextView time,
                                       @NonNull TextView uploadDestination) {
        this.rootView = rootView;
        this.failReason = failReason;
        this.fileName = fileName;
        this.ivResume = ivResume;
        this.thumbnail = thumbnail;
        this.time = time;
        this.uploadDestination = uploadDestination;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ItemSkippedFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSkippedFileItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Returns the new ConstraintLayout itself because attachToRoot is false; passing true here
        // would make inflate return the parent instead.
        View root = inflater.inflate(R.layout.item_skipped_file_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemSkippedFileItemBinding bind(@NonNull View view) {
        int i;
        // Lookups run in the order fail_reason, file_name, iv_resume, thumbnail, time,
        // upload_destination. The first missing ID ends binding with a NullPointerException that
        // names it.
        i = R.id.fail_reason;
        TextView failReason = ViewBindings.findChildViewById(view, i);
        if (failReason == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        i = R.id.file_name;
        TextView fileName = ViewBindings.findChildViewById(view, i);
        if (fileName == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        i = R.id.iv_resume;
        ImageView iv = ViewBindings.findChildViewById(view, i);
        if (iv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        i = R.id.thumbnail;
        ImageView thumbnail = ViewBindings.findChildViewById(view, i);
        if (thumbnail == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        i = R.id.time;
        TextView time = ViewBindings.findChildViewById(view, i);
        if (time == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        i = R.id.upload_destination;
        TextView upload = ViewBindings.findChildViewById(view, i);
        if (upload == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        // The root is cast only after every child lookup passed, so a missing child is reported
        // before a wrong root type.
        return new ItemSkippedFileItemBinding((ConstraintLayout) view, failReason, fileName, iv, thumbnail, time, upload);
    }
}
