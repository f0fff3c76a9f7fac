/*
 * Wraps a dropdown section header layout whose root is itself a TextView. bind, called directly or
 * through either inflate overload, checks the root for null and casts it. The single TextView
 * fills both the root and tvSection, so changes through either reference affect the same view.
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

public final class ItemCandidateDropdownSectionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvSection;

    private ItemCandidateDropdownSectionBinding(@NonNull TextView rootView,
            @NonNull TextView tvSection) {
        this.rootView = rootView;
        this.tvSection = tvSection;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCandidateDropdownSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCandidateDropdownSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. addView does so only when attachToParent is true,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_candidate_dropdown_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCandidateDropdownSectionBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvSection is the root itself rather than a looked-up child. A root that is not a
        // TextView throws ClassCastException at this cast.
        TextView tvSection = (TextView) rootView;

        return new ItemCandidateDropdownSectionBinding((TextView) rootView, tvSection);
    }
}
