/*
 * Holds typed references to the views of the fragment_free_up_easy layout, rooted at a
 * ConstraintLayout. Either inflate overload reads the layout and passes its root to bind. bind
 * looks up each required view by id in a fixed order, stops at the first one not found and throws
 * with that id's resource name. The operation area is not looked up; it is the root itself, so
 * operationArea and getRoot return the same object. Once built, the holder's fields never change.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsScrollView;
import com.zalvono.projectkailash.widget.ToggleImageView;

/** Binding class for layout {@code fragment_free_up_easy}. */
public final class FragmentFreeUpEasyBinding implements ViewBinding {
  /**
   * Same instance as operationArea; bind fills both from the one root view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStartFreeUpSpace;

  /**
   * Typed as ToggleImageView, so a view with this id of any other class makes bind fail with
   * ClassCastException at the lookup.
   */
  @NonNull
  public final ToggleImageView cbCheckPreviewFreeUp;

  @NonNull
  public final LinearLayout checkPreviewFreeUp;

  @NonNull
  public final LinearLayout configPanel;

  @NonNull
  public final InsetsScrollView content;

  @NonNull
  public final LinearLayout customizePanel;

  /**
   * Declared only as View; callers get View methods unless they cast it.
   */
  @NonNull
  public final View gradientIfCanScroll;

  /**
   * Not a child view: bind stores the root itself here, so anything done to it acts on the whole
   * layout.
   */
  @NonNull
  public final ConstraintLayout operationArea;

  @NonNull
  public final LinearLayout optionDateRange;

  @NonNull
  public final LinearLayout optionFolderSet;

  @NonNull
  public final TextView optionModeAll;

  @NonNull
  public final TextView optionModeCustom;

  @NonNull
  public final LinearLayout optionSizeRange;

  @NonNull
  public final TextView tvDateRangeValue;

  @NonNull
  public final TextView tvFileSizeValue;

  @NonNull
  public final TextView tvFolderValue;

  @NonNull
  public final TextView tvMsgItemCount;

  /**
   * Only bind calls this, after every required view was found, so each argument is non-null.
   * Several parameters share a type (many TextViews and LinearLayouts), so a swapped argument in
   * bind would still compile and silently bind the wrong view; keep both orders in step.
   */
  private FragmentFreeUpEasyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStartFreeUpSpace, @NonNull ToggleImageView cbCheckPreviewFreeUp,
      @NonNull LinearLayout checkPreviewFreeUp, @NonNull LinearLayout configPanel,
      @NonNull InsetsScrollView content, @NonNull LinearLayout customizePanel,
      @NonNull View gradientIfCanScroll, @NonNull ConstraintLayout operationArea,
      @NonNull LinearLayout optionDateRange, @NonNull LinearLayout optionFolderSet,
      @NonNull TextView optionModeAll, @NonNull TextView optionModeCustom,
      @NonNull LinearLayout optionSizeRange, @NonNull TextView tvDateRangeValue,
      @NonNull TextView tvFileSizeValue, @NonNull TextView tvFolderValue,
      @NonNull TextView tvMsgItemCount) {
    this.rootView = rootView;
    this.btnStartFreeUpSpace = btnStartFreeUpSpace;
    this.cbCheckPreviewFreeUp = cbCheckPreviewFreeUp;
    this.checkPreviewFreeUp = checkPreviewFreeUp;
    this.configPanel = configPanel;
    this.content = content;
    this.customizePanel = customizePanel;
    this.gradientIfCanScroll = gradientIfCanScroll;
    this.operationArea = operationArea;
    this.optionDateRange = optionDateRange;
    this.optionFolderSet = optionFolderSet;
    this.optionModeAll = optionModeAll;
    this.optionModeCustom = optionModeCustom;
    this.optionSizeRange = optionSizeRange;
    this.tvDateRangeValue = tvDateRangeValue;
    this.tvFileSizeValue = tvFileSizeValue;
    this.tvFolderValue = tvFolderValue;
    this.tvMsgItemCount = tvMsgItemCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeUpEasyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeUpEasyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, and attachment follows
    // afterwards so the binding still wraps this layout's root. A true attachToParent needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_free_up_easy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeUpEasyBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id that failed. For
    // example, if the layout lacked option_mode_custom, the lookups before it succeed and id ends
    // as that value. The message then names option_mode_custom's resource.
    int id;
    missingId: {
      id = R.id.btn_start_free_up_space;
      TextView btnStartFreeUpSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnStartFreeUpSpace == null) {
        break missingId;
      }

      id = R.id.cb_check_preview_free_up;
      ToggleImageView cbCheckPreviewFreeUp = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckPreviewFreeUp == null) {
        break missingId;
      }

      id = R.id.check_preview_free_up;
      LinearLayout checkPreviewFreeUp = ViewBindings.findChildViewById(rootView, id);
      if (checkPreviewFreeUp == null) {
        break missingId;
      }

      id = R.id.config_panel;
      LinearLayout configPanel = ViewBindings.findChildViewById(rootView, id);
      if (configPanel == null) {
        break missingId;
      }

      id = R.id.content;
      InsetsScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.customize_panel;
      LinearLayout customizePanel = ViewBindings.findChildViewById(rootView, id);
      if (customizePanel == null) {
        break missingId;
      }

      // The id is spelled gradientIfCanScroll, so renaming it in the layout must be matched here
      // or bind will throw naming it.
      id = R.id.gradientIfCanScroll;
      View gradientIfCanScroll = ViewBindings.findChildViewById(rootView, id);
      if (gradientIfCanScroll == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only the descendants of the
      // view it is given, and the operation area is that view. The cast throws ClassCastException
      // for a root of another class. The lookups below still run before any object is built.
      ConstraintLayout operationArea = (ConstraintLayout) rootView;

      id = R.id.option_date_range;
      LinearLayout optionDateRange = ViewBindings.findChildViewById(rootView, id);
      if (optionDateRange == null) {
        break missingId;
      }

      id = R.id.option_folder_set;
      LinearLayout optionFolderSet = ViewBindings.findChildViewById(rootView, id);
      if (optionFolderSet == null) {
        break missingId;
      }

      id = R.id.option_mode_all;
      TextView optionModeAll = ViewBindings.findChildViewById(rootView, id);
      if (optionModeAll == null) {
        break missingId;
      }

      id = R.id.option_mode_custom;
      TextView optionModeCustom = ViewBindings.findChildViewById(rootView, id);
      if (optionModeCustom == null) {
        break missingId;
      }

      id = R.id.option_size_range;
      LinearLayout optionSizeRange = ViewBindings.findChildViewById(rootView, id);
      if (optionSizeRange == null) {
        break missingId;
      }

      id = R.id.tv_date_range_value;
      TextView tvDateRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRangeValue == null) {
        break missingId;
      }

      id = R.id.tv_file_size_value;
      TextView tvFileSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_folder_value;
      TextView tvFolderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderValue == null) {
        break missingId;
      }

      id = R.id.tv_msg_item_count;
      TextView tvMsgItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgItemCount == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and operationArea end up as one
      // object.
      return new FragmentFreeUpEasyBinding((ConstraintLayout) rootView, btnStartFreeUpSpace,
          cbCheckPreviewFreeUp, checkPreviewFreeUp, configPanel, content, customizePanel,
          gradientIfCanScroll, operationArea, optionDateRange, optionFolderSet, optionModeAll,
          optionModeCustom, optionSizeRange, tvDateRangeValue, tvFileSizeValue, tvFolderValue,
          tvMsgItemCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
