/*
 * Binds the dialog_promote_similar layout, whose root is typed only as View and holds an OK
 * TextView, an image, and two LinearLayout containers each paired with a ToggleImageView. Six
 * children are required and checked in order through the labeled block. content,
 * gradient_if_can_scroll and title are looked up without checks and may be null. bind either
 * returns a binding with every required view present or throws a NullPointerException naming the
 * first missing one.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class DialogPromoteSimilarBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so getRoot carries no layout type and bind needs no
   * cast of the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ToggleImageView cbSimilarPersonal;

  @NonNull
  public final ToggleImageView cbSimilarTeam;

  @Nullable
  public final ScrollView content;

  @Nullable
  public final View gradientIfCanScroll;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout similarPersonalContainer;

  @NonNull
  public final LinearLayout similarTeamContainer;

  /**
   * Optional in this binding, unlike the deletion settings binding, where a missing title makes
   * bind throw.
   */
  @Nullable
  public final TextView title;

  private DialogPromoteSimilarBinding(@NonNull View rootView, @NonNull TextView btnOk,
      @NonNull ToggleImageView cbSimilarPersonal, @NonNull ToggleImageView cbSimilarTeam,
      @Nullable ScrollView content, @Nullable View gradientIfCanScroll, @NonNull ImageView image,
      @NonNull LinearLayout similarPersonalContainer, @NonNull LinearLayout similarTeamContainer,
      @Nullable TextView title) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbSimilarPersonal = cbSimilarPersonal;
    this.cbSimilarTeam = cbSimilarTeam;
    this.content = content;
    this.gradientIfCanScroll = gradientIfCanScroll;
    this.image = image;
    this.similarPersonalContainer = similarPersonalContainer;
    this.similarTeamContainer = similarTeamContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoteSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoteSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_promote_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoteSimilarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_similar_personal;
      ToggleImageView cbSimilarPersonal = ViewBindings.findChildViewById(rootView, id);
      if (cbSimilarPersonal == null) {
        break missingId;
      }

      id = R.id.cb_similar_team;
      ToggleImageView cbSimilarTeam = ViewBindings.findChildViewById(rootView, id);
      if (cbSimilarTeam == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant
      ScrollView content = ViewBindings.findChildViewById(rootView, R.id.content);

      // The optional lookups do not assign id, so a null result leaves id unchanged and cannot
      // lead to the throw below.
      View gradientIfCanScroll = ViewBindings.findChildViewById(rootView, R.id.gradient_if_can_scroll);

      // Required lookups resume after the optional ones, and id is reassigned before each one so
      // the throw still names the right view.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.similar_personal_container;
      LinearLayout similarPersonalContainer = ViewBindings.findChildViewById(rootView, id);
      if (similarPersonalContainer == null) {
        break missingId;
      }

      id = R.id.similar_team_container;
      LinearLayout similarTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (similarTeamContainer == null) {
        break missingId;
      }

      // Looked up last and without a null check, so a layout without title still binds, with title
      // set to null.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);

      // rootView is passed without a cast, so any root class binds as long as the required
      // children are found.
      return new DialogPromoteSimilarBinding(rootView, btnOk, cbSimilarPersonal, cbSimilarTeam,
          content, gradientIfCanScroll, image, similarPersonalContainer, similarTeamContainer,
          title);
    }
    // Only required lookups can break to this point; with content and title absent and
    // similar_team_container missing, id is R.id.similar_team_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
