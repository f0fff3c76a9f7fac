/*
 * Wraps a divider layout that has no referenced children, so the holder carries only its root
 * view. Either inflate overload inflates the layout and passes the root to bind, which checks it
 * for null and wraps it.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvono.projectkailash.R;

public final class ItemCandidateDropdownDividerBinding implements ViewBinding {
    /**
     * Typed as plain View, since bind accepts a root of any View type without a cast.
     */
    @NonNull
    private final View rootView;

    private ItemCandidateDropdownDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCandidateDropdownDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCandidateDropdownDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.item_candidate_dropdown_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCandidateDropdownDividerBinding bind(@NonNull View rootView) {
        // No child lookups happen, so this null check is the only validation. A null root fails
        // with a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemCandidateDropdownDividerBinding(rootView);
    }
}
