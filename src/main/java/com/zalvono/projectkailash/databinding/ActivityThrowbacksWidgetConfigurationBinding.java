/*
 * Holds typed references to the activity_throwbacks_widget_configuration layout, rooted at a
 * ConstraintLayout. It covers an app bar with an AppCompat Toolbar, two LinearLayout containers
 * each paired with a description TextView, a progress bar, a settings title and a widget preview.
 * The preview is an included layout exposed as a nested AppwidgetThrowbacksBinding, built by
 * passing the view found under R.id.widget_preview to that class's bind; its surrounding
 * FrameLayout is kept as a separate field. Both inflate overloads inflate detached and finish in
 * bind, which checks ten IDs in the order listed and throws a NullPointerException naming the
 * first missing one.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvono.projectkailash.R;

public final class ActivityThrowbacksWidgetConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout frameStyleContainer;

  @NonNull
  public final TextView frameStyleDesc;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout selectSpaceContainer;

  @NonNull
  public final TextView selectSpaceDesc;

  /**
   * Typed as the AppCompat Toolbar, not the InsetsToolbar the smart album layouts use, so only the
   * AppCompat Toolbar API is available through this field.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding, not a view; it is created from the root of the included preview layout.
   */
  @NonNull
  public final AppwidgetThrowbacksBinding widgetPreview;

  /**
   * The FrameLayout found under its own ID, separate from the included preview it surrounds.
   */
  @NonNull
  public final FrameLayout widgetPreviewContainer;

  @NonNull
  public final TextView widgetSettingsTitle;

  /**
   * Only bind calls this, after every view and the nested binding are in hand.
   */
  private ActivityThrowbacksWidgetConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout frameStyleContainer,
      @NonNull TextView frameStyleDesc, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout selectSpaceContainer, @NonNull TextView selectSpaceDesc,
      @NonNull Toolbar toolbar, @NonNull AppwidgetThrowbacksBinding widgetPreview,
      @NonNull FrameLayout widgetPreviewContainer, @NonNull TextView widgetSettingsTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameStyleContainer = frameStyleContainer;
    this.frameStyleDesc = frameStyleDesc;
    this.progressBar = progressBar;
    this.selectSpaceContainer = selectSpaceContainer;
    this.selectSpaceDesc = selectSpaceDesc;
    this.toolbar = toolbar;
    this.widgetPreview = widgetPreview;
    this.widgetPreviewContainer = widgetPreviewContainer;
    this.widgetSettingsTitle = widgetSettingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThrowbacksWidgetConfigurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller is responsible for placing getRoot() in the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThrowbacksWidgetConfigurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so bind receives the layout root; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_throwbacks_widget_configuration, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThrowbacksWidgetConfigurationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves it on the first missing view. For
    // example, a layout lacking progress_bar stops here with id equal to R.id.progress_bar, and
    // the six later lookups are skipped.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.frame_style_container;
      LinearLayout frameStyleContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameStyleContainer == null) {
        break missingId;
      }

      id = R.id.frame_style_desc;
      TextView frameStyleDesc = ViewBindings.findChildViewById(rootView, id);
      if (frameStyleDesc == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_space_container;
      LinearLayout selectSpaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectSpaceContainer == null) {
        break missingId;
      }

      id = R.id.select_space_desc;
      TextView selectSpaceDesc = ViewBindings.findChildViewById(rootView, id);
      if (selectSpaceDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.widget_preview;
      // Only the presence of the preview root is checked here; its own children are resolved by
      // the nested bind below.
      View widgetPreview = ViewBindings.findChildViewById(rootView, id);
      if (widgetPreview == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates directly and bypasses the missing-ID
      // message at the end of this method.
      AppwidgetThrowbacksBinding binding_widgetPreview = AppwidgetThrowbacksBinding.bind(widgetPreview);

      id = R.id.widget_preview_container;
      FrameLayout widgetPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviewContainer == null) {
        break missingId;
      }

      id = R.id.widget_settings_title;
      TextView widgetSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingsTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityThrowbacksWidgetConfigurationBinding((ConstraintLayout) rootView, appBar,
          frameStyleContainer, frameStyleDesc, progressBar, selectSpaceContainer, selectSpaceDesc,
          toolbar, binding_widgetPreview, widgetPreviewContainer, widgetSettingsTitle);
    }
    // Reached only by a break; the resource name of the leftover id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
