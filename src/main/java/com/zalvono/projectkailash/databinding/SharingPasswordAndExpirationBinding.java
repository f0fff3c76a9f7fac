/*
 * Binds the sharing_password_and_expiration layout: a LinearLayout root and eleven child views.
 * These are six LinearLayout containers, two ManualToggleSwitch views and three TextViews. Every
 * instance comes from bind, either directly or through an inflate overload. bind resolves all
 * eleven children by ID and throws on the first one missing, so every public field is non-null
 * once an instance exists. The fields are final, so a binding keeps the views it was built from.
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
import com.zalvono.projectkailash.widget.ManualToggleSwitch;

public final class SharingPasswordAndExpirationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout enableExpireDateContainer;

  /**
   * If the view found under this ID is of another type, the assignment in bind throws
   * ClassCastException, because the generic lookup result is cast on assignment.
   */
  @NonNull
  public final ManualToggleSwitch enableExpireDateSwitch;

  @NonNull
  public final LinearLayout expirationInfoContainer;

  @NonNull
  public final LinearLayout expirationSection;

  @NonNull
  public final LinearLayout passwordInfoContainer;

  @NonNull
  public final LinearLayout passwordRequiredContainer;

  @NonNull
  public final LinearLayout passwordSection;

  @NonNull
  public final ManualToggleSwitch requirePasswordSwitch;

  @NonNull
  public final TextView tvExpirationInfo;

  @NonNull
  public final TextView tvPasswordInfo;

  @NonNull
  public final TextView tvShareStatDescription;

  /**
   * Private; bind calls it only after all eleven lookups succeeded, so no argument is null.
   */
  private SharingPasswordAndExpirationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout enableExpireDateContainer,
      @NonNull ManualToggleSwitch enableExpireDateSwitch,
      @NonNull LinearLayout expirationInfoContainer, @NonNull LinearLayout expirationSection,
      @NonNull LinearLayout passwordInfoContainer, @NonNull LinearLayout passwordRequiredContainer,
      @NonNull LinearLayout passwordSection, @NonNull ManualToggleSwitch requirePasswordSwitch,
      @NonNull TextView tvExpirationInfo, @NonNull TextView tvPasswordInfo,
      @NonNull TextView tvShareStatDescription) {
    this.rootView = rootView;
    this.enableExpireDateContainer = enableExpireDateContainer;
    this.enableExpireDateSwitch = enableExpireDateSwitch;
    this.expirationInfoContainer = expirationInfoContainer;
    this.expirationSection = expirationSection;
    this.passwordInfoContainer = passwordInfoContainer;
    this.passwordRequiredContainer = passwordRequiredContainer;
    this.passwordSection = passwordSection;
    this.requirePasswordSwitch = requirePasswordSwitch;
    this.tvExpirationInfo = tvExpirationInfo;
    this.tvPasswordInfo = tvPasswordInfo;
    this.tvShareStatDescription = tvShareStatDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingPasswordAndExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters come from a container, and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingPasswordAndExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater regardless of attachToParent, so parent only supplies layout
    // parameters; attaching is done below and throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sharing_password_and_expiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingPasswordAndExpirationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are absent, the
      // error names the first in this order: enable_expire_date_container is reported before
      // password_section.
      id = R.id.enable_expire_date_container;
      LinearLayout enableExpireDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (enableExpireDateContainer == null) {
        break missingId;
      }

      id = R.id.enable_expire_date_switch;
      ManualToggleSwitch enableExpireDateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableExpireDateSwitch == null) {
        break missingId;
      }

      id = R.id.expiration_info_container;
      LinearLayout expirationInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (expirationInfoContainer == null) {
        break missingId;
      }

      id = R.id.expiration_section;
      LinearLayout expirationSection = ViewBindings.findChildViewById(rootView, id);
      if (expirationSection == null) {
        break missingId;
      }

      id = R.id.password_info_container;
      LinearLayout passwordInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordInfoContainer == null) {
        break missingId;
      }

      id = R.id.password_required_container;
      LinearLayout passwordRequiredContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequiredContainer == null) {
        break missingId;
      }

      id = R.id.password_section;
      LinearLayout passwordSection = ViewBindings.findChildViewById(rootView, id);
      if (passwordSection == null) {
        break missingId;
      }

      id = R.id.require_password_switch;
      ManualToggleSwitch requirePasswordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (requirePasswordSwitch == null) {
        break missingId;
      }

      id = R.id.tv_expiration_info;
      TextView tvExpirationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationInfo == null) {
        break missingId;
      }

      id = R.id.tv_password_info;
      TextView tvPasswordInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordInfo == null) {
        break missingId;
      }

      id = R.id.tv_share_stat_description;
      TextView tvShareStatDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShareStatDescription == null) {
        break missingId;
      }

      // All eleven views were found by now; the cast still throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new SharingPasswordAndExpirationBinding((LinearLayout) rootView,
          enableExpireDateContainer, enableExpireDateSwitch, expirationInfoContainer,
          expirationSection, passwordInfoContainer, passwordRequiredContainer, passwordSection,
          requirePasswordSwitch, tvExpirationInfo, tvPasswordInfo, tvShareStatDescription);
    }
    // Reached only through a break, so id is the ID whose lookup returned null; getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
