/*
 * Binds the cover collage layout, a ConstraintLayout holding two guidelines and four
 * ShapeableImageView previews. inflate builds the tree and hands it to bind. bind reuses the root
 * as coverCollageRoot and then finds the six children by ID in a fixed order. The binding is built
 * only after all six are found; the first missing one aborts with a NullPointerException naming
 * its resource.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;

public final class CoverCollageLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, since bind passes the root in for both, so getRoot
     * and this field are interchangeable.
     */
    public final ConstraintLayout coverCollageRoot;

    /**
     * Both guidelines must be present for bind to succeed, even if a caller never uses them.
     */
    public final Guideline guidelineH;

    public final Guideline guidelineV;

    public final ShapeableImageView previewImage1;

    public final ShapeableImageView previewImage2;

    public final ShapeableImageView previewImage3;

    public final ShapeableImageView previewImage4;

    private CoverCollageLayoutBinding(ConstraintLayout rootView,
            ConstraintLayout coverCollageRoot, Guideline guidelineH, Guideline guidelineV,
            ShapeableImageView previewImage1, ShapeableImageView previewImage2,
            ShapeableImageView previewImage3, ShapeableImageView previewImage4) {
        this.rootView = rootView;
        this.coverCollageRoot = coverCollageRoot;
        this.guidelineH = guidelineH;
        this.guidelineV = guidelineV;
        this.previewImage1 = previewImage1;
        this.previewImage2 = previewImage2;
        this.previewImage3 = previewImage3;
        this.previewImage4 = previewImage4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CoverCollageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoverCollageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent lends layout params only; attachment is done by hand with addView, so bind
        // receives the collage root and not the parent.
        View root = inflater.inflate(R.layout.cover_collage_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoverCollageLayoutBinding bind(View rootView) {
        // The root view itself is the collage root.
        ConstraintLayout coverCollageRoot = (ConstraintLayout) rootView;

        int id;
        // id is set before each lookup, so a break leaves it naming the absent view. For example,
        // if preview_image_3 is missing, the guidelines and the first two previews were found,
        // preview_image_4 is never searched for, and the error names preview_image_3.
        missingId: {
            id = R.id.guideline_h;
            Guideline guidelineH = ViewBindings.findChildViewById(rootView, id);
            if (guidelineH == null) {
                break missingId;
            }

            id = R.id.guideline_v;
            Guideline guidelineV = ViewBindings.findChildViewById(rootView, id);
            if (guidelineV == null) {
                break missingId;
            }

            id = R.id.preview_image_1;
            ShapeableImageView previewImage1 = ViewBindings.findChildViewById(rootView, id);
            if (previewImage1 == null) {
                break missingId;
            }

            id = R.id.preview_image_2;
            ShapeableImageView previewImage2 = ViewBindings.findChildViewById(rootView, id);
            if (previewImage2 == null) {
                break missingId;
            }

            id = R.id.preview_image_3;
            ShapeableImageView previewImage3 = ViewBindings.findChildViewById(rootView, id);
            if (previewImage3 == null) {
                break missingId;
            }

            id = R.id.preview_image_4;
            ShapeableImageView previewImage4 = ViewBindings.findChildViewById(rootView, id);
            if (previewImage4 == null) {
                break missingId;
            }

            return new CoverCollageLayoutBinding((ConstraintLayout) rootView, coverCollageRoot,
                    guidelineH, guidelineV, previewImage1, previewImage2, previewImage3,
                    previewImage4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
