/*
 * Binds the unstack-all bottom sheet, a FrameLayout root with a single TextView button,
 * btn_unstack_all. bind returns the holder when that button is found under the root and otherwise
 * throws a NullPointerException naming its ID.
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

public final class BottomSheetUnstackAllBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView btnUnstackAll;

    private BottomSheetUnstackAllBinding(FrameLayout rootView, TextView btnUnstackAll) {
        this.rootView = rootView;
        this.btnUnstackAll = btnUnstackAll;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BottomSheetUnstackAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetUnstackAllBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and added by hand, so the return value is always this
        // layout's root; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_unstack_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetUnstackAllBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_unstack_all;
            TextView btnUnstackAll = ViewBindings.findChildViewById(rootView, id);
            if (btnUnstackAll == null) {
                break missingId;
            }

            return new BottomSheetUnstackAllBinding((FrameLayout) rootView, btnUnstackAll);
        }
        // With only one lookup, the sole way to reach this line is a missing btn_unstack_all,
        // whose resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
