/*
 * Binds the item_smart_album_header layout: a FrameLayout root holding a LinearLayout container, a
 * plain View under padding_start and a title TextView. bind looks up the three IDs in turn and
 * fails on the first missing one, and both inflate overloads end in bind.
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

public final class ItemSmartAlbumHeaderBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final android.widget.LinearLayout container;
    /**
     * Typed as a plain View, so any view class under padding_start satisfies bind.
     */
    public final android.view.View paddingStart;
    public final android.widget.TextView title;

    private ItemSmartAlbumHeaderBinding(@NonNull FrameLayout rootView,
                                        @NonNull android.widget.LinearLayout container,
                                        @NonNull android.view.View paddingStart,
                                        @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.paddingStart = paddingStart;
        this.title = title;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() { return rootView; }

    @NonNull
    public static ItemSmartAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached binding by inflating with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSmartAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing false keeps the return value the inflated FrameLayout. With true, inflate would
        // return the parent and the cast in bind would target the wrong view.
        View root = inflater.inflate(R.layout.item_smart_album_header, parent, false);
        // A true flag with a null parent makes this addView call throw NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemSmartAlbumHeaderBinding bind(@NonNull View view) {
        int id;
        id = R.id.container;
        android.widget.LinearLayout container = ViewBindings.findChildViewById(view, id);
        if (container == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.padding_start;
        android.view.View paddingStart = ViewBindings.findChildViewById(view, id);
        if (paddingStart == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.title;
        android.widget.TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // All three children were found before this cast, so only a wrong root type can fail here,
        // with ClassCastException.
        return new ItemSmartAlbumHeaderBinding((FrameLayout) view, container, paddingStart, title);
    }
}
