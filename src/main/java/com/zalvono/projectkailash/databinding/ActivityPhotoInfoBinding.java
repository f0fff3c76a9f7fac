/*
 * Turns the photo-info layout into a typed holder of its views, so callers reach each view through
 * a field rather than by looking it up by id. inflate builds the layout from
 * R.layout.activity_photo_info and hands its root to bind, and bind looks up every required view
 * under that root. bind creates the holder only when every lookup succeeds; otherwise it throws
 * with the name of the first id it could not find. The fields are final and set once in the
 * private constructor, so a holder never points at a different view tree after it is built.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.ClearableEditText;
import com.zalvono.projectkailash.widget.InsetsNestedScrollView;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.RatingBarSvg;
import com.zalvono.sylib.labellist.LabelListView;

/**
 * Every public field is a view found under the same root, or a nested holder for an included
 * layout, so all of them belong to one view tree.
 */
public final class ActivityPhotoInfoBinding implements ViewBinding {
  /**
   * Holds the same object as coordinatorLayout, because bind casts the one root view for both;
   * getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnEditDate;

  @NonNull
  public final ImageView btnEditTag;

  @NonNull
  public final TextView btnOpenMapView;

  /**
   * Not found by id: bind fills it with the root view itself, so coordinatorLayout == getRoot()
   * always holds.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ImageView detailInfoIcon;

  @NonNull
  public final ClearableEditText etDescription;

  @NonNull
  public final LinearLayout exifView;

  @NonNull
  public final LinearLayout geoDescription;

  @NonNull
  public final ImageView geoIcon;

  @NonNull
  public final ConstraintLayout geoInfoView;

  @NonNull
  public final ImageView ivIndicatorBackedUp;

  @NonNull
  public final ImageView ivIndicatorDevice;

  @NonNull
  public final ImageView ivIndicatorPhoto;

  /**
   * A nested holder rather than a plain view. Views inside the included loading panel are reached
   * through this object's own fields.
   */
  @NonNull
  public final ItemLoadingPanelBinding loadingPanel;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout mapTouchPad;

  @NonNull
  public final InsetsNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView personRecyclerView;

  @NonNull
  public final RatingBarSvg ratingBar;

  @NonNull
  public final ConstraintLayout sectionBackedUp;

  @NonNull
  public final ConstraintLayout sectionOnDevice;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final LabelListView tagGroup;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final FrameLayout titlePerson;

  @NonNull
  public final FrameLayout titleTag;

  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final TextView tvBackedUpTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExif;

  @NonNull
  public final TextView tvExifCamera;

  @NonNull
  public final TextView tvFilemeta;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvLandmark;

  @NonNull
  public final TextView tvLocalPath;

  @NonNull
  public final TextView tvNoTags;

  @NonNull
  public final TextView tvOnDeviceTitle;

  @NonNull
  public final TextView tvRemotePath;

  @NonNull
  public final TextView tvTime;

