/*
 * Holds the views of the fragment_free_up_path_picker layout: a LinearLayout root and an
 * InsetsRecyclerView inside it. The inflate overloads read the layout and pass its root to bind.
 * bind requires the recycler view and treats the root itself as the folder selection area. If the
 * recycler view is absent, bind throws with its resource name.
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
import com.zalvono.projectkailash.widget.InsetsRecyclerView;

/** Binding class for layout {@code fragment_free_up_path_picker}. */
public final class FragmentFreeUpPathPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetsRecyclerView rvBackupFolderList;

  /**
   * Same object as the view getRoot returns, since bind fills both from the root.
   */
  @NonNull
  public final LinearLayout selectFolderArea;

  private FragmentFreeUpPathPickerBinding(@NonNull LinearLayout rootView,
      @NonNull InsetsRecyclerView rvBackupFolderList, @NonNull LinearLayout selectFolderArea) {
    this.rootView = rootView;
    this.rvBackupFolderList = rvBackupFolderList;
    this.selectFolderArea = selectFolderArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeUpPathPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeUpPathPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException. Otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_free_up_path_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeUpPathPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_backup_folder_list;
      InsetsRecyclerView rvBackupFolderList = ViewBindings.findChildViewById(rootView, id);
      if (rvBackupFolderList == null) {
        break missingId;
      }

      // Taken from the root by cast, because findChildViewById never matches the view it starts
      // from. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout selectFolderArea = (LinearLayout) rootView;

      return new FragmentFreeUpPathPickerBinding((LinearLayout) rootView, rvBackupFolderList,
          selectFolderArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
