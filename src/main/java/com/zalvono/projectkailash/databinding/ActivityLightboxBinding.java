/*
 * Gives typed access to the views of the lightbox layout, whose root is a MySwipeBackLayout.
 * inflate inflates the layout detached, adds it to the parent only on request, and then passes the
 * root to bind. bind looks up twenty-six required ids in a fixed order and throws with the name of
 * the first one that is missing. The root itself is not looked up but cast, and it fills both the
 * private rootView and the public rootLayout. Fields are final, and only the private constructor
 * sets them, after every lookup has succeeded.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.MySwipeBackLayout;
import com.zalvono.projectkailash.widget.PagerRecyclerView;

public final class ActivityLightboxBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as rootLayout, since bind passes the one cast root
   * for both.
   */
  @NonNull
  private final MySwipeBackLayout rootView;

  @NonNull
  public final ImageView bgBottom;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final LinearLayout bottomBlock;

  @NonNull
  public final LinearLayout bottomController;

  @NonNull
  public final FrameLayout bottomToolBar;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final FrameLayout controlShadow;

  @NonNull
  public final LinearLayout dateAddressContainer;

  @NonNull
  public final TextView infoAddress;

  @NonNull
  public final TextView infoDate;

  @NonNull
  public final LinearLayout liveButtonContainer;

  @NonNull
  public final LottieAnimationView liveButtonIcon;

  @NonNull
  public final PlayerView liveView;

  @NonNull
  public final ProgressBar liveViewProgressBar;

  @NonNull
  public final PagerRecyclerView photoPager;

  /**
   * Public alias of the root; it is not found by id but taken from the tree passed to bind, so it
   * is never a separate child view.
   */
  @NonNull
  public final MySwipeBackLayout rootLayout;

  @NonNull
  public final ImageView separatorDot;

  @NonNull
  public final LinearLayout slideshowController;

  @NonNull
  public final FrameLayout slideshowCover;

  @NonNull
  public final ImageView slideshowNext;

  @NonNull
  public final ImageView slideshowPlayPause;

  @NonNull
  public final ImageView slideshowPrev;

  @NonNull
  public final CoordinatorLayout snackbarParent;

  @NonNull
  public final InsetsToolbar toolbar;

  /**
   * Only bind calls this. Its twenty-eight parameters include six ImageView, five LinearLayout,
   * four ImageButton and three FrameLayout, so any reordering here must be mirrored in the call in
   * bind, or views land in the wrong fields without a compile error.
   */
  private ActivityLightboxBinding(@NonNull MySwipeBackLayout rootView, @NonNull ImageView bgBottom,
      @NonNull ImageView bgTop, @NonNull LinearLayout bottomBlock,
      @NonNull LinearLayout bottomController, @NonNull FrameLayout bottomToolBar,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnEdit, @NonNull ImageButton btnInfo,
      @NonNull ImageButton btnShare, @NonNull FrameLayout controlShadow,
      @NonNull LinearLayout dateAddressContainer, @NonNull TextView infoAddress,
      @NonNull TextView infoDate, @NonNull LinearLayout liveButtonContainer,
      @NonNull LottieAnimationView liveButtonIcon, @NonNull PlayerView liveView,
      @NonNull ProgressBar liveViewProgressBar, @NonNull PagerRecyclerView photoPager,
      @NonNull MySwipeBackLayout rootLayout, @NonNull ImageView separatorDot,
      @NonNull LinearLayout slideshowController, @NonNull FrameLayout slideshowCover,
      @NonNull ImageView slideshowNext, @NonNull ImageView slideshowPlayPause,
      @NonNull ImageView slideshowPrev, @NonNull CoordinatorLayout snackbarParent,
      @NonNull InsetsToolbar toolbar) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.bottomBlock = bottomBlock;
    this.bottomController = bottomController;
    this.bottomToolBar = bottomToolBar;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnInfo = btnInfo;
    this.btnShare = btnShare;
    this.controlShadow = controlShadow;
    this.dateAddressContainer = dateAddressContainer;
    this.infoAddress = infoAddress;
    this.infoDate = infoDate;
    this.liveButtonContainer = liveButtonContainer;
    this.liveButtonIcon = liveButtonIcon;
    this.liveView = liveView;
    this.liveViewProgressBar = liveViewProgressBar;
    this.photoPager = photoPager;
    this.rootLayout = rootLayout;
    this.separatorDot = separatorDot;
    this.slideshowController = slideshowController;
    this.slideshowCover = slideshowCover;
    this.slideshowNext = slideshowNext;
    this.slideshowPlayPause = slideshowPlayPause;
    this.slideshowPrev = slideshowPrev;
    this.snackbarParent = snackbarParent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MySwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightboxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without a container to take layout parameters from, so its
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent, not the layout
    // root that bind must receive; the parent is still passed so the root gets layout parameters
    // of the parent's type.
    View root = inflater.inflate(R.layout.activity_lightbox, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MySwipeBackLayout carrying all twenty-six ids below it; the lookups search
   * under it.
   */
  @NonNull
  public static ActivityLightboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that comes back null breaks out with id still holding the failed id, while
    // success returns from inside the block. For example, if photo_pager is missing, id is
    // R.id.photo_pager at the break, the root cast and every later lookup from separator_dot
    // onward are skipped, and the code after the block reports photo_pager.
    missingId: {
      id = R.id.bg_bottom;
      // The generic result is cast to the declared type on assignment, so a view that has this id
      // but another class fails with ClassCastException instead of the missing-id error.
      ImageView bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_top;
      ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.bottom_block;
      LinearLayout bottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlock == null) {
        break missingId;
      }

      id = R.id.bottom_controller;
      LinearLayout bottomController = ViewBindings.findChildViewById(rootView, id);
      if (bottomController == null) {
        break missingId;
      }

      id = R.id.bottom_tool_bar;
      FrameLayout bottomToolBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolBar == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.control_shadow;
      FrameLayout controlShadow = ViewBindings.findChildViewById(rootView, id);
      if (controlShadow == null) {
        break missingId;
      }

      id = R.id.date_address_container;
      LinearLayout dateAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateAddressContainer == null) {
        break missingId;
      }

      id = R.id.info_address;
      TextView infoAddress = ViewBindings.findChildViewById(rootView, id);
      if (infoAddress == null) {
        break missingId;
      }

      id = R.id.info_date;
      TextView infoDate = ViewBindings.findChildViewById(rootView, id);
      if (infoDate == null) {
        break missingId;
      }

      id = R.id.live_button_container;
      LinearLayout liveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveButtonContainer == null) {
        break missingId;
      }

      id = R.id.live_button_icon;
      LottieAnimationView liveButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveButtonIcon == null) {
        break missingId;
      }

      id = R.id.live_view;
      // Only presence and type are checked here; bind sets up nothing on the player view, the
      // animation view or any other view.
      PlayerView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.live_view_progress_bar;
      ProgressBar liveViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (liveViewProgressBar == null) {
        break missingId;
      }

      id = R.id.photo_pager;
      PagerRecyclerView photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, so a rootView of another class fails here with
      // ClassCastException, before the remaining eight lookups run.
      MySwipeBackLayout rootLayout = (MySwipeBackLayout) rootView;

      id = R.id.separator_dot;
      ImageView separatorDot = ViewBindings.findChildViewById(rootView, id);
      if (separatorDot == null) {
        break missingId;
      }

      id = R.id.slideshow_controller;
      LinearLayout slideshowController = ViewBindings.findChildViewById(rootView, id);
      if (slideshowController == null) {
        break missingId;
      }

      id = R.id.slideshow_cover;
      FrameLayout slideshowCover = ViewBindings.findChildViewById(rootView, id);
      if (slideshowCover == null) {
        break missingId;
      }

      id = R.id.slideshow_next;
      ImageView slideshowNext = ViewBindings.findChildViewById(rootView, id);
      if (slideshowNext == null) {
        break missingId;
      }

      id = R.id.slideshow_play_pause;
      ImageView slideshowPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (slideshowPlayPause == null) {
        break missingId;
      }

      id = R.id.slideshow_prev;
      ImageView slideshowPrev = ViewBindings.findChildViewById(rootView, id);
      if (slideshowPrev == null) {
        break missingId;
      }

      id = R.id.snackbar_parent;
      CoordinatorLayout snackbarParent = ViewBindings.findChildViewById(rootView, id);
      if (snackbarParent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the same cast root fills both rootView
      // and rootLayout.
      return new ActivityLightboxBinding((MySwipeBackLayout) rootView, bgBottom, bgTop, bottomBlock,
          bottomController, bottomToolBar, btnDelete, btnEdit, btnInfo, btnShare, controlShadow,
          dateAddressContainer, infoAddress, infoDate, liveButtonContainer, liveButtonIcon,
          liveView, liveViewProgressBar, photoPager, rootLayout, separatorDot, slideshowController,
          slideshowCover, slideshowNext, slideshowPlayPause, slideshowPrev, snackbarParent, toolbar);
    }
    // getResourceName gives the package:type/entry form of the failed id, so the message ends in,
    // for example, id/slideshow_cover when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
