/*
 * Wraps the selection-mode bottom sheet layout, a FrameLayout root holding one
 * BottomSheetMenuLayout found by the ID menu. inflate builds the tree and passes it to bind. bind
 * returns a binding only if the menu child exists and otherwise throws a NullPointerException
 * naming the missing ID.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.BottomSheetMenuLayout;

public final class BottomSheetSelectionModeBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final BottomSheetMenuLayout menu;

    private BottomSheetSelectionModeBinding(FrameLayout rootView, BottomSheetMenuLayout menu) {
        this.rootView = rootView;
        this.menu = menu;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BottomSheetSelectionModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetSelectionModeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is attached by hand after inflation, so the method still returns the inflated
        // root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_selection_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetSelectionModeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.menu;
            BottomSheetMenuLayout menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the layout root is not a FrameLayout.
            return new BottomSheetSelectionModeBinding((FrameLayout) rootView, menu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
