/*
 * Binds the item_sheet_main layout by finding six child views in an inflated tree and keeping
 * them, with the ConstraintLayout root, in public final fields. Callers either use an inflate
 * overload, which inflates the layout and passes the result to bind, or call bind on a view they
 * already have. Every lookup must succeed, so a layout lacking any of the six IDs fails at bind
 * time instead of at first use.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * The constructor is private, so instances come only from bind after every lookup returned a view,
 * and no field is ever null.
 */
public final class ItemSheetMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final android.widget.ImageView icon;
    public final android.widget.FrameLayout iconReserved;
    public final android.widget.ImageView sheetCheck;
    public final android.widget.TextView sheetDescription;
    public final android.widget.LinearLayout sheetText;
    public final android.widget.TextView sheetTitle;

    private ItemSheetMainBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull android.widget.ImageView icon,
                                 @NonNull android.widget.FrameLayout iconReserved,
                                 @NonNull android.widget.ImageView sheetCheck,
                                 @NonNull android.widget.TextView sheetDescription,
                                 @NonNull android.widget.LinearLayout sheetText,
                                 @NonNull android.widget.TextView sheetTitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconReserved = iconReserved;
        this.sheetCheck = sheetCheck;
        this.sheetDescription = sheetDescription;
        this.sheetText = sheetText;
        this.sheetTitle = sheetTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ItemSheetMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root is detached and
        // has no parent to resolve its layout attributes against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSheetMainBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new view itself, which bind then casts. The
        // parent is still passed so the root gets layout params suited to it.
        View root = inflater.inflate(R.layout.item_sheet_main, parent, false);
        // Attaching happens here instead of inside inflate. If attachToParent is true, parent must
        // not be null, or addView throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemSheetMainBinding bind(@NonNull View view) {
        // One ID variable is reused for each lookup so a failure message names the ID that was
        // missing, for example Missing required view with ID: com.zalvono.projectkailash:id/icon.
        int i;
        i = R.id.icon;
        android.widget.ImageView icon = ViewBindings.findChildViewById(view, i);
        if (icon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        i = R.id.icon_reserved;
        android.widget.FrameLayout iconReserved = ViewBindings.findChildViewById(view, i);
        if (iconReserved == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        i = R.id.sheet_check;
        android.widget.ImageView sheetCheck = ViewBindings.findChildViewById(view, i);
        if (sheetCheck == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        i = R.id.sheet_description;
        android.widget.TextView sheetDescription = ViewBindings.findChildViewById(view, i);
        if (sheetDescription == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        i = R.id.sheet_text;
        android.widget.LinearLayout sheetText = ViewBindings.findChildViewById(view, i);
        if (sheetText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        i = R.id.sheet_title;
        android.widget.TextView sheetTitle = ViewBindings.findChildViewById(view, i);
        if (sheetTitle == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
        // The root is cast only after all six lookups, so a missing child is reported before a
        // root that is not a ConstraintLayout throws ClassCastException.
        return new ItemSheetMainBinding((ConstraintLayout) view, icon, iconReserved, sheetCheck, sheetDescription, sheetText, sheetTitle);
    }
}
