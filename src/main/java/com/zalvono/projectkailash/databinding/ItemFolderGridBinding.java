/*
 * Binds the item_folder_grid layout, rooted in a FrameLayout, to ten typed fields: a check toggle,
 * a cover collage, disabled and empty containers with an icon, the folder name, two overlays, a
 * nested sharing-info binding and a square thumbnail container. Both inflate overloads produce the
 * root view and pass it to bind. bind resolves the children by id in order and returns an instance
 * only after every lookup succeeds. The sharing-info child is not exposed as a raw view; it is
 * wrapped in its own LayoutSharingInfoBinding, so callers reach its inner views through
 * sharingInfoLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.CoverCollageView;
import com.zalvono.projectkailash.widget.SquareConstraintLayout;
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class ItemFolderGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToggleImageView check;

  @NonNull
  public final CoverCollageView coverCollage;

  @NonNull
  public final FrameLayout disabledCover;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final ImageView selectOverlay;

  /**
   * Holds a binding over the sharing-info view rather than the view itself; that binding is built
   * from the view found under sharing_info_layout.
   */
  @NonNull
  public final LayoutSharingInfoBinding sharingInfoLayout;

  @NonNull
  public final SquareConstraintLayout thumbContainer;

  private ItemFolderGridBinding(@NonNull FrameLayout rootView, @NonNull ToggleImageView check,
      @NonNull CoverCollageView coverCollage, @NonNull FrameLayout disabledCover,
      @NonNull FrameLayout emptyContainer, @NonNull ImageView emptyIcon,
      @NonNull TextView folderName, @NonNull View imageOverlay, @NonNull ImageView selectOverlay,
      @NonNull LayoutSharingInfoBinding sharingInfoLayout,
      @NonNull SquareConstraintLayout thumbContainer) {
    this.rootView = rootView;
    this.check = check;
    this.coverCollage = coverCollage;
    this.disabledCover = disabledCover;
    this.emptyContainer = emptyContainer;
    this.emptyIcon = emptyIcon;
    this.folderName = folderName;
    this.imageOverlay = imageOverlay;
    this.selectOverlay = selectOverlay;
    this.sharingInfoLayout = sharingInfoLayout;
    this.thumbContainer = thumbContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container-supplied
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching happens on the
    // next lines through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_folder_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderGridBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break to a single error path. id always holds the
    // id of the lookup that failed, e.g. empty_icon when the first four children exist.
    missingId: {
      id = R.id.check;
      ToggleImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.cover_collage;
      CoverCollageView coverCollage = ViewBindings.findChildViewById(rootView, id);
      if (coverCollage == null) {
        break missingId;
      }

      id = R.id.disabled_cover;
      FrameLayout disabledCover = ViewBindings.findChildViewById(rootView, id);
      if (disabledCover == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.select_overlay;
      ImageView selectOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectOverlay == null) {
        break missingId;
      }

      id = R.id.sharing_info_layout;
      // This lookup is typed as View because the child is handed to LayoutSharingInfoBinding.bind
      // instead of being stored directly.
      View sharingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharingInfoLayout == null) {
        break missingId;
      }
      // The nested binding is built from the found view here, so the outer instance stores the
      // wrapper rather than the raw view.
      LayoutSharingInfoBinding binding_sharingInfoLayout = LayoutSharingInfoBinding.bind(sharingInfoLayout);

      id = R.id.thumb_container;
      SquareConstraintLayout thumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbContainer == null) {
        break missingId;
      }

      return new ItemFolderGridBinding((FrameLayout) rootView, check, coverCollage, disabledCover,
          emptyContainer, emptyIcon, folderName, imageOverlay, selectOverlay,
          binding_sharingInfoLayout, thumbContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // failure is reported as a NullPointerException, an unchecked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
