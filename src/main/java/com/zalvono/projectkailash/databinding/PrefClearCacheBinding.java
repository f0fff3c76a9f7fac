/*
 * Binds the pref_clear_cache layout, a LinearLayout root with one TextView child, clear_cache.
 * inflate builds the tree, and bind finds that child and either returns a binding or throws if it
 * is absent.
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

public final class PrefClearCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearCache;

  private PrefClearCacheBinding(@NonNull LinearLayout rootView, @NonNull TextView clearCache) {
    this.rootView = rootView;
    this.clearCache = clearCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so the root takes layout parameters from it, then
    // attached only on request. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pref_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefClearCacheBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path can only ever report clear_cache.
      id = R.id.clear_cache;
      TextView clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after clear_cache has been found.
      return new PrefClearCacheBinding((LinearLayout) rootView, clearCache);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
