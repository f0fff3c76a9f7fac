/*
 * Holds typed references to the header_album_content layout under a LinearLayout root. It binds
 * two images, three text views and a second LinearLayout. Either inflate overload creates the tree
 * and hands it to bind, which can also be called on an existing root. bind finds the six children
 * in a fixed order and builds the binding only if every one exists. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class HeaderAlbumContentBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumShareInfo;

  /**
   * Typed as LinearLayout. Because findChildViewById is generic, the cast happens at the
   * assignment in bind, so a view with this id of another type fails there with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout albumShareInfoParent;

  @NonNull
  public final ImageView shareIndicator;

  @NonNull
  public final TextView shareType;

  @NonNull
  public final ImageView sharingInfo;

  @NonNull
  public final TextView title;

  private HeaderAlbumContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView albumShareInfo, @NonNull LinearLayout albumShareInfoParent,
      @NonNull ImageView shareIndicator, @NonNull TextView shareType,
      @NonNull ImageView sharingInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.albumShareInfo = albumShareInfo;
    this.albumShareInfoParent = albumShareInfoParent;
    this.shareIndicator = shareIndicator;
    this.shareType = shareType;
    this.sharingInfo = sharingInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAlbumContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAlbumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the value given to bind. The manual addView
    // runs only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.header_album_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAlbumContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.album_share_info;
      // The walk stops at the first gap. If share_indicator and title are both absent, id still
      // holds share_indicator's id when the block exits, so only that name appears in the message.
      TextView albumShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (albumShareInfo == null) {
        break missingId;
      }

      id = R.id.album_share_info_parent;
      LinearLayout albumShareInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (albumShareInfoParent == null) {
        break missingId;
      }

      id = R.id.share_indicator;
      ImageView shareIndicator = ViewBindings.findChildViewById(rootView, id);
      if (shareIndicator == null) {
        break missingId;
      }

      id = R.id.share_type;
      TextView shareType = ViewBindings.findChildViewById(rootView, id);
      if (shareType == null) {
        break missingId;
      }

      id = R.id.sharing_info;
      ImageView sharingInfo = ViewBindings.findChildViewById(rootView, id);
      if (sharingInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six locals are non-null here. The cast throws ClassCastException for a root that is
      // not a LinearLayout.
      return new HeaderAlbumContentBinding((LinearLayout) rootView, albumShareInfo,
          albumShareInfoParent, shareIndicator, shareType, sharingInfo, title);
    }
    // Resolves the id that ended the walk into its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
