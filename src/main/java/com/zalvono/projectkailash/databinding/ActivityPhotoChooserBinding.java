/*
 * Gives typed access to nine required views of the activity_photo_chooser layout, whose root is a
 * ConstraintLayout. inflate builds the tree from the layout resource, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each view by ID beneath that root and casts it
 * to its field type. It throws NullPointerException naming the first ID it cannot find. Only when
 * all nine are found does the private constructor store them, so a returned binding never has a
 * null field.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsToolbar;

/**
 * ViewBinding class for activity_photo_chooser.xml.
 */
public final class ActivityPhotoChooserBinding implements ViewBinding {
    /**
     * This root is the view passed to bind and is returned by getRoot. It is not itself searched
     * for any of the IDs below.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addButton;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout bottomToolBar;

    @NonNull
    public final ImageView btnSelectAll;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final FrameLayout container;

    /**
     * The cast in bind requires the view with ID toolbar to be an InsetsToolbar or a subclass. A
     * plain toolbar with that ID fails with ClassCastException.
     */
    @NonNull
    public final InsetsToolbar toolbar;

    @NonNull
    public final TextView tvSelectedCount;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is reached only from bind, after all nine lookups have succeeded, so the
     * arguments are never null in practice.
     */
    private ActivityPhotoChooserBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addButton,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ConstraintLayout bottomToolBar,
            @NonNull ImageView btnSelectAll,
            @NonNull TextView cancelButton,
            @NonNull FrameLayout container,
            @NonNull InsetsToolbar toolbar,
            @NonNull TextView tvSelectedCount,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.appBarLayout = appBarLayout;
        this.bottomToolBar = bottomToolBar;
        this.btnSelectAll = btnSelectAll;
        this.cancelButton = cancelButton;
        this.container = container;
        this.toolbar = toolbar;
        this.tvSelectedCount = tvSelectedCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoChooserBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToParent is false, so layout params declared on the XML
        // root have no parent to build them and the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoChooserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here. The parent, if any, only shapes layout params, and the
        // add happens explicitly below. With attachToParent true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_photo_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoChooserBinding bind(@NonNull View rootView) {
        // add_button
        TextView addButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.add_button);
        // Each check stops at the first absent ID, for example a layout without add_button fails
        // here before appBarLayout is looked at. The message carries the full resource name from
        // getResourceName.
        if (addButton == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.add_button));
        }

        // appBarLayout
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        // This ID is written in camel case, unlike the others. The lookup uses R.id.appBarLayout
        // exactly, so the layout must declare that same name.
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.appBarLayout));
        }

        // bottom_tool_bar
        ConstraintLayout bottomToolBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                R.id.bottom_tool_bar);
        if (bottomToolBar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bottom_tool_bar));
        }

        // btn_select_all
        ImageView btnSelectAll = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_select_all);
        if (btnSelectAll == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.btn_select_all));
        }

        // cancel_button
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.cancel_button));
        }

        // container
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        // This is a required FrameLayout. If the layout gives it a different view type, the cast
        // above throws before this null check runs.
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.container));
        }

        // toolbar
        InsetsToolbar toolbar = (InsetsToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.toolbar));
        }

        // tv_selected_count
        TextView tvSelectedCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_selected_count);
        if (tvSelectedCount == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.tv_selected_count));
        }

        // tv_title
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
        // tv_title is the last lookup, so reaching the constructor means every one of the nine IDs
        // resolved to a view of the expected type.
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.tv_title));
        }

        // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
        // after all child lookups have passed.
        return new ActivityPhotoChooserBinding((ConstraintLayout) rootView,
                addButton,
                appBarLayout,
                bottomToolBar,
                btnSelectAll,
                cancelButton,
                container,
                toolbar,
                tvSelectedCount,
                tvTitle);
    }
}
