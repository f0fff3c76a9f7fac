/*
 * Binds the lightbox_preview_layer views, which inflate places into a caller-supplied parent that
 * then serves as the binding's root. bind looks beneath that root for the check toggle, its
 * gradient image, and the live button container with its Lottie icon. If any is missing, bind
 * throws and names the first one not found.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.ToggleImageView;

public final class LightboxPreviewLayerBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; in the inflate path that is the parent passed in, hence
   * the plain View type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ToggleImageView check;

  @NonNull
  public final ImageView checkGradient;

  @NonNull
  public final LinearLayout liveButtonContainer;

  @NonNull
  public final LottieAnimationView liveButtonIcon;

  private LightboxPreviewLayerBinding(@NonNull View rootView, @NonNull ToggleImageView check,
      @NonNull ImageView checkGradient, @NonNull LinearLayout liveButtonContainer,
      @NonNull LottieAnimationView liveButtonIcon) {
    this.rootView = rootView;
    this.check = check;
    this.checkGradient = checkGradient;
    this.liveButtonContainer = liveButtonContainer;
    this.liveButtonIcon = liveButtonIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LightboxPreviewLayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching the layout's views to parent is what lets bind find them by searching from parent.
    inflater.inflate(R.layout.lightbox_preview_layer, parent);
    return bind(parent);
  }

  @NonNull
  public static LightboxPreviewLayerBinding bind(@NonNull View rootView) {
    int id;
    // Order is check, check_gradient, live_button_container, then live_button_icon. For example,
    // if only live_button_icon is absent, three lookups succeed and the fourth throws with its
    // resource name.
    missingId: {
      id = R.id.check;
      ToggleImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check_gradient;
      ImageView checkGradient = ViewBindings.findChildViewById(rootView, id);
      if (checkGradient == null) {
        break missingId;
      }

      id = R.id.live_button_container;
      LinearLayout liveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveButtonContainer == null) {
        break missingId;
      }

      id = R.id.live_button_icon;
      LottieAnimationView liveButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveButtonIcon == null) {
        break missingId;
      }

      // All four views are non-null here, and rootView is stored without a cast, so no type check
      // applies to the root.
      return new LightboxPreviewLayerBinding(rootView, check, checkGradient, liveButtonContainer,
          liveButtonIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
