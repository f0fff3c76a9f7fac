/*
 * Binds the fragment_choose_source layout, a LinearLayout root holding two required LinearLayout
 * containers with ids personal_space_container and team_space_container. Both inflate overloads
 * end in bind, which looks up the personal container first and then the team container, and throws
 * with the resource name of the first one missing.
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

import com.zalvono.projectkailash.R;

public final class FragmentChooseSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with this id that is not a LinearLayout would fail the typed assignment in bind.
   */
  @NonNull
  public final LinearLayout personalSpaceContainer;

  @NonNull
  public final LinearLayout teamSpaceContainer;

  private FragmentChooseSourceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout personalSpaceContainer, @NonNull LinearLayout teamSpaceContainer) {
    this.rootView = rootView;
    this.personalSpaceContainer = personalSpaceContainer;
    this.teamSpaceContainer = teamSpaceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout personalSpaceContainer = ViewBindings.findChildViewById(rootView, R.id.personal_space_container);
      if (personalSpaceContainer == null) {
        id = R.id.personal_space_container;
        break missingId;
      }

      LinearLayout teamSpaceContainer = ViewBindings.findChildViewById(rootView, R.id.team_space_container);
      if (teamSpaceContainer == null) {
        id = R.id.team_space_container;
        break missingId;
      }

      // Reached only when both containers were found.
      return new FragmentChooseSourceBinding((LinearLayout) rootView, personalSpaceContainer,
          teamSpaceContainer);
    }
    // getResourceName gives the readable name of the id, which is used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
