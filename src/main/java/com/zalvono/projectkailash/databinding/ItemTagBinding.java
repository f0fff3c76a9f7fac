/*
 * Binds the item_tag layout, a ConstraintLayout root with a ToggleImageView under check_box and a
 * TextView under text_view, so callers reach both through public final fields after one lookup
 * pass.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class ItemTagBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The field holds the project's ToggleImageView, so bind fails if check_box is another view
     * class.
     */
    public final ToggleImageView checkBox;
    public final TextView textView;

    private ItemTagBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ToggleImageView checkBox,
                           @NonNull TextView textView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.textView = textView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // attachToRoot false makes inflate return the new ConstraintLayout. Attaching is left to
        // the block below so root stays that view.
        View root = inflater.inflate(R.layout.item_tag, parent, false);
        // Needs a non-null parent when true, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagBinding bind(@NonNull View view) {
        int id;
        id = R.id.check_box;
        ToggleImageView checkBox = ViewBindings.findChildViewById(view, id);
        // A missing check_box stops binding before text_view is looked up, and the message names
        // the full resource name of check_box.
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.text_view;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ItemTagBinding((ConstraintLayout) view, checkBox, textView);
    }
}
