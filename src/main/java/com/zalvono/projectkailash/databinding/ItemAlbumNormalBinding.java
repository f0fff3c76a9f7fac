/*
 * Holds typed references into the inflated normal album item: a title, a count, two icons, a
 * thumbnail frame and image, and a nested binding for the sharing-info section. The views come
 * from one of the inflate overloads or from an existing root passed to bind. bind looks up each
 * required child in a fixed order and either builds the holder or throws for the first child it
 * cannot find. The root view serves both as the holder's root and as the albumItemContainer field,
 * so both refer to the same object.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ItemAlbumNormalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView albumCount;

    @NonNull
    public final ConstraintLayout albumItemContainer;

    @NonNull
    public final TextView albumTitle;

    @NonNull
    public final ImageView btComment;

    @NonNull
    public final ImageView emptyIcon;

    /**
     * This is a nested binding object, not a view. Its root is the child found under
     * sharing_info_layout.
     */
    @NonNull
    public final LayoutSharingInfoBinding sharingInfoLayout;

    @NonNull
    public final FrameLayout thumbContainer;

    @NonNull
    public final ImageView thumbImage;

    private ItemAlbumNormalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView albumCount,
            @NonNull ConstraintLayout albumItemContainer, @NonNull TextView albumTitle,
            @NonNull ImageView btComment, @NonNull ImageView emptyIcon,
            @NonNull LayoutSharingInfoBinding sharingInfoLayout, @NonNull FrameLayout thumbContainer,
            @NonNull ImageView thumbImage) {
        this.rootView = rootView;
        this.albumCount = albumCount;
        this.albumItemContainer = albumItemContainer;
        this.albumTitle = albumTitle;
        this.btComment = btComment;
        this.emptyIcon = emptyIcon;
        this.sharingInfoLayout = sharingInfoLayout;
        this.thumbContainer = thumbContainer;
        this.thumbImage = thumbImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must place the returned root in
        // a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root here. addView attaches it only when attachToParent
        // is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_album_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumNormalBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup. After a break out of this block it holds the first ID
        // whose view was not found, and the lookups after that one are skipped.
        missingId: {
            id = R.id.album_count;
            TextView albumCount = ViewBindings.findChildViewById(rootView, id);
            if (albumCount == null) {
                break missingId;
            }

            // No lookup is needed because the container is the root itself. If the root is not a
            // ConstraintLayout, this cast throws ClassCastException before any later lookup runs.
            // No missing-ID error can come from this field.
            ConstraintLayout albumItemContainer = (ConstraintLayout) rootView;

            id = R.id.album_title;
            TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
            if (albumTitle == null) {
                break missingId;
            }

            id = R.id.bt_comment;
            ImageView btComment = ViewBindings.findChildViewById(rootView, id);
            if (btComment == null) {
                break missingId;
            }

            id = R.id.empty_icon;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.sharing_info_layout;
            View sharingInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (sharingInfoLayout == null) {
                break missingId;
            }
            // The found child is wrapped by LayoutSharingInfoBinding.bind. Nothing here catches
            // exceptions, so any exception from that call reaches the caller of this bind.
            LayoutSharingInfoBinding binding_sharingInfoLayout = LayoutSharingInfoBinding.bind(sharingInfoLayout);

            id = R.id.thumb_container;
            FrameLayout thumbContainer = ViewBindings.findChildViewById(rootView, id);
            if (thumbContainer == null) {
                break missingId;
            }

            id = R.id.thumb_image;
            ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            // Both albumItemContainer and the first argument are the same root object, passed
            // twice.
            return new ItemAlbumNormalBinding((ConstraintLayout) rootView, albumCount, albumItemContainer,
                    albumTitle, btComment, emptyIcon, binding_sharingInfoLayout, thumbContainer, thumbImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
