/*
 * Wraps the item_share_capsule layout, which has a text child and an icon child, in a typed
 * holder. inflate creates the tree and calls bind. bind finds share_state_text first and then
 * sharing_state_icon, and fails with the name of whichever is missing first.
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

public final class ItemShareCapsuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareStateText;

  @NonNull
  public final ImageView sharingStateIcon;

  private ItemShareCapsuleBinding(@NonNull LinearLayout rootView, @NonNull TextView shareStateText,
      @NonNull ImageView sharingStateIcon) {
    this.rootView = rootView;
    this.shareStateText = shareStateText;
    this.sharingStateIcon = sharingStateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareCapsuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareCapsuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always the capsule root.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_capsule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareCapsuleBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried. When sharing_state_icon is missing, the text lookup has already
    // passed, and the break leaves id at the icon's ID for the message.
    missingId: {
      id = R.id.share_state_text;
      TextView shareStateText = ViewBindings.findChildViewById(rootView, id);
      if (shareStateText == null) {
        break missingId;
      }

      id = R.id.sharing_state_icon;
      ImageView sharingStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (sharingStateIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemShareCapsuleBinding((LinearLayout) rootView, shareStateText, sharingStateIcon);
    }
    // The ID is resolved to a resource name to label the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
