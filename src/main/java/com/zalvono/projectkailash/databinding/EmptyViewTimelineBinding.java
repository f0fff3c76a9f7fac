/*
 * Binds the empty_view_timeline layout to typed fields: a title, subtitle, add button, image and
 * its container, plus two guidelines. inflate with a parent inflates against that parent for
 * layout params, optionally adds the result, and hands the root to bind; the one-argument inflate
 * does the same with no parent. bind checks the required views in field order and stops at the
 * first one missing, so only that id appears in the exception even when several are absent.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.EmptyImageView;

public final class EmptyViewTimelineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addBtn;

  @Nullable
  public final Guideline bottomGuideline;

  @NonNull
  public final EmptyImageView emptyImage;

  /**
   * Typed as a plain View, so any view class carrying empty_image_container satisfies the lookup;
   * unlike in the smart album binding, this container is required here.
   */
  @NonNull
  public final View emptyImageContainer;

  /**
   * Null in layout variants without guideline_h, the same as bottomGuideline.
   */
  @Nullable
  public final Guideline guidelineH;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private EmptyViewTimelineBinding(@NonNull View rootView, @NonNull TextView addBtn,
      @Nullable Guideline bottomGuideline, @NonNull EmptyImageView emptyImage,
      @NonNull View emptyImageContainer, @Nullable Guideline guidelineH, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bottomGuideline = bottomGuideline;
    this.emptyImage = emptyImage;
    this.emptyImageContainer = emptyImageContainer;
    this.guidelineH = guidelineH;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewTimelineBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view found missing; it is read only after a break out of
    // the labeled block.
    int id;
    missingId: {
      TextView addBtn = ViewBindings.findChildViewById(rootView, R.id.add_btn);
      if (addBtn == null) {
        id = R.id.add_btn;
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, R.id.bottom_guideline);

      EmptyImageView emptyImage = ViewBindings.findChildViewById(rootView, R.id.empty_image);
      if (emptyImage == null) {
        id = R.id.empty_image;
        break missingId;
      }

      View emptyImageContainer = ViewBindings.findChildViewById(rootView, R.id.empty_image_container);
      if (emptyImageContainer == null) {
        id = R.id.empty_image_container;
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      Guideline guidelineH = ViewBindings.findChildViewById(rootView, R.id.guideline_h);

      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // rootView is stored as given, so this binding accepts any root view class.
      return new EmptyViewTimelineBinding((View) rootView, addBtn, bottomGuideline, emptyImage,
          emptyImageContainer, guidelineH, subtitle, title);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
