/*
 * Holds typed references into the inflated face confirmation item, whose root is the app's
 * SquareConstraintLayout: a thumbnail, a face overlay image and a check icon. Either inflate
 * overload passes the new root to bind, or bind takes an existing one. bind requires all three
 * children and throws for the first one absent, so a returned holder has every field set.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.SquareConstraintLayout;

public final class ItemConfirmFaceBinding implements ViewBinding {
    @NonNull
    private final SquareConstraintLayout rootView;

    @NonNull
    public final ImageView faceOverlay;

    @NonNull
    public final ImageView iconCheck;

    @NonNull
    public final ShapeableImageView thumbImage;

    private ItemConfirmFaceBinding(@NonNull SquareConstraintLayout rootView,
            @NonNull ImageView faceOverlay, @NonNull ImageView iconCheck,
            @NonNull ShapeableImageView thumbImage) {
        this.rootView = rootView;
        this.faceOverlay = faceOverlay;
        this.iconCheck = iconCheck;
        this.thumbImage = thumbImage;
    }

    @Override
    @NonNull
    public SquareConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmFaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmFaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. addView adds it only when attachToParent is true,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_confirm_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmFaceBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so the thrown message names the first view not found. With
        // face_overlay absent, neither icon_check nor thumb_image is searched for.
        missingId: {
            id = R.id.face_overlay;
            ImageView faceOverlay = ViewBindings.findChildViewById(rootView, id);
            if (faceOverlay == null) {
                break missingId;
            }

            id = R.id.icon_check;
            ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
            if (iconCheck == null) {
                break missingId;
            }

            id = R.id.thumb_image;
            ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            // The root must be a SquareConstraintLayout, or this cast throws ClassCastException.
            return new ItemConfirmFaceBinding((SquareConstraintLayout) rootView, faceOverlay,
                    iconCheck, thumbImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
