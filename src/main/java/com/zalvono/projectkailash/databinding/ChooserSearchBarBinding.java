/*
 * Binds the chooser search bar layout, a ConstraintLayout root with a clear icon, a search icon
 * and an EditText. inflate produces the tree and calls bind, which looks up the three children by
 * ID and stops at the first one that is absent. A complete binding is returned only when all three
 * exist; otherwise a NullPointerException reports the missing resource name.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ChooserSearchBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView searchBarClear;

    public final ImageView searchBarIcon;

    /**
     * Declared as EditText, so the layout view with this ID must be an EditText or a subclass;
     * otherwise the typed assignment in bind fails at runtime.
     */
    public final EditText searchBarText;

    private ChooserSearchBarBinding(ConstraintLayout rootView, ImageView searchBarClear,
            ImageView searchBarIcon, EditText searchBarText) {
        this.rootView = rootView;
        this.searchBarClear = searchBarClear;
        this.searchBarIcon = searchBarIcon;
        this.searchBarText = searchBarText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChooserSearchBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChooserSearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and then calling addView keeps the returned root equal to the bar
        // itself; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.chooser_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChooserSearchBarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.search_bar_clear;
            ImageView searchBarClear = ViewBindings.findChildViewById(rootView, id);
            if (searchBarClear == null) {
                break missingId;
            }

            id = R.id.search_bar_icon;
            ImageView searchBarIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchBarIcon == null) {
                break missingId;
            }

            id = R.id.search_bar_text;
            EditText searchBarText = ViewBindings.findChildViewById(rootView, id);
            if (searchBarText == null) {
                break missingId;
            }

            // Throws a ClassCastException if the layout root is not a ConstraintLayout.
            return new ChooserSearchBarBinding((ConstraintLayout) rootView, searchBarClear,
                    searchBarIcon, searchBarText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
