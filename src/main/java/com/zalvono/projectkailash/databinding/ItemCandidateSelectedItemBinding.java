/*
 * Wraps a layout for a selected candidate whose root is itself a TextView. bind, called directly
 * or through either inflate overload, checks the root for null and casts it. The same TextView
 * backs both the root and selectedTitle, so setting the title's text changes the root view.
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

public final class ItemCandidateSelectedItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView selectedTitle;

    private ItemCandidateSelectedItemBinding(@NonNull TextView rootView,
            @NonNull TextView selectedTitle) {
        this.rootView = rootView;
        this.selectedTitle = selectedTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCandidateSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCandidateSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only when attachToParent is true is the root added to parent, and parent must then be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.item_candidate_selected_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCandidateSelectedItemBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // selectedTitle is the root cast to TextView, not a looked-up child. A root of another
        // type throws ClassCastException here.
        TextView selectedTitle = (TextView) rootView;

        return new ItemCandidateSelectedItemBinding((TextView) rootView, selectedTitle);
    }
}
