/*
 * Gives typed access to the five TextView actions of the similar-items grid bottom sheet, which
 * sits under a FrameLayout root. inflate creates the view tree, optionally adds it to a parent,
 * then defers to bind, which resolves the actions one by one by ID. The binding is built only
 * after every lookup succeeds; the first absent view stops the search and surfaces as a
 * NullPointerException carrying its resource name.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class BottomSheetSimilarGridViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * All five action fields are final and set once by the private constructor, so they refer to
     * the same views for the whole life of the binding.
     */
    public final TextView actionKeepTheseDeleteRest;

    public final TextView actionKeepThisDeleteRest;

    public final TextView actionMore;

    public final TextView actionRemoveFromStack;

    public final TextView actionSetAsCover;

    private BottomSheetSimilarGridViewBinding(FrameLayout rootView,
            TextView actionKeepTheseDeleteRest, TextView actionKeepThisDeleteRest,
            TextView actionMore, TextView actionRemoveFromStack, TextView actionSetAsCover) {
        this.rootView = rootView;
        this.actionKeepTheseDeleteRest = actionKeepTheseDeleteRest;
        this.actionKeepThisDeleteRest = actionKeepThisDeleteRest;
        this.actionMore = actionMore;
        this.actionRemoveFromStack = actionRemoveFromStack;
        this.actionSetAsCover = actionSetAsCover;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BottomSheetSimilarGridViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetSimilarGridViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attachment, if wanted, is done with addView
        // below, so bind receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_similar_grid_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetSimilarGridViewBinding bind(View rootView) {
        int id;
        // Lookups run in alphabetical ID order and each one sets id first. For example, if
        // action_more is missing, the first two views were found, the last two are never searched
        // for, and id equals R.id.action_more when the block is left.
        missingId: {
            id = R.id.action_keep_these_delete_rest;
            TextView actionKeepTheseDeleteRest = ViewBindings.findChildViewById(rootView, id);
            if (actionKeepTheseDeleteRest == null) {
                break missingId;
            }

            id = R.id.action_keep_this_delete_rest;
            TextView actionKeepThisDeleteRest = ViewBindings.findChildViewById(rootView, id);
            if (actionKeepThisDeleteRest == null) {
                break missingId;
            }

            id = R.id.action_more;
            TextView actionMore = ViewBindings.findChildViewById(rootView, id);
            if (actionMore == null) {
                break missingId;
            }

            id = R.id.action_remove_from_stack;
            TextView actionRemoveFromStack = ViewBindings.findChildViewById(rootView, id);
            if (actionRemoveFromStack == null) {
                break missingId;
            }

            id = R.id.action_set_as_cover;
            TextView actionSetAsCover = ViewBindings.findChildViewById(rootView, id);
            if (actionSetAsCover == null) {
                break missingId;
            }

            return new BottomSheetSimilarGridViewBinding((FrameLayout) rootView,
                    actionKeepTheseDeleteRest, actionKeepThisDeleteRest, actionMore,
                    actionRemoveFromStack, actionSetAsCover);
        }
        // Reached only through a break, so id always names a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
