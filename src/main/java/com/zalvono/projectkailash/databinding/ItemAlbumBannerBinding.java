/*
 * Binds item_album_banner to typed fields. inflate creates the tree and passes it to bind, which
 * looks up a RecyclerView and three text views in a fixed order. All four are required: the first
 * one missing makes bind throw, naming its id, and no binding is returned. The root is cast to
 * LinearLayout when the instance is built and returned by getRoot().
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class ItemAlbumBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInviteeList;

  @NonNull
  public final TextView tvAlbumIntervalOrCondition;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvAlbumShareInfo;

  private ItemAlbumBannerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInviteeList, @NonNull TextView tvAlbumIntervalOrCondition,
      @NonNull TextView tvAlbumName, @NonNull TextView tvAlbumShareInfo) {
    this.rootView = rootView;
    this.rvInviteeList = rvInviteeList;
    this.tvAlbumIntervalOrCondition = tvAlbumIntervalOrCondition;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumShareInfo = tvAlbumShareInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for the root's layout params; attaching is
    // done below.
    View root = inflater.inflate(R.layout.item_album_banner, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first records its id. If, for example, tv_album_name is absent, id holds
      // R.id.tv_album_name at the break and the two text views after it are not searched.
      id = R.id.rv_invitee_list;
      // The generic lookup casts to RecyclerView, so a view of another class with this id throws
      // ClassCastException rather than returning null.
      RecyclerView rvInviteeList = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteeList == null) {
        break missingId;
      }

      id = R.id.tv_album_interval_or_condition;
      TextView tvAlbumIntervalOrCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumIntervalOrCondition == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_album_share_info;
      TextView tvAlbumShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumShareInfo == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the root cast here fails only if the layout
      // root is not a LinearLayout.
      return new ItemAlbumBannerBinding((LinearLayout) rootView, rvInviteeList,
          tvAlbumIntervalOrCondition, tvAlbumName, tvAlbumShareInfo);
    }
    // The stored int id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