  private ActivityPhotoInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnEditDate, @NonNull ImageView btnEditTag,
      @NonNull TextView btnOpenMapView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout descriptionContainer, @NonNull ImageView detailInfoIcon,
      @NonNull ClearableEditText etDescription, @NonNull LinearLayout exifView,
      @NonNull LinearLayout geoDescription, @NonNull ImageView geoIcon,
      @NonNull ConstraintLayout geoInfoView, @NonNull ImageView ivIndicatorBackedUp,
      @NonNull ImageView ivIndicatorDevice, @NonNull ImageView ivIndicatorPhoto,
      @NonNull ItemLoadingPanelBinding loadingPanel, @NonNull FrameLayout mapContainer,
      @NonNull FrameLayout mapTouchPad, @NonNull InsetsNestedScrollView nestedScrollView,
      @NonNull RecyclerView personRecyclerView, @NonNull RatingBarSvg ratingBar,
      @NonNull ConstraintLayout sectionBackedUp, @NonNull ConstraintLayout sectionOnDevice,
      @NonNull LinearLayout tagContainer, @NonNull LabelListView tagGroup,
      @NonNull TextInputLayout tilDescription, @NonNull FrameLayout titlePerson,
      @NonNull FrameLayout titleTag, @NonNull InsetsToolbar toolbar,
      @NonNull TextView tvBackedUpTitle, @NonNull TextView tvDate, @NonNull TextView tvExif,
      @NonNull TextView tvExifCamera, @NonNull TextView tvFilemeta, @NonNull TextView tvFilename,
      @NonNull TextView tvGps, @NonNull TextView tvLandmark, @NonNull TextView tvLocalPath,
      @NonNull TextView tvNoTags, @NonNull TextView tvOnDeviceTitle, @NonNull TextView tvRemotePath,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnEditDate = btnEditDate;
    this.btnEditTag = btnEditTag;
    this.btnOpenMapView = btnOpenMapView;
    this.coordinatorLayout = coordinatorLayout;
    this.descriptionContainer = descriptionContainer;
    this.detailInfoIcon = detailInfoIcon;
    this.etDescription = etDescription;
    this.exifView = exifView;
    this.geoDescription = geoDescription;
    this.geoIcon = geoIcon;
    this.geoInfoView = geoInfoView;
    this.ivIndicatorBackedUp = ivIndicatorBackedUp;
    this.ivIndicatorDevice = ivIndicatorDevice;
    this.ivIndicatorPhoto = ivIndicatorPhoto;
    this.loadingPanel = loadingPanel;
    this.mapContainer = mapContainer;
    this.mapTouchPad = mapTouchPad;
    this.nestedScrollView = nestedScrollView;
    this.personRecyclerView = personRecyclerView;
    this.ratingBar = ratingBar;
    this.sectionBackedUp = sectionBackedUp;
    this.sectionOnDevice = sectionOnDevice;
    this.tagContainer = tagContainer;
    this.tagGroup = tagGroup;
    this.tilDescription = tilDescription;
    this.titlePerson = titlePerson;
    this.titleTag = titleTag;
    this.toolbar = toolbar;
    this.tvBackedUpTitle = tvBackedUpTitle;
    this.tvDate = tvDate;
    this.tvExif = tvExif;
    this.tvExifCamera = tvExifCamera;
    this.tvFilemeta = tvFilemeta;
    this.tvFilename = tvFilename;
    this.tvGps = tvGps;
    this.tvLandmark = tvLandmark;
    this.tvLocalPath = tvLocalPath;
    this.tvNoTags = tvNoTags;
    this.tvOnDeviceTitle = tvOnDeviceTitle;
    this.tvRemotePath = tvRemotePath;
    this.tvTime = tvTime;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout parameters from a parent, and it is
   * not attached to anything.
   */
  @NonNull
  public static ActivityPhotoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPhotoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the inflated root rather than parent. A non-null parent
    // is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_photo_info, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView in a fixed order and stops at the first one that is
   * missing. rootView must be the root of this layout and must be a CoordinatorLayout.
   */
  @NonNull
  public static ActivityPhotoInfoBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup. When a break leaves the block, it therefore
    // names the view that was not found.
    int id;
    // Any break out of this labelled block skips the return and falls through to the error path
    // below it.
    missingId: {
      id = R.id.btn_edit_date;
      // findChildViewById is generic in its return type. If a view with this id exists but has
      // another class, the assignment throws ClassCastException instead of reaching the missing-id
      // path.
      ImageView btnEditDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDate == null) {
        break missingId;
      }

