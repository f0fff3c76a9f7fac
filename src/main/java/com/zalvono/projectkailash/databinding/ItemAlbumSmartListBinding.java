/*
 * Wraps the inflated smart album list layout, whose only referenced child is a RecyclerView.
 * Either inflate overload leads to bind, or bind is called on an existing root. bind fails if the
 * list view is absent and otherwise returns a holder for it.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ItemAlbumSmartListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView smartAlbumList;

    private ItemAlbumSmartListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView smartAlbumList) {
        this.rootView = rootView;
        this.smartAlbumList = smartAlbumList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumSmartListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root has no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumSmartListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent set to true with a null parent makes addView throw, because the inflater
        // never attaches the root itself here.
        View root = inflater.inflate(R.layout.item_album_smart_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumSmartListBinding bind(@NonNull View rootView) {
        // With only one required child there is no labeled block; the missing-view message is
        // built at the point where the lookup fails.
        int id = R.id.smart_album_list;
        RecyclerView smartAlbumList = ViewBindings.findChildViewById(rootView, id);
        if (smartAlbumList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemAlbumSmartListBinding((LinearLayout) rootView, smartAlbumList);
    }
}
