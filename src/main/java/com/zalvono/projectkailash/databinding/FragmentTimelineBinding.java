/*
 * Binds the fragment_timeline layout to typed fields. inflate builds the view tree and passes it
 * to bind, which resolves five required children by id in a fixed order. It wraps the empty view,
 * photo-chooser empty view and loading panel in their own binding classes, and reuses the root as
 * refreshLayout. bind either returns a complete binding or throws, naming the first view it could
 * not find.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout;
import com.zalvono.projectkailash.widget.fastscroll.StickyHeaderRecyclerView;

public final class FragmentTimelineBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final ImageView animateImageFront;

  @NonNull
  public final EmptyViewTimelineBinding emptyView;

  @NonNull
  public final EmptyViewPhotoChooserBinding emptyViewPhotoChooser;

  @NonNull
  public final StickyHeaderRecyclerView imageRecyclerView;

  @NonNull
  public final ItemLoadingPanelBinding loadingPanel;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  private FragmentTimelineBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull ImageView animateImageFront, @NonNull EmptyViewTimelineBinding emptyView,
      @NonNull EmptyViewPhotoChooserBinding emptyViewPhotoChooser,
      @NonNull StickyHeaderRecyclerView imageRecyclerView,
      @NonNull ItemLoadingPanelBinding loadingPanel,
      @NonNull MySwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.animateImageFront = animateImageFront;
    this.emptyView = emptyView;
    this.emptyViewPhotoChooser = emptyViewPhotoChooser;
    this.imageRecyclerView = imageRecyclerView;
    this.loadingPanel = loadingPanel;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, using parent only to build the root's layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and id is updated before each one. If both empty_view and
      // loading_panel were absent, id would hold R.id.empty_view at the break, so only that view
      // is reported.
      id = R.id.animate_image_front;
      // findChildViewById is generic, so assigning its result to ImageView adds a cast. A view
      // with this id but of another class throws ClassCastException instead of returning null.
      ImageView animateImageFront = ViewBindings.findChildViewById(rootView, id);
      if (animateImageFront == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Only the wrapping binding from EmptyViewTimelineBinding.bind is kept; the raw included
      // view is not stored.
      EmptyViewTimelineBinding binding_emptyView = EmptyViewTimelineBinding.bind(emptyView);

      id = R.id.empty_view_photo_chooser;
      View emptyViewPhotoChooser = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewPhotoChooser == null) {
        break missingId;
      }
      EmptyViewPhotoChooserBinding binding_emptyViewPhotoChooser = EmptyViewPhotoChooserBinding.bind(emptyViewPhotoChooser);

      id = R.id.image_recycler_view;
      // This lookup must yield a StickyHeaderRecyclerView, or the implicit cast fails.
      StickyHeaderRecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_panel;
      View loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }
      ItemLoadingPanelBinding binding_loadingPanel = ItemLoadingPanelBinding.bind(loadingPanel);

      // The root is cast rather than looked up, so refreshLayout and getRoot() return the same
      // object.
      MySwipeRefreshLayout refreshLayout = (MySwipeRefreshLayout) rootView;

      return new FragmentTimelineBinding((MySwipeRefreshLayout) rootView, animateImageFront,
          binding_emptyView, binding_emptyViewPhotoChooser, imageRecyclerView, binding_loadingPanel,
          refreshLayout);
    }
    // getResourceName converts the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
