/*
 * Binds the fragment_choose_upload_dest layout, a LinearLayout root with two required LinearLayout
 * containers, album_container and folder_container. inflate creates the tree, optionally attaches
 * it to the given parent, and passes the root to bind. bind checks the album container before the
 * folder container and throws a NullPointerException naming the first absent id.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class FragmentChooseUploadDestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumContainer;

  @NonNull
  public final LinearLayout folderContainer;

  private FragmentChooseUploadDestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumContainer, @NonNull LinearLayout folderContainer) {
    this.rootView = rootView;
    this.albumContainer = albumContainer;
    this.folderContainer = folderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind, which is also the view to add to a parent when
    // inflating without attaching.
    return rootView;
  }

  @NonNull
  public static FragmentChooseUploadDestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseUploadDestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_upload_dest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseUploadDestBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw after this block with id set, while success returns
    // from within the block.
    missingId: {
      LinearLayout albumContainer = ViewBindings.findChildViewById(rootView, R.id.album_container);
      if (albumContainer == null) {
        id = R.id.album_container;
        break missingId;
      }

      LinearLayout folderContainer = ViewBindings.findChildViewById(rootView, R.id.folder_container);
      if (folderContainer == null) {
        id = R.id.folder_container;
        break missingId;
      }

      // The root cast runs only after both lookups succeed.
      return new FragmentChooseUploadDestBinding((LinearLayout) rootView, albumContainer,
          folderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
