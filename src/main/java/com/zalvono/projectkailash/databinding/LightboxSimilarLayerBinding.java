/*
 * Holds typed references to the views of the lightbox_similar_layer layout so callers need not
 * look them up by id. The inflate overloads build the view tree from that layout and pass it to
 * bind, which finds each required child by id and either builds an instance or throws when one is
 * absent. The FrameLayout root is exposed both through getRoot and as the container field. The
 * sticky entry child is wrapped in its own ItemGalleryGridEntryBinding. All fields are final, so
 * an instance never changes after bind creates it.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.widget.GalleryRecyclerView;
import com.zalvono.projectkailash.widget.PagerRecyclerView;
import com.zalvono.projectkailash.widget.SafeInsetConstraintLayout;

public final class LightboxSimilarLayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GalleryRecyclerView gallery;

  @NonNull
  public final SafeInsetConstraintLayout galleryParent;

  @NonNull
  public final PagerRecyclerView photoPager;

  /**
   * Unlike the plain view fields, this is a nested binding around the sticky entry view, so the
   * views inside it are reached through this object.
   */
  @NonNull
  public final ItemGalleryGridEntryBinding stickyEntry;

  @NonNull
  public final View videoSpace;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LightboxSimilarLayerBinding(@NonNull FrameLayout rootView, @NonNull View bottomGradient,
      @NonNull View bottomSpace, @NonNull FrameLayout container,
      @NonNull GalleryRecyclerView gallery, @NonNull SafeInsetConstraintLayout galleryParent,
      @NonNull PagerRecyclerView photoPager, @NonNull ItemGalleryGridEntryBinding stickyEntry,
      @NonNull View videoSpace) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.bottomSpace = bottomSpace;
    this.container = container;
    this.gallery = gallery;
    this.galleryParent = galleryParent;
    this.photoPager = photoPager;
    this.stickyEntry = stickyEntry;
    this.videoSpace = videoSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightboxSimilarLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightboxSimilarLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout parameters from it, but
    // attaching is left to the explicit addView below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.lightbox_similar_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightboxSimilarLayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this labeled block therefore
    // leaves id holding the first missing view, which the code after the block reports.
    missingId: {
      id = R.id.bottom_gradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // The root plays the container role and is cast rather than searched, because
      // findChildViewById looks only inside the root's children. A root that is not a FrameLayout
      // fails here with a ClassCastException, and id is not updated.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.gallery;
      GalleryRecyclerView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.gallery_parent;
      SafeInsetConstraintLayout galleryParent = ViewBindings.findChildViewById(rootView, id);
      if (galleryParent == null) {
        break missingId;
      }

      id = R.id.photo_pager;
      PagerRecyclerView photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      id = R.id.sticky_entry;
      View stickyEntry = ViewBindings.findChildViewById(rootView, id);
      if (stickyEntry == null) {
        break missingId;
      }
      ItemGalleryGridEntryBinding binding_stickyEntry = ItemGalleryGridEntryBinding.bind(stickyEntry);

      id = R.id.video_space;
      View videoSpace = ViewBindings.findChildViewById(rootView, id);
      if (videoSpace == null) {
        break missingId;
      }

      return new LightboxSimilarLayerBinding((FrameLayout) rootView, bottomGradient, bottomSpace,
          container, gallery, galleryParent, photoPager, binding_stickyEntry, videoSpace);
    }
    // Example: if gallery_parent is missing, id still equals R.id.gallery_parent. getResourceName
    // turns it into its package:id/gallery_parent name, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
