/*
 * Holds the views of the fragment_map_view layout, rooted at a ConstraintLayout: two CardView
 * buttons, a FrameLayout map container and an included loading panel. Either inflate overload
 * passes the root to bind. bind looks up the ids in order, wraps the loading panel's view in its
 * own binding object, and throws naming the first id not found.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

/** Binding class for layout {@code fragment_map_view}. */
public final class FragmentMapViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnMyLocation;

  @NonNull
  public final CardView btnSwitchMapStyle;

  /**
   * Built in bind by passing the view with id loading_panel to ItemLoadingPanelBinding.bind, only
   * after that view is found.
   */
  @NonNull
  public final ItemLoadingPanelBinding loadingPanel;

  /**
   * bind checks only that a view with id map_container exists and is a FrameLayout.
   */
  @NonNull
  public final FrameLayout mapContainer;

  private FragmentMapViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnMyLocation, @NonNull CardView btnSwitchMapStyle,
      @NonNull ItemLoadingPanelBinding loadingPanel, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.btnMyLocation = btnMyLocation;
    this.btnSwitchMapStyle = btnSwitchMapStyle;
    this.loadingPanel = loadingPanel;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    // Otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapViewBinding bind(@NonNull View rootView) {
    // If the layout lacks map_container but has the other three ids, the earlier lookups and the
    // nested bind all run first. id is left as map_container, and the message names it.
    int id;
    missingId: {
      id = R.id.btn_my_location;
      CardView btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.btn_switch_map_style;
      CardView btnSwitchMapStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchMapStyle == null) {
        break missingId;
      }

      id = R.id.loading_panel;
      View loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind receives a view known to exist.
      ItemLoadingPanelBinding binding_loadingPanel = ItemLoadingPanelBinding.bind(loadingPanel);

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout; otherwise ClassCastException is thrown even
      // though every lookup succeeded.
      return new FragmentMapViewBinding((ConstraintLayout) rootView, btnMyLocation, btnSwitchMapStyle,
          binding_loadingPanel, mapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
