/*
 * Holds typed references into the inflated smart album item: a name label, a cover collage view,
 * an empty-state container and icon, and a square thumbnail container. Callers get an instance by
 * inflating the layout through either inflate overload, which forwards the new root to bind, or by
 * calling bind on a root they already have. bind checks the five children in a fixed order and
 * throws for the first one that is absent, so a holder it returns has every field set to a found
 * view.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.CoverCollageView;
import com.zalvono.projectkailash.widget.SquareConstraintLayout;

public final class ItemAlbumSmartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView albumName;

    /**
     * Typed as the app's CoverCollageView. The lookup result is cast to this type, so a view of
     * another class under cover_collage fails with ClassCastException in bind.
     */
    @NonNull
    public final CoverCollageView coverCollage;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final SquareConstraintLayout thumbContainer;

    private ItemAlbumSmartBinding(@NonNull LinearLayout rootView, @NonNull TextView albumName,
            @NonNull CoverCollageView coverCollage, @NonNull FrameLayout emptyContainer,
            @NonNull ImageView emptyIcon, @NonNull SquareConstraintLayout thumbContainer) {
        this.rootView = rootView;
        this.albumName = albumName;
        this.coverCollage = coverCollage;
        this.emptyContainer = emptyContainer;
        this.emptyIcon = emptyIcon;
        this.thumbContainer = thumbContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumSmartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumSmartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. addView adds it only when attachToParent is true,
        // in which case parent must not be null.
        View root = inflater.inflate(R.layout.item_album_smart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumSmartBinding bind(@NonNull View rootView) {
        int id;
        // If empty_container is absent, for example, id still holds that ID at the break, so the
        // message names it, and empty_icon and thumb_container are never checked.
        missingId: {
            id = R.id.album_name;
            TextView albumName = ViewBindings.findChildViewById(rootView, id);
            if (albumName == null) {
                break missingId;
            }

            id = R.id.cover_collage;
            CoverCollageView coverCollage = ViewBindings.findChildViewById(rootView, id);
            if (coverCollage == null) {
                break missingId;
            }

            id = R.id.empty_container;
            FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.empty_icon;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.thumb_container;
            SquareConstraintLayout thumbContainer = ViewBindings.findChildViewById(rootView, id);
            if (thumbContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemAlbumSmartBinding((LinearLayout) rootView, albumName, coverCollage,
                    emptyContainer, emptyIcon, thumbContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
