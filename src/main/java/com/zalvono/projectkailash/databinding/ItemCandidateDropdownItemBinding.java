/*
 * Wraps a dropdown item layout whose root is itself a TextView. bind, reached directly or from
 * either inflate overload, checks the root for null and casts it. The same object fills both the
 * root and tvName, so text set through tvName changes the root view.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvono.projectkailash.R;

public final class ItemCandidateDropdownItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvName;

    private ItemCandidateDropdownItemBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCandidateDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCandidateDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through addView when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_candidate_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCandidateDropdownItemBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, before the cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done: tvName is the root cast to TextView. A root of another type
        // throws ClassCastException here, before the holder is built.
        TextView tvName = (TextView) rootView;

        return new ItemCandidateDropdownItemBinding((TextView) rootView, tvName);
    }
}
