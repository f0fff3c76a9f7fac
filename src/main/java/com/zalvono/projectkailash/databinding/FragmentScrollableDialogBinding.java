/*
 * Binds R.layout.fragment_scrollable_dialog, a LinearLayout root holding two TextViews, a
 * LinearLayout, an ImageView, a plain View and a ScrollView. inflate builds the tree and passes
 * its root to bind, which looks up the six ids in a fixed order and constructs the binding only
 * when all are found. The first missing id is reported through a NullPointerException, and the
 * fields are final and set once.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class FragmentScrollableDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView decoImage;

  /**
   * Typed as plain View, so any view class at R.id.gradient_if_can_scroll satisfies the lookup and
   * cannot cause a ClassCastException.
   */
  @NonNull
  public final View gradientIfCanScroll;

  @NonNull
  public final ScrollView scrollView;

  private FragmentScrollableDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive, @NonNull LinearLayout content,
      @NonNull ImageView decoImage, @NonNull View gradientIfCanScroll,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.content = content;
    this.decoImage = decoImage;
    this.gradientIfCanScroll = gradientIfCanScroll;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScrollableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScrollableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so root stays the inflated layout; attaching is done by
    // hand afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scrollable_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScrollableDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Example: if btn_negative and btn_positive exist but content does not, id holds R.id.content
    // at the break and its name goes into the message.
    missingId: {
      id = R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // This is the app's own R.id.content from com.zalvono.projectkailash.R, not
      // android.R.id.content.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deco_image;
      ImageView decoImage = ViewBindings.findChildViewById(rootView, id);
      if (decoImage == null) {
        break missingId;
      }

      id = R.id.gradient_if_can_scroll;
      View gradientIfCanScroll = ViewBindings.findChildViewById(rootView, id);
      if (gradientIfCanScroll == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new FragmentScrollableDialogBinding((LinearLayout) rootView, btnNegative, btnPositive,
          content, decoImage, gradientIfCanScroll, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
