/*
 * Binds the fourth wizard init layout to typed fields for eight descendants of its LinearLayout
 * root: a TextView, two ToggleImageViews, two LinearLayout containers, a plain View, a ScrollView
 * and a WizardBannerImageView. The inflate overloads only create the view tree and optionally
 * attach it; bind does the work, looking each child up by id in a fixed order and building the
 * binding only when none is missing. On the first missing child it converts that id to a resource
 * name and throws NullPointerException, so no partial binding is returned.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.ToggleImageView;
import com.zalvono.projectkailash.widget.wizard.WizardBannerImageView;

public final class WizardInitLayout4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLetsStart;

  @NonNull
  public final ToggleImageView cbSimilarPersonal;

  @NonNull
  public final ToggleImageView cbSimilarTeam;

  /**
   * Plain View type, so the layout may use any view class under this id.
   */
  @NonNull
  public final View dividerIfCanScroll;

  /**
   * Looked up beneath the root like the other children; the root itself is the LinearLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout similarPersonalContainer;

  @NonNull
  public final LinearLayout similarTeamContainer;

  @NonNull
  public final WizardBannerImageView wizardImage;

  private WizardInitLayout4Binding(@NonNull LinearLayout rootView, @NonNull TextView btnLetsStart,
      @NonNull ToggleImageView cbSimilarPersonal, @NonNull ToggleImageView cbSimilarTeam,
      @NonNull View dividerIfCanScroll, @NonNull ScrollView scrollView,
      @NonNull LinearLayout similarPersonalContainer, @NonNull LinearLayout similarTeamContainer,
      @NonNull WizardBannerImageView wizardImage) {
    this.rootView = rootView;
    this.btnLetsStart = btnLetsStart;
    this.cbSimilarPersonal = cbSimilarPersonal;
    this.cbSimilarTeam = cbSimilarTeam;
    this.dividerIfCanScroll = dividerIfCanScroll;
    this.scrollView = scrollView;
    this.similarPersonalContainer = similarPersonalContainer;
    this.similarTeamContainer = similarTeamContainer;
    this.wizardImage = wizardImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardInitLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardInitLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater while passing false lets the root take layout params for that
    // parent without being added; addView below adds it only on request and dereferences parent.
    View root = inflater.inflate(R.layout.wizard_init_layout_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardInitLayout4Binding bind(@NonNull View rootView) {
    // Shared between the lookups and the error path below, it holds the most recent id tried.
    int id;
    missingId: {
      id = R.id.btn_lets_start;
      TextView btnLetsStart = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsStart == null) {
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

      id = R.id.divider_if_can_scroll;
      View dividerIfCanScroll = ViewBindings.findChildViewById(rootView, id);
      if (dividerIfCanScroll == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // If everything up to scroll_view is found but similar_personal_container is not, this is
      // the id left for the message.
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

      id = R.id.wizard_image;
      WizardBannerImageView wizardImage = ViewBindings.findChildViewById(rootView, id);
      if (wizardImage == null) {
        break missingId;
      }

      // Every local here passed its null check; only the cast to LinearLayout can still fail.
      return new WizardInitLayout4Binding((LinearLayout) rootView, btnLetsStart, cbSimilarPersonal,
          cbSimilarTeam, dividerIfCanScroll, scrollView, similarPersonalContainer,
          similarTeamContainer, wizardImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
