/*
 * Binds the item_similar_grid_header_desc layout, whose FrameLayout root must contain a TextView
 * under the description ID. Both inflate overloads inflate the layout and pass it to bind, which
 * finds that one child and wraps it with the root in a new instance.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ItemSimilarGridHeaderDescBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final android.widget.TextView description;

    private ItemSimilarGridHeaderDescBinding(@NonNull FrameLayout rootView,
                                             @NonNull android.widget.TextView description) {
        this.rootView = rootView;
        this.description = description;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimilarGridHeaderDescBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and a false flag return the root detached, not added to any container
        // here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimilarGridHeaderDescBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot stays false so inflate returns the inflated FrameLayout rather than the
        // parent; attaching is done separately on the next line.
        View root = inflater.inflate(R.layout.item_similar_grid_header_desc, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemSimilarGridHeaderDescBinding bind(@NonNull View view) {
        int id = R.id.description;
        android.widget.TextView description = ViewBindings.findChildViewById(view, id);
        // If the description view is missing, binding stops with a NullPointerException that names
        // the full resource, such as com.zalvono.projectkailash:id/description.
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }
        return new ItemSimilarGridHeaderDescBinding((FrameLayout) view, description);
    }
}
