/*
 * Binds the album-owner-changed dialog layout, which exposes no child views, so the binding holds
 * only its LinearLayout root. inflate builds the tree and calls bind, which checks for null and
 * wraps the root without any lookups.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zalvono.projectkailash.R;

public final class DialogAlbumOwnerChangedBinding implements ViewBinding {
    private final LinearLayout rootView;

    private DialogAlbumOwnerChangedBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogAlbumOwnerChangedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent by hand only when asked, so a null parent with attachToParent
     * true fails in addView.
     */
    public static DialogAlbumOwnerChangedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_album_owner_changed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAlbumOwnerChangedBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogAlbumOwnerChangedBinding((LinearLayout) rootView);
    }
}
