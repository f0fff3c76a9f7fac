/*
 * Binds the item_smart_album layout, a LinearLayout root with count and title TextViews, a
 * SquareConstraintLayout thumbnail container and a ShapeableImageView. The inflate overloads
 * create the view tree and pass it to bind, which finds the four children by ID and stores them
 * with the root in public final fields.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.SquareConstraintLayout;

public final class ItemSmartAlbumBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView albumCount;
    public final TextView albumTitle;
    /**
     * Declared as the project's SquareConstraintLayout type, so bind requires the thumb_container
     * view to be of that class.
     */
    public final SquareConstraintLayout thumbContainer;
    public final ShapeableImageView thumbImage;

    private ItemSmartAlbumBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView albumCount,
                                  @NonNull TextView albumTitle,
                                  @NonNull SquareConstraintLayout thumbContainer,
                                  @NonNull ShapeableImageView thumbImage) {
        this.rootView = rootView;
        this.albumCount = albumCount;
        this.albumTitle = albumTitle;
        this.thumbContainer = thumbContainer;
        this.thumbImage = thumbImage;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static ItemSmartAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSmartAlbumBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // false keeps inflate returning the inflated LinearLayout instead of the parent. The
        // attaching done next needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_smart_album, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemSmartAlbumBinding bind(@NonNull View view) {
        int i;
        // Lookups run album_count, album_title, thumb_container, thumb_image. The first absent ID
        // stops binding with a NullPointerException such as Missing required view with ID:
        // com.zalvono.projectkailash:id/album_count.
        i = R.id.album_count;
        TextView count = ViewBindings.findChildViewById(view, i);
        if (count == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        i = R.id.album_title;
        TextView title = ViewBindings.findChildViewById(view, i);
        if (title == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        i = R.id.thumb_container;
        SquareConstraintLayout thumbContainer = ViewBindings.findChildViewById(view, i);
        if (thumbContainer == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        i = R.id.thumb_image;
        ShapeableImageView thumbImage = ViewBindings.findChildViewById(view, i);
        if (thumbImage == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        // Arguments follow the constructor order of count, title, container and image. The root
        // must be a LinearLayout or the cast throws ClassCastException.
        return new ItemSmartAlbumBinding((LinearLayout) view, count, title, thumbContainer, thumbImage);
    }
}
