/*
 * Binds the second wizard init layout to typed fields for eight child views of a LinearLayout
 * root: a TextView, two ToggleImageViews, their two LinearLayout containers, a plain View, a
 * ScrollView and a WizardBannerImageView. Both inflate overloads inflate the layout and pass its
 * root to bind, which looks the children up one by one in a fixed order and throws on the first
 * one it cannot find. The binding holds no other state; its fields are final and set once by the
 * private constructor.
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

public final class WizardInitLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLetsStart;

  @NonNull
  public final ToggleImageView cbFacialPersonal;

  @NonNull
  public final ToggleImageView cbFacialTeam;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View dividerIfCanScroll;

  @NonNull
  public final LinearLayout facialPersonalContainer;

  @NonNull
  public final LinearLayout facialTeamContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WizardBannerImageView wizardImage;

  private WizardInitLayout2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnLetsStart,
      @NonNull ToggleImageView cbFacialPersonal, @NonNull ToggleImageView cbFacialTeam,
      @NonNull View dividerIfCanScroll, @NonNull LinearLayout facialPersonalContainer,
      @NonNull LinearLayout facialTeamContainer, @NonNull ScrollView scrollView,
      @NonNull WizardBannerImageView wizardImage) {
    this.rootView = rootView;
    this.btnLetsStart = btnLetsStart;
    this.cbFacialPersonal = cbFacialPersonal;
    this.cbFacialTeam = cbFacialTeam;
    this.dividerIfCanScroll = dividerIfCanScroll;
    this.facialPersonalContainer = facialPersonalContainer;
    this.facialTeamContainer = facialTeamContainer;
    this.scrollView = scrollView;
    this.wizardImage = wizardImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardInitLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardInitLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; attachment is left to addView so the
    // inflate call returns the new root.
    View root = inflater.inflate(R.layout.wizard_init_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardInitLayout2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the view that was missing.
    int id;
    // Each null check breaks out of this block; with btn_lets_start and cb_facial_personal present
    // but cb_facial_team absent, the third check breaks and the message names cb_facial_team.
    missingId: {
      id = R.id.btn_lets_start;
      TextView btnLetsStart = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsStart == null) {
        break missingId;
      }

      id = R.id.cb_facial_personal;
      ToggleImageView cbFacialPersonal = ViewBindings.findChildViewById(rootView, id);
      if (cbFacialPersonal == null) {
        break missingId;
      }

      id = R.id.cb_facial_team;
      ToggleImageView cbFacialTeam = ViewBindings.findChildViewById(rootView, id);
      if (cbFacialTeam == null) {
        break missingId;
      }

      id = R.id.divider_if_can_scroll;
      View dividerIfCanScroll = ViewBindings.findChildViewById(rootView, id);
      if (dividerIfCanScroll == null) {
        break missingId;
      }

      id = R.id.facial_personal_container;
      LinearLayout facialPersonalContainer = ViewBindings.findChildViewById(rootView, id);
      if (facialPersonalContainer == null) {
        break missingId;
      }

      id = R.id.facial_team_container;
      LinearLayout facialTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (facialTeamContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.wizard_image;
      WizardBannerImageView wizardImage = ViewBindings.findChildViewById(rootView, id);
      if (wizardImage == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast to LinearLayout, throwing
      // ClassCastException for any other root type.
      return new WizardInitLayout2Binding((LinearLayout) rootView, btnLetsStart, cbFacialPersonal,
          cbFacialTeam, dividerIfCanScroll, facialPersonalContainer, facialTeamContainer,
          scrollView, wizardImage);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
