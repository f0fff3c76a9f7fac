/*
 * Binds the item_skipped_file_banner layout: a LinearLayout root holding one TextView, found by
 * the description ID and exposed through a public final field and getRoot.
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

public final class ItemSkippedFileBannerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final android.widget.TextView description;

    private ItemSkippedFileBannerBinding(@NonNull LinearLayout rootView,
                                         @NonNull android.widget.TextView description) {
        this.rootView = rootView;
        this.description = description;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static ItemSkippedFileBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, returning a detached binding.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSkippedFileBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Parent is passed only for layout params, and false keeps root pointing at the inflated
        // view. If attachToParent is true, parent must not be null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_skipped_file_banner, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemSkippedFileBannerBinding bind(@NonNull View view) {
        int i = R.id.description;
        android.widget.TextView description = ViewBindings.findChildViewById(view, i);
        // The lookup searches the children of view. A null result aborts with the full resource
        // name of description.
        if (description == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        return new ItemSkippedFileBannerBinding((LinearLayout) view, description);
    }
}
