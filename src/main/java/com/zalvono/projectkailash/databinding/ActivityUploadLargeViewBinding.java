/*
 * Binds the activity_upload_large_view layout, whose root is a MySwipeBackLayout, to fields for a
 * paging list, a media3 PlayerView with its own progress bar, a bottom bar with an info button, an
 * item count label and a toolbar. The root is exposed twice: as the private rootView behind
 * getRoot and as the public rootLayout field, which hold the same object. inflate produces the
 * layout detached and delegates to bind. bind resolves seven child IDs in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.MySwipeBackLayout;
import com.zalvono.projectkailash.widget.PagerRecyclerView;

public final class ActivityUploadLargeViewBinding implements ViewBinding {
  @NonNull
  private final MySwipeBackLayout rootView;

  @NonNull
  public final LinearLayout bottomToolBar;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final PagerRecyclerView gallery;

  @NonNull
  public final PlayerView liveView;

  @NonNull
  public final ProgressBar liveViewProgressBar;

  /**
   * Holds the same object as rootView, so it is never null and needs no ID lookup.
   */
  @NonNull
  public final MySwipeBackLayout rootLayout;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final Toolbar uploadToolbar;

  private ActivityUploadLargeViewBinding(@NonNull MySwipeBackLayout rootView,
      @NonNull LinearLayout bottomToolBar, @NonNull ImageButton btnInfo,
      @NonNull PagerRecyclerView gallery, @NonNull PlayerView liveView,
      @NonNull ProgressBar liveViewProgressBar, @NonNull MySwipeBackLayout rootLayout,
      @NonNull TextView tvItemCount, @NonNull Toolbar uploadToolbar) {
    this.rootView = rootView;
    this.bottomToolBar = bottomToolBar;
    this.btnInfo = btnInfo;
    this.gallery = gallery;
    this.liveView = liveView;
    this.liveViewProgressBar = liveViewProgressBar;
    this.rootLayout = rootLayout;
    this.tvItemCount = tvItemCount;
    this.uploadToolbar = uploadToolbar;
  }

  @Override
  @NonNull
  public MySwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadLargeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadLargeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always sees the layout root; attaching, if requested, is done on
    // the next line.
    View root = inflater.inflate(R.layout.activity_upload_large_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadLargeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID first, so a break leaves id on the first missing view. For
    // example, if live_view is absent, the search stops there and the progress bar, count and
    // toolbar lookups never run.
    missingId: {
      id = R.id.bottom_tool_bar;
      LinearLayout bottomToolBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolBar == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.gallery;
      PagerRecyclerView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.live_view;
      PlayerView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.live_view_progress_bar;
      ProgressBar liveViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (liveViewProgressBar == null) {
        break missingId;
      }

      // Taken from the bound view rather than searched for, because findChildViewById looks only
      // below rootView and never at rootView itself. This cast throws ClassCastException when the
      // root is not a MySwipeBackLayout.
      MySwipeBackLayout rootLayout = (MySwipeBackLayout) rootView;

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.upload_toolbar;
      Toolbar uploadToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uploadToolbar == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as rootLayout.
      return new ActivityUploadLargeViewBinding((MySwipeBackLayout) rootView, bottomToolBar,
          btnInfo, gallery, liveView, liveViewProgressBar, rootLayout, tvItemCount, uploadToolbar);
    }
    // Only reached through a break; the resource name of the missing ID is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
