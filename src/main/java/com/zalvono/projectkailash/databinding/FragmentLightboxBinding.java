/*
 * Holds typed references into the lightbox layout, whose root is a MotionLayout. Two included
 * sub-layouts are wrapped in their own bindings rather than exposed as raw views. inflate creates
 * the tree and hands it to bind, which looks up children by id in a fixed order and records the id
 * being tried before each lookup. The binding is built only once every lookup has succeeded. The
 * root serves twice, as the value of getRoot and as the public motionLayout field, which is why
 * that field has no lookup of its own.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.PagerRecyclerView;

public final class FragmentLightboxBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final PagerRecyclerView imageRecyclerView;

  @NonNull
  public final ConstraintLayout infoContainer;

  /**
   * Binding for the included info layout rather than a raw view, so its inner children are reached
   * as fields of this object.
   */
  @NonNull
  public final LayoutLightboxInfoBinding infoParent;

  @NonNull
  public final NestedScrollView infoScrollview;

  @NonNull
  public final TextView infoTextviewTitle;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final LottieAnimationView slideshowPlayPause;

  @NonNull
  public final LayoutLightboxToolbarBinding toolbarParent;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * motionLayout.
   */
  private FragmentLightboxBinding(@NonNull MotionLayout rootView,
      @NonNull PagerRecyclerView imageRecyclerView, @NonNull ConstraintLayout infoContainer,
      @NonNull LayoutLightboxInfoBinding infoParent, @NonNull NestedScrollView infoScrollview,
      @NonNull TextView infoTextviewTitle, @NonNull MotionLayout motionLayout,
      @NonNull LottieAnimationView slideshowPlayPause,
      @NonNull LayoutLightboxToolbarBinding toolbarParent) {
    this.rootView = rootView;
    this.imageRecyclerView = imageRecyclerView;
    this.infoContainer = infoContainer;
    this.infoParent = infoParent;
    this.infoScrollview = infoScrollview;
    this.infoTextviewTitle = infoTextviewTitle;
    this.motionLayout = motionLayout;
    this.slideshowPlayPause = slideshowPlayPause;
    this.toolbarParent = toolbarParent;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLightboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLightboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; false makes the inflater return the MotionLayout
    // itself, and attachToParent separately decides whether it is added to parent.
    View root = inflater.inflate(R.layout.fragment_lightbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLightboxBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_recycler_view;
      PagerRecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_parent;
      // Looked up as a plain View because the included layout's root type belongs to
      // LayoutLightboxInfoBinding. Its own bind then checks that layout's children.
      View infoParent = ViewBindings.findChildViewById(rootView, id);
      if (infoParent == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a missing view inside the included layout surfaces
      // from its bind before any later id here is checked.
      LayoutLightboxInfoBinding binding_infoParent = LayoutLightboxInfoBinding.bind(infoParent);

      id = R.id.info_scrollview;
      NestedScrollView infoScrollview = ViewBindings.findChildViewById(rootView, id);
      if (infoScrollview == null) {
        break missingId;
      }

      id = R.id.info_textview_title;
      TextView infoTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTextviewTitle == null) {
        break missingId;
      }

      // No lookup or null check, since the root itself is the motion layout. id still holds
      // info_textview_title, and this field can never be the one reported missing; the cast needs
      // a MotionLayout root.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.slideshow_play_pause;
      LottieAnimationView slideshowPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (slideshowPlayPause == null) {
        break missingId;
      }

      id = R.id.toolbar_parent;
      View toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }
      // Same pattern as infoParent: presence is checked here, and the included layout's children
      // are checked by its own bind.
      LayoutLightboxToolbarBinding binding_toolbarParent = LayoutLightboxToolbarBinding.bind(toolbarParent);

      return new FragmentLightboxBinding((MotionLayout) rootView, imageRecyclerView, infoContainer,
          binding_infoParent, infoScrollview, infoTextviewTitle, motionLayout, slideshowPlayPause,
          binding_toolbarParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
