/*
 * Binds the fifth wizard init layout, which has a ConstraintLayout root, to six typed child views:
 * two TextViews, a LinearLayout, a plain View, a ScrollView and a WizardBannerImageView. Inflation
 * always ends in bind, which finds the children by id one after another and either constructs the
 * binding with all six or throws naming the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.wizard.WizardBannerImageView;

public final class WizardInitLayout5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEnableBackup;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final LinearLayout footer;

  /**
   * Held as plain View, so its concrete class in the layout does not matter to the lookup.
   */
  @NonNull
  public final View gradientScroll;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WizardBannerImageView wizardImage;

  private WizardInitLayout5Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEnableBackup, @NonNull TextView btnNotNow,
      @NonNull LinearLayout footer, @NonNull View gradientScroll, @NonNull ScrollView scrollView,
      @NonNull WizardBannerImageView wizardImage) {
    this.rootView = rootView;
    this.btnEnableBackup = btnEnableBackup;
    this.btnNotNow = btnNotNow;
    this.footer = footer;
    this.gradientScroll = gradientScroll;
    this.scrollView = scrollView;
    this.wizardImage = wizardImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardInitLayout5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardInitLayout5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated for parent's layout params but not attached here; attachToParent true
    // then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.wizard_init_layout_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardInitLayout5Binding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out to the error path below with id set to that lookup.
    missingId: {
      id = R.id.btn_enable_backup;
      TextView btnEnableBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableBackup == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.gradient_scroll;
      View gradientScroll = ViewBindings.findChildViewById(rootView, id);
      if (gradientScroll == null) {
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

      // The root is cast to ConstraintLayout, so binding a LinearLayout-rooted view throws
      // ClassCastException even if all six ids are present.
      return new WizardInitLayout5Binding((ConstraintLayout) rootView, btnEnableBackup, btnNotNow,
          footer, gradientScroll, scrollView, wizardImage);
    }
    // Produces the resource name of the missing id, for example the name of footer when both
    // buttons were found but footer was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
