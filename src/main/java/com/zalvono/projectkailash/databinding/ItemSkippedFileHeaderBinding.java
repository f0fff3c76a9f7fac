/*
 * Binds the item_skipped_file_header layout, a LinearLayout root with a description TextView and
 * an ImageView under the iv_resume ID. bind checks the two IDs in order and fails on the first one
 * that is absent, so callers get a binding only when both views exist.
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

public final class ItemSkippedFileHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final android.widget.TextView description;
    /**
     * Child found by the iv_resume ID. bind requires it to be an ImageView.
     */
    public final android.widget.ImageView ivResume;

    private ItemSkippedFileHeaderBinding(@NonNull LinearLayout rootView,
                                         @NonNull android.widget.TextView description,
                                         @NonNull android.widget.ImageView ivResume) {
        this.rootView = rootView;
        this.description = description;
        this.ivResume = ivResume;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static ItemSkippedFileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSkippedFileHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Because attachToRoot is false, inflate returns the inflated view, not the parent. The
        // separate addView keeps that return value usable for bind.
        View root = inflater.inflate(R.layout.item_skipped_file_header, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemSkippedFileHeaderBinding bind(@NonNull View view) {
        int i = R.id.description;
        android.widget.TextView description = ViewBindings.findChildViewById(view, i);
        if (description == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        // The same ID variable now holds iv_resume, so a failure below reports that name and not
        // description.
        i = R.id.iv_resume;
        android.widget.ImageView iv = ViewBindings.findChildViewById(view, i);
        if (iv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        // Casting to LinearLayout throws ClassCastException if the root has a different type.
        return new ItemSkippedFileHeaderBinding((LinearLayout) view, description, iv);
    }
}
