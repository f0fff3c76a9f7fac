/*
 * Binds the configuration screen for the albums home-screen widget. The screen holds an app bar, a
 * toolbar and a progress bar, plus three settings rows (album type, selected album, frame style),
 * each a container with a title and a description. It also has a live preview built from the
 * widget's own layout. inflate produces the tree and passes it to bind. bind resolves fifteen IDs
 * and turns widget_preview into a nested AppwidgetAlbumsBinding. The binding succeeds only when
 * all are present; otherwise the first missing one is reported by resource name and no instance is
 * created.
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

public final class ActivityAlbumWidgetConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named appBar with the app_bar ID, unlike the appBarLayout field and ID used by the album
   * screens.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Each settings row is bound as three separate fields (container, title, desc), so the container
   * can take clicks while the texts are updated on their own.
   */
  @NonNull
  public final LinearLayout frameStyleContainer;

  @NonNull
  public final TextView frameStyleDesc;

  @NonNull
  public final TextView frameStyleTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout selectAlbumTypeContainer;

  @NonNull
  public final TextView selectAlbumTypeDesc;

  @NonNull
  public final TextView selectAlbumTypeTitle;

  @NonNull
  public final LinearLayout selectedAlbumContainer;

  @NonNull
  public final TextView selectedAlbumDesc;

  @NonNull
  public final TextView selectedAlbumTitle;

  /**
   * An AppCompat Toolbar rather than InsetsToolbar, so this screen's toolbar type differs from
   * that of the album screens.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The preview is exposed as a binding of the widget layout, so the same field names used for the
   * real widget can fill the preview.
   */
  @NonNull
  public final AppwidgetAlbumsBinding widgetPreview;

  /**
   * The preview's frame is bound separately from the preview binding, so the frame and the preview
   * content are separate fields.
   */
  @NonNull
  public final FrameLayout widgetPreviewContainer;

  @NonNull
  public final TextView widgetSettingsTitle;

  /**
   * Sixteen arguments, one per field, assigned directly with no checks, because bind has already
   * rejected nulls.
   */
  private ActivityAlbumWidgetConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout frameStyleContainer,
      @NonNull TextView frameStyleDesc, @NonNull TextView frameStyleTitle,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout selectAlbumTypeContainer,
      @NonNull TextView selectAlbumTypeDesc, @NonNull TextView selectAlbumTypeTitle,
      @NonNull LinearLayout selectedAlbumContainer, @NonNull TextView selectedAlbumDesc,
      @NonNull TextView selectedAlbumTitle, @NonNull Toolbar toolbar,
      @NonNull AppwidgetAlbumsBinding widgetPreview,
      @NonNull FrameLayout widgetPreviewContainer, @NonNull TextView widgetSettingsTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameStyleContainer = frameStyleContainer;
    this.frameStyleDesc = frameStyleDesc;
    this.frameStyleTitle = frameStyleTitle;
    this.progressBar = progressBar;
    this.selectAlbumTypeContainer = selectAlbumTypeContainer;
    this.selectAlbumTypeDesc = selectAlbumTypeDesc;
    this.selectAlbumTypeTitle = selectAlbumTypeTitle;
    this.selectedAlbumContainer = selectedAlbumContainer;
    this.selectedAlbumDesc = selectedAlbumDesc;
    this.selectedAlbumTitle = selectedAlbumTitle;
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
  public static ActivityAlbumWidgetConfigurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, giving a detached root that has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumWidgetConfigurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource ID fixes which layout this class can bind; pointing it at another layout would
    // make bind fail on the first absent ID.
    View root = inflater.inflate(R.layout.activity_album_widget_configuration, parent, false);
    if (attachToParent) {
      // Adding the root here, after inflating without attachment, keeps the returned root equal to
      // the layout's top view in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumWidgetConfigurationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // All fifteen checks share one exit. For instance, if only widget_settings_title is missing,
    // fourteen lookups and the nested preview binding succeed first, and the error still names
    // widget_settings_title because it is checked last.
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

      id = R.id.frame_style_title;
      TextView frameStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameStyleTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_album_type_container;
      LinearLayout selectAlbumTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectAlbumTypeContainer == null) {
        break missingId;
      }

      id = R.id.select_album_type_desc;
      TextView selectAlbumTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (selectAlbumTypeDesc == null) {
        break missingId;
      }

      id = R.id.select_album_type_title;
      TextView selectAlbumTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectAlbumTypeTitle == null) {
        break missingId;
      }

      id = R.id.selected_album_container;
      LinearLayout selectedAlbumContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedAlbumContainer == null) {
        break missingId;
      }

      id = R.id.selected_album_desc;
      TextView selectedAlbumDesc = ViewBindings.findChildViewById(rootView, id);
      if (selectedAlbumDesc == null) {
        break missingId;
      }

      id = R.id.selected_album_title;
      TextView selectedAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedAlbumTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic call infers Toolbar from the declared local type, so a different view class at
      // this ID raises a ClassCastException rather than the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.widget_preview;
      View widgetPreview = ViewBindings.findChildViewById(rootView, id);
      if (widgetPreview == null) {
        break missingId;
      }
      // The nested preview binding is built before widget_preview_container and
      // widget_settings_title are checked. If either of those is missing, that nested binding is
      // discarded along with everything else.
      AppwidgetAlbumsBinding binding_widgetPreview = AppwidgetAlbumsBinding.bind(widgetPreview);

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

      // The root cast to ConstraintLayout happens only on full success, so a wrong root type is
      // noticed after all lookups pass.
      return new ActivityAlbumWidgetConfigurationBinding((ConstraintLayout) rootView, appBar,
          frameStyleContainer, frameStyleDesc, frameStyleTitle, progressBar,
          selectAlbumTypeContainer, selectAlbumTypeDesc, selectAlbumTypeTitle,
          selectedAlbumContainer, selectedAlbumDesc, selectedAlbumTitle, toolbar,
          binding_widgetPreview, widgetPreviewContainer, widgetSettingsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for every missing view, so callers cannot tell which ID failed
    // from the type alone, only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
