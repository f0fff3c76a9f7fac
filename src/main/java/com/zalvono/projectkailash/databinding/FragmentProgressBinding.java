/*
 * Binds the progress screen layout: a slot reserved for a header, a VerticalGridView for content,
 * a slot for the empty view and a ProgressBar. inflate reads fragment_progress and passes the root
 * to bind. bind resolves content_list, empty_view_parent, header_reserved and progress in that
 * order and throws on the first one missing. The root must be a BrowseFrameLayout.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/**
 * Binding for fragment_progress: a header slot, the content grid, the empty view slot and a
 * progress view.
 */
public final class FragmentProgressBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  /**
   * Leanback's vertical grid; this holder only stores it and sets no adapter.
   */
  @NonNull
  public final VerticalGridView contentList;

  /**
   * A container for an empty view; this binding adds nothing to it.
   */
  @NonNull
  public final FrameLayout emptyViewParent;

  /**
   * Kept as a FrameLayout slot; nothing is placed in it here.
   */
  @NonNull
  public final FrameLayout headerReserved;

  @NonNull
  public final ProgressBar progress;

  private FragmentProgressBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull VerticalGridView contentList, @NonNull FrameLayout emptyViewParent,
      @NonNull FrameLayout headerReserved, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.emptyViewParent = emptyViewParent;
    this.headerReserved = headerReserved;
    this.progress = progress;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names it by id.
    int id;
    // Checks run top to bottom. If only progress is missing, the three earlier lookups succeed and
    // the exception names progress.
    missingId: {
      id = R.id.content_list;
      VerticalGridView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.empty_view_parent;
      FrameLayout emptyViewParent = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewParent == null) {
        break missingId;
      }

      id = R.id.header_reserved;
      FrameLayout headerReserved = ViewBindings.findChildViewById(rootView, id);
      if (headerReserved == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Unchecked cast to BrowseFrameLayout, so another root type throws ClassCastException, after
      // every child lookup has already succeeded.
      return new FragmentProgressBinding((BrowseFrameLayout) rootView, contentList, emptyViewParent,
          headerReserved, progress);
    }
    // id is left at the failed lookup, so the name printed is that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
