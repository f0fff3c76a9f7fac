/*
 * Binds the item_skipped_files_entry layout, a ConstraintLayout root with an icon ImageView and an
 * item_count TextView. inflate hands the inflated view to bind, which looks up both among the
 * root's children and builds the instance only if both are present.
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

public final class ItemSkippedFilesEntryBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView itemCount;

    private ItemSkippedFilesEntryBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView icon,
                                         @NonNull TextView itemCount) {
        this.rootView = rootView;
        this.icon = icon;
        this.itemCount = itemCount;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ItemSkippedFilesEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSkippedFilesEntryBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot false keeps root as the inflated view. The next line attaches it only when
        // asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_skipped_files_entry, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemSkippedFilesEntryBinding bind(@NonNull View view) {
        int i = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(view, i);
        if (icon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        // The ID variable moves on to item_count so an error message names this ID, for example
        // com.zalvono.projectkailash:id/item_count.
        i = R.id.item_count;
        TextView count = ViewBindings.findChildViewById(view, i);
        if (count == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new ItemSkippedFilesEntryBinding((ConstraintLayout) view, icon, count);
    }
}
