/*
 * Holds typed references into the candidate edit layout: a hint TextView, a RecyclerView and a
 * plain View with ID view_baseline, all under a LinearLayout root. inflate creates the tree and
 * delegates to bind, which searches for the three children in order. bind builds the binding only
 * when none of them is missing. The recycler is returned as found, with no adapter or layout
 * manager set here.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class CandidateEditLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView candidateHint;

    public final RecyclerView recyclerView;

    /**
     * Typed only as View, so any widget class may carry this ID in the layout without breaking the
     * lookup.
     */
    public final View viewBaseline;

    private CandidateEditLayoutBinding(LinearLayout rootView, TextView candidateHint,
            RecyclerView recyclerView, View viewBaseline) {
        this.rootView = rootView;
        this.candidateHint = candidateHint;
        this.recyclerView = recyclerView;
        this.viewBaseline = viewBaseline;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CandidateEditLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CandidateEditLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.candidate_edit_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CandidateEditLayoutBinding bind(View rootView) {
        int id;
        // id is updated before each search, so a failed search leaves it naming that view. For
        // example, a layout lacking recycler_view stops after candidate_hint and reports
        // recycler_view.
        missingId: {
            id = R.id.candidate_hint;
            TextView candidateHint = ViewBindings.findChildViewById(rootView, id);
            if (candidateHint == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.view_baseline;
            View viewBaseline = ViewBindings.findChildViewById(rootView, id);
            if (viewBaseline == null) {
                break missingId;
            }

            return new CandidateEditLayoutBinding((LinearLayout) rootView, candidateHint,
                    recyclerView, viewBaseline);
        }
        // Resolves the int ID to its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
