/*
 * Binds the first wizard init layout, a LinearLayout root holding a text view, a nested
 * LinearLayout and a WizardBannerImageView, to typed fields. Inflation goes through bind, which
 * resolves the three children in order and fails fast if any is missing, so a constructed binding
 * never holds a null view.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.wizard.WizardBannerImageView;

public final class WizardInitLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView welcomeInfo;

  @NonNull
  public final LinearLayout welcomeNoHomeServiceContainer;

  @NonNull
  public final WizardBannerImageView wizardImage;

  private WizardInitLayout1Binding(@NonNull LinearLayout rootView, @NonNull TextView welcomeInfo,
      @NonNull LinearLayout welcomeNoHomeServiceContainer,
      @NonNull WizardBannerImageView wizardImage) {
    this.rootView = rootView;
    this.welcomeInfo = welcomeInfo;
    this.welcomeNoHomeServiceContainer = welcomeNoHomeServiceContainer;
    this.wizardImage = wizardImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardInitLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardInitLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for its layout params; addView attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wizard_init_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardInitLayout1Binding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, on failure, it names the first view that could
    // not be found.
    int id;
    missingId: {
      id = R.id.welcome_info;
      TextView welcomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeInfo == null) {
        break missingId;
      }

      id = R.id.welcome_no_home_service_container;
      LinearLayout welcomeNoHomeServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeNoHomeServiceContainer == null) {
        break missingId;
      }

      id = R.id.wizard_image;
      WizardBannerImageView wizardImage = ViewBindings.findChildViewById(rootView, id);
      if (wizardImage == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new WizardInitLayout1Binding((LinearLayout) rootView, welcomeInfo,
          welcomeNoHomeServiceContainer, wizardImage);
    }
    // Turns the failing id into its package:type/name resource name, so when only
    // welcome_no_home_service_container is missing the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
