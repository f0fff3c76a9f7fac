/*
 * Holds typed references into the inflated chooser album row: title and count text, a toggle icon
 * and a shaped thumbnail image. The two inflate overloads inflate the layout and hand the root to
 * bind, and bind can also be called on an existing root. bind looks up the four children in a
 * fixed order, throws naming the first one absent, and otherwise builds the holder.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;

public final class ItemChooserAlbumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView albumCount;

    @NonNull
    public final TextView albumTitle;

    @NonNull
    public final ImageView iconToggle;

    /**
     * A Material ShapeableImageView rather than a plain ImageView; bind casts the lookup result to
     * this type.
     */
    @NonNull
    public final ShapeableImageView thumbImage;

    private ItemChooserAlbumBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView albumCount, @NonNull TextView albumTitle,
            @NonNull ImageView iconToggle, @NonNull ShapeableImageView thumbImage) {
        this.rootView = rootView;
        this.albumCount = albumCount;
        this.albumTitle = albumTitle;
        this.iconToggle = iconToggle;
        this.thumbImage = thumbImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooserAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooserAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. addView attaches it only on request, and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chooser_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooserAlbumBinding bind(@NonNull View rootView) {
        int id;
        // The ID of each lookup is stored before the search, so a null result breaks out with id
        // naming that view. If icon_toggle is absent, for instance, thumb_image is never looked up
        // and the message names icon_toggle.
        missingId: {
            id = R.id.album_count;
            TextView albumCount = ViewBindings.findChildViewById(rootView, id);
            if (albumCount == null) {
                break missingId;
            }

            id = R.id.album_title;
            TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
            if (albumTitle == null) {
                break missingId;
            }

            id = R.id.icon_toggle;
            ImageView iconToggle = ViewBindings.findChildViewById(rootView, id);
            if (iconToggle == null) {
                break missingId;
            }

            id = R.id.thumb_image;
            ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new ItemChooserAlbumBinding((ConstraintLayout) rootView, albumCount, albumTitle,
                    iconToggle, thumbImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
