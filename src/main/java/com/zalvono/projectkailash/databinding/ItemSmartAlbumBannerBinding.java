/*
 * Binds the item_smart_album_banner layout: a LinearLayout root containing a RecyclerView, a
 * LinearLayout container with a title TextView, and a ConstraintLayout person container with its
 * own title and a ShapeableImageView. inflate and bind form one path: inflate produces the view,
 * and bind finds six children by ID and wraps them. Every lookup is mandatory, so a binding exists
 * only when the layout holds all six, and the order of the checks decides which missing ID is
 * reported first.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;

public final class ItemSmartAlbumBannerBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Child views are held in public final fields, so callers read them directly and cannot
     * replace them after bind.
     */
    public final RecyclerView albumsRecyclerView;
    public final LinearLayout existingAlbumsContainer;
    public final TextView existingAlbumsTitle;
    public final ConstraintLayout personContainer;
    public final TextView personTitle;
    public final ShapeableImageView thumbImage;

    /**
     * The constructor is private, so bind is the only path that creates an instance.
     */
    private ItemSmartAlbumBannerBinding(@NonNull LinearLayout rootView,
                                        @NonNull RecyclerView albumsRecyclerView,
                                        @NonNull LinearLayout existingAlbumsContainer,
                                        @NonNull TextView existingAlbumsTitle,
                                        @NonNull ConstraintLayout personContainer,
                                        @NonNull TextView personTitle,
                                        @NonNull ShapeableImageView thumbImage) {
        this.rootView = rootView;
        this.albumsRecyclerView = albumsRecyclerView;
        this.existingAlbumsContainer = existingAlbumsContainer;
        this.existingAlbumsTitle = existingAlbumsTitle;
        this.personContainer = personContainer;
        this.personTitle = personTitle;
        this.thumbImage = thumbImage;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static ItemSmartAlbumBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSmartAlbumBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false keeps inflate
        // returning the new LinearLayout, which bind casts.
        View root = inflater.inflate(R.layout.item_smart_album_banner, parent, false);
        // When attaching, parent must be non-null, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSmartAlbumBannerBinding bind(@NonNull View view) {
        // One ID variable holds the current lookup so the thrown message can name exactly the
        // resource that failed.
        int id;
        id = R.id.albums_recycler_view;
        // findChildViewById searches below view. A null here means the albums_recycler_view ID is
        // absent from the tree.
        RecyclerView albumsRecyclerView = ViewBindings.findChildViewById(view, id);
        if (albumsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.existing_albums_container;
        LinearLayout existingAlbumsContainer = ViewBindings.findChildViewById(view, id);
        if (existingAlbumsContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.existing_albums_title;
        TextView existingAlbumsTitle = ViewBindings.findChildViewById(view, id);
        if (existingAlbumsTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.person_container;
        ConstraintLayout personContainer = ViewBindings.findChildViewById(view, id);
        if (personContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.person_title;
        TextView personTitle = ViewBindings.findChildViewById(view, id);
        if (personTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // thumb_image is checked last, so it is reported missing only when the other five IDs were
        // all found.
        id = R.id.thumb_image;
        ShapeableImageView thumbImage = ViewBindings.findChildViewById(view, id);
        if (thumbImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root cast follows all six lookups, so a missing child is reported before a root of
        // the wrong type raises ClassCastException.
        return new ItemSmartAlbumBannerBinding(
                (LinearLayout) view,
                albumsRecyclerView,
                existingAlbumsContainer,
                existingAlbumsTitle,
                personContainer,
                personTitle,
                thumbImage);
    }
}
