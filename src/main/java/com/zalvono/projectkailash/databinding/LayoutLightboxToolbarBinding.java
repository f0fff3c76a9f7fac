/*
 * Binds the layout_lightbox_toolbar layout, whose root is a leanback BrowseFrameLayout holding a
 * single KailashAppBar child. inflate passes the root to bind, which looks the app bar up by ID
 * and builds the binding only if it is found.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.KailashAppBar;

public final class LayoutLightboxToolbarBinding implements ViewBinding {
  /**
   * getRoot returns this exact type, so callers can reach BrowseFrameLayout's focus-search
   * listener methods without a cast.
   */
  @NonNull
  private final BrowseFrameLayout rootView;

  @NonNull
  public final KailashAppBar appbar;

  private LayoutLightboxToolbarBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull KailashAppBar appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLightboxToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLightboxToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lightbox_toolbar, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLightboxToolbarBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.appbar;
      KailashAppBar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // With one required child, appbar is the only ID the error can name; the cast to
      // BrowseFrameLayout comes after the lookup.
      return new LayoutLightboxToolbarBinding((BrowseFrameLayout) rootView, appbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
