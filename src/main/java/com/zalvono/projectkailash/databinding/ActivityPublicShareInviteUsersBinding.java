/*
 * Binds the invite-users screen's views into non-null typed fields: the app bar, the toolbar, a
 * candidate entry box, its autocomplete text field and the included permission options. inflate
 * loads R.layout.activity_public_share_invite_users and passes the root to bind. bind checks each
 * id in order, wraps the included permission section in its own binding, and throws a
 * NullPointerException naming the first id that is absent.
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

import com.google.android.material.appbar.AppBarLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.candidate.CandidateEditLayout;
import com.zalvono.projectkailash.widget.candidate.ZanyAutoCompleteTextView;

public final class ActivityPublicShareInviteUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CandidateEditLayout candidateBox;

  /**
   * Holds the nested binding of the included permission-options section, not that section's View.
   */
  @NonNull
  public final SharingPermissionOptionsBinding sharingPermissionOptions;

  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final ZanyAutoCompleteTextView tvEditText;

  private ActivityPublicShareInviteUsersBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CandidateEditLayout candidateBox,
      @NonNull SharingPermissionOptionsBinding sharingPermissionOptions,
      @NonNull InsetsToolbar toolbar, @NonNull ZanyAutoCompleteTextView tvEditText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.candidateBox = candidateBox;
    this.sharingPermissionOptions = sharingPermissionOptions;
    this.toolbar = toolbar;
    this.tvEditText = tvEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicShareInviteUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicShareInviteUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; attachToParent decides
    // attachment and needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.activity_public_share_invite_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicShareInviteUsersBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves the failing id for
    // the error message below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.candidate_box;
      CandidateEditLayout candidateBox = ViewBindings.findChildViewById(rootView, id);
      if (candidateBox == null) {
        break missingId;
      }

      id = R.id.sharing_permission_options;
      // The included section is null-checked by its root id only, then handed to its own binding
      // class.
      View sharingPermissionOptions = ViewBindings.findChildViewById(rootView, id);
      if (sharingPermissionOptions == null) {
        break missingId;
      }
      SharingPermissionOptionsBinding binding_sharingPermissionOptions = SharingPermissionOptionsBinding.bind(sharingPermissionOptions);

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit_text;
      ZanyAutoCompleteTextView tvEditText = ViewBindings.findChildViewById(rootView, id);
      if (tvEditText == null) {
        break missingId;
      }

      // Runs only after all five lookups have returned views; the cast succeeds only if the
      // layout's root is a LinearLayout.
      return new ActivityPublicShareInviteUsersBinding((LinearLayout) rootView, appBarLayout,
          candidateBox, binding_sharingPermissionOptions, toolbar, tvEditText);
    }
    // getResourceName gives a readable package:id/entry name, for example ending in
    // id/tv_edit_text, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