      id = R.id.btn_edit_tag;
      ImageView btnEditTag = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTag == null) {
        break missingId;
      }

      id = R.id.btn_open_map_view;
      TextView btnOpenMapView = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMapView == null) {
        break missingId;
      }

      // Needs no lookup because it is the root itself. The cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.detail_info_icon;
      ImageView detailInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoIcon == null) {
        break missingId;
      }

      id = R.id.et_description;
      ClearableEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.exif_view;
      LinearLayout exifView = ViewBindings.findChildViewById(rootView, id);
      if (exifView == null) {
        break missingId;
      }

      id = R.id.geo_description;
      LinearLayout geoDescription = ViewBindings.findChildViewById(rootView, id);
      if (geoDescription == null) {
        break missingId;
      }

      id = R.id.geo_icon;
      ImageView geoIcon = ViewBindings.findChildViewById(rootView, id);
      if (geoIcon == null) {
        break missingId;
      }

      id = R.id.geo_info_view;
      ConstraintLayout geoInfoView = ViewBindings.findChildViewById(rootView, id);
      if (geoInfoView == null) {
        break missingId;
      }

      id = R.id.iv_indicator_backed_up;
      ImageView ivIndicatorBackedUp = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorBackedUp == null) {
        break missingId;
      }

      id = R.id.iv_indicator_device;
      ImageView ivIndicatorDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorDevice == null) {
        break missingId;
      }

      id = R.id.iv_indicator_photo;
      ImageView ivIndicatorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorPhoto == null) {
        break missingId;
      }

      id = R.id.loading_panel;
      // Found as a plain View because it is the root of an included layout. Its children are bound
      // next by that layout's own holder.
      View loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }
      // Binds the included panel only after the null check, so ItemLoadingPanelBinding.bind never
      // receives null.
      ItemLoadingPanelBinding binding_loadingPanel = ItemLoadingPanelBinding.bind(loadingPanel);

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_touch_pad;
      FrameLayout mapTouchPad = ViewBindings.findChildViewById(rootView, id);
      if (mapTouchPad == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      InsetsNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.person_recycler_view;
      RecyclerView personRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (personRecyclerView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBarSvg ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.section_backed_up;
      ConstraintLayout sectionBackedUp = ViewBindings.findChildViewById(rootView, id);
      if (sectionBackedUp == null) {
        break missingId;
      }

      id = R.id.section_on_device;
      ConstraintLayout sectionOnDevice = ViewBindings.findChildViewById(rootView, id);
      if (sectionOnDevice == null) {
        break missingId;
      }

      id = R.id.tag_container;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tag_group;
      LabelListView tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.title_person;
      FrameLayout titlePerson = ViewBindings.findChildViewById(rootView, id);
      if (titlePerson == null) {
        break missingId;
      }

      id = R.id.title_tag;
      FrameLayout titleTag = ViewBindings.findChildViewById(rootView, id);
      if (titleTag == null) {
        break missingId;
      }

      // R.id.toolbar also appears in other layouts. Because the lookup is scoped to rootView, only
      // the toolbar in this tree is found.
      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_backed_up_title;
      TextView tvBackedUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackedUpTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_exif;
      TextView tvExif = ViewBindings.findChildViewById(rootView, id);
      if (tvExif == null) {
        break missingId;
      }

      id = R.id.tv_exif_camera;
      TextView tvExifCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvExifCamera == null) {
        break missingId;
      }

      id = R.id.tv_filemeta;
      TextView tvFilemeta = ViewBindings.findChildViewById(rootView, id);
      if (tvFilemeta == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      TextView tvGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_landmark;
      TextView tvLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmark == null) {
        break missingId;
      }

      id = R.id.tv_local_path;
      TextView tvLocalPath = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPath == null) {
        break missingId;
      }

      id = R.id.tv_no_tags;
      TextView tvNoTags = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTags == null) {
        break missingId;
      }

      id = R.id.tv_on_device_title;
      TextView tvOnDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_remote_path;
      TextView tvRemotePath = ViewBindings.findChildViewById(rootView, id);
      if (tvRemotePath == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them share a type,
      // for example the thirteen TextViews from tvBackedUpTitle onward, so swapping two of them
      // would still compile but would bind the wrong views. The rootView and coordinatorLayout
      // arguments are the same object.
      return new ActivityPhotoInfoBinding((CoordinatorLayout) rootView, btnEditDate, btnEditTag,
          btnOpenMapView, coordinatorLayout, descriptionContainer, detailInfoIcon, etDescription,
          exifView, geoDescription, geoIcon, geoInfoView, ivIndicatorBackedUp, ivIndicatorDevice,
          ivIndicatorPhoto, binding_loadingPanel, mapContainer, mapTouchPad, nestedScrollView,
          personRecyclerView, ratingBar, sectionBackedUp, sectionOnDevice, tagContainer, tagGroup,
          tilDescription, titlePerson, titleTag, toolbar, tvBackedUpTitle, tvDate, tvExif,
          tvExifCamera, tvFilemeta, tvFilename, tvGps, tvLandmark, tvLocalPath, tvNoTags,
          tvOnDeviceTitle, tvRemotePath, tvTime);
    }
    // Reached only through a break. For example, if tv_date is absent, every earlier lookup
    // succeeds, id stays at R.id.tv_date, and getResourceName turns it into a name of the form
    // package:id/tv_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly filled holder. Only the
    // first missing id is reported, even if later ones are missing as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
