/*
 * Wraps the fragment_settings_side_menu layout, a LinearLayoutCompat root with one required
 * RecyclerView, in a binding that exposes the list as a typed field. inflate creates the view tree
 * and passes it to bind. bind also accepts a root the caller already inflated. If the list is
 * absent, bind throws a NullPointerException naming its id.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class FragmentSettingsSideMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The only child looked up. The binding sets no adapter or layout manager on it; that is left to
   * its user.
   */
  @NonNull
  public final RecyclerView settingsSideMenuList;

  private FragmentSettingsSideMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView settingsSideMenuList) {
    this.rootView = rootView;
    this.settingsSideMenuList = settingsSideMenuList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the value passed to bind is always the inflated root. Attaching is
    // done manually below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsSideMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.settings_side_menu_list;
      RecyclerView settingsSideMenuList = ViewBindings.findChildViewById(rootView, id);
      if (settingsSideMenuList == null) {
        break missingId;
      }

      // Reached only once the list is found. The cast throws ClassCastException if the root is not
      // a LinearLayoutCompat.
      return new FragmentSettingsSideMenuBinding((LinearLayoutCompat) rootView,
          settingsSideMenuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
