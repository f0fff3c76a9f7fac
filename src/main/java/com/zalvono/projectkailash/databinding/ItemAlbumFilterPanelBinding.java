/*
 * Wraps the inflated filter-panel layout and holds typed references to four of its views, so
 * callers can use them without repeated lookups. A caller either inflates the layout through one
 * of the inflate overloads, which pass the new root to bind, or passes an existing root to bind
 * directly. bind resolves every required child by ID and builds the holder only when all of them
 * are present; otherwise it throws, naming the first ID it could not find. All references are set
 * once, at construction, and the fields are final.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ItemAlbumFilterPanelBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a FrameLayout rather than
     * a plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnAlbumFilter;

    @NonNull
    public final FrameLayout btnSorting;

    @NonNull
    public final LinearLayout filterSection;

    @NonNull
    public final TextView tvAlbumFilter;

    private ItemAlbumFilterPanelBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnAlbumFilter,
            @NonNull FrameLayout btnSorting, @NonNull LinearLayout filterSection,
            @NonNull TextView tvAlbumFilter) {
        this.rootView = rootView;
        this.btnAlbumFilter = btnAlbumFilter;
        this.btnSorting = btnSorting;
        this.filterSection = filterSection;
        this.tvAlbumFilter = tvAlbumFilter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumFilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the layout's root gets no layout parameters from a parent, and
        // nothing attaches it anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumFilterPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout parameters that suit it, but attachToParent
        // here is always false. Attaching happens only through addView below, when asked for, and
        // a null parent in that case fails inside addView.
        View root = inflater.inflate(R.layout.item_album_filter_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumFilterPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the search. When a lookup returns null, the break
        // skips the rest of the block and id still names the view that was absent. If btn_sorting
        // is absent, for example, the message names btn_sorting and the two later lookups never
        // run.
        missingId: {
            id = R.id.btn_album_filter;
            ImageView btnAlbumFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnAlbumFilter == null) {
                break missingId;
            }

            id = R.id.btn_sorting;
            FrameLayout btnSorting = ViewBindings.findChildViewById(rootView, id);
            if (btnSorting == null) {
                break missingId;
            }

            id = R.id.filter_section;
            LinearLayout filterSection = ViewBindings.findChildViewById(rootView, id);
            if (filterSection == null) {
                break missingId;
            }

            id = R.id.tv_album_filter;
            TextView tvAlbumFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumFilter == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the given root is not a FrameLayout.
            return new ItemAlbumFilterPanelBinding((FrameLayout) rootView, btnAlbumFilter, btnSorting,
                    filterSection, tvAlbumFilter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
