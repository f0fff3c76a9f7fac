/*
 * Gives typed access to the views of the activity_condition_info layout, so callers do not look up
 * ids one at a time. Both inflate overloads inflate the layout and hand the root to bind. bind
 * finds every required child under that root and either passes them all to the private constructor
 * or throws, naming the first id it could not find. The root must be a CoordinatorLayout, because
 * bind casts it. Each field is final and set once, so a binding describes a single inflated tree,
 * and a new inflation needs a new binding.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsNestedScrollView;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.sylib.labellist.LabelListView;

/**
 * Every field is non-null once construction succeeds: bind checks each looked-up view, and the
 * root comes from the view it was given.
 */
public final class ActivityConditionInfoBinding implements ViewBinding {
  /**
   * bind passes the same cast root here and to coordinatorLayout, so getRoot() and
   * coordinatorLayout are always the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout apertureContainer;

  @NonNull
  public final LinearLayout cameraContainer;

  @NonNull
  public final LinearLayout conceptContainer;

  @NonNull
  public final TextView conceptsPolicy;

  /**
   * This is not found by id like the other fields; it is the root view itself, cast in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout exposureTimeContainer;

  @NonNull
  public final LinearLayout fileTypeContainer;

  @NonNull
  public final LinearLayout focalLengthContainer;

  @NonNull
  public final LinearLayout isoContainer;

  @NonNull
  public final LinearLayout keywordContainer;

  @NonNull
  public final TextView keywordPolicy;

  @NonNull
  public final LinearLayout lensContainer;

  /**
   * This is a nested binding created by ItemLoadingPanelBinding.bind over the child with id
   * loading_panel. Callers reach the views inside the panel through it, not through a raw View.
   */
  @NonNull
  public final ItemLoadingPanelBinding loadingPanel;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final InsetsNestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout peopleContainer;

  @NonNull
  public final TextView peoplePolicy;

  @NonNull
  public final RecyclerView peopleRecyclerview;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final LinearLayout sourceFoldersContainer;

  @NonNull
  public final LabelListView tagAperture;

  @NonNull
  public final LabelListView tagCamera;

  @NonNull
  public final LabelListView tagConcepts;

  @NonNull
  public final LabelListView tagExposureTime;

  @NonNull
  public final LabelListView tagFocalLength;

  @NonNull
  public final LabelListView tagIso;

  @NonNull
  public final LabelListView tagKeyword;

  @NonNull
  public final LabelListView tagLens;

  @NonNull
  public final LabelListView tagLocation;

  @NonNull
  public final LabelListView tagRating;

  @NonNull
  public final LabelListView tagSourceFolder;

  @NonNull
  public final LabelListView tagTags;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final TextView tagsPolicy;

  @NonNull
  public final LinearLayout takenTimeContainer;

  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final TextView tvInTeamLib;

  @NonNull
  public final TextView tvTakenTimeInfo;

  @NonNull
  public final TextView tvTypeInfo;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has passed bind's null checks.
   */
  private ActivityConditionInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout apertureContainer, @NonNull LinearLayout cameraContainer,
      @NonNull LinearLayout conceptContainer, @NonNull TextView conceptsPolicy,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout exposureTimeContainer,
      @NonNull LinearLayout fileTypeContainer, @NonNull LinearLayout focalLengthContainer,
      @NonNull LinearLayout isoContainer, @NonNull LinearLayout keywordContainer,
      @NonNull TextView keywordPolicy, @NonNull LinearLayout lensContainer,
      @NonNull ItemLoadingPanelBinding loadingPanel, @NonNull LinearLayout locationContainer,
      @NonNull InsetsNestedScrollView nestedScrollView, @NonNull LinearLayout peopleContainer,
      @NonNull TextView peoplePolicy, @NonNull RecyclerView peopleRecyclerview,
      @NonNull LinearLayout ratingContainer, @NonNull LinearLayout sourceFoldersContainer,
      @NonNull LabelListView tagAperture, @NonNull LabelListView tagCamera,
      @NonNull LabelListView tagConcepts, @NonNull LabelListView tagExposureTime,
      @NonNull LabelListView tagFocalLength, @NonNull LabelListView tagIso,
      @NonNull LabelListView tagKeyword, @NonNull LabelListView tagLens,
      @NonNull LabelListView tagLocation, @NonNull LabelListView tagRating,
      @NonNull LabelListView tagSourceFolder, @NonNull LabelListView tagTags,
      @NonNull LinearLayout tagsContainer, @NonNull TextView tagsPolicy,
      @NonNull LinearLayout takenTimeContainer, @NonNull InsetsToolbar toolbar,
      @NonNull TextView tvInTeamLib, @NonNull TextView tvTakenTimeInfo,
      @NonNull TextView tvTypeInfo) {
    // Only references are stored here; no views are created or changed.
    this.rootView = rootView;
    this.apertureContainer = apertureContainer;
    this.cameraContainer = cameraContainer;
    this.conceptContainer = conceptContainer;
    this.conceptsPolicy = conceptsPolicy;
    this.coordinatorLayout = coordinatorLayout;
    this.exposureTimeContainer = exposureTimeContainer;
    this.fileTypeContainer = fileTypeContainer;
    this.focalLengthContainer = focalLengthContainer;
    this.isoContainer = isoContainer;
    this.keywordContainer = keywordContainer;
    this.keywordPolicy = keywordPolicy;
    this.lensContainer = lensContainer;
    this.loadingPanel = loadingPanel;
    this.locationContainer = locationContainer;
    this.nestedScrollView = nestedScrollView;
    this.peopleContainer = peopleContainer;
    this.peoplePolicy = peoplePolicy;
    this.peopleRecyclerview = peopleRecyclerview;
    this.ratingContainer = ratingContainer;
    this.sourceFoldersContainer = sourceFoldersContainer;
    this.tagAperture = tagAperture;
    this.tagCamera = tagCamera;
    this.tagConcepts = tagConcepts;
    this.tagExposureTime = tagExposureTime;
    this.tagFocalLength = tagFocalLength;
    this.tagIso = tagIso;
    this.tagKeyword = tagKeyword;
    this.tagLens = tagLens;
    this.tagLocation = tagLocation;
    this.tagRating = tagRating;
    this.tagSourceFolder = tagSourceFolder;
    this.tagTags = tagTags;
    this.tagsContainer = tagsContainer;
    this.tagsPolicy = tagsPolicy;
    this.takenTimeContainer = takenTimeContainer;
    this.toolbar = toolbar;
    this.tvInTeamLib = tvInTeamLib;
    this.tvTakenTimeInfo = tvTakenTimeInfo;
    this.tvTypeInfo = tvTypeInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This returns the inflated root typed as CoordinatorLayout, which is the view to attach to a
    // window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityConditionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout params are not resolved against any
    // container, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConditionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params from the
    // parent, while still returning the layout's own root instead of the parent. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_condition_info, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already added to parent before bind runs, so it stays attached even if bind
    // throws.
    return bind(root);
  }

  /**
   * This works on any view inflated from this layout, whether it came from inflate or from
   * somewhere else. ViewBindings.findChildViewById searches the root's children and their
   * descendants, not the root itself.
   */
  @NonNull
  public static ActivityConditionInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The only way to leave this labeled block is a break after a failed lookup, because the
    // success path returns from inside it. Code after the block therefore runs only on a miss,
    // with id holding the id that failed.
    missingId: {
      id = R.id.aperture_container;
      // findChildViewById returns a generic type, so assigning the result to a typed local is an
      // implicit cast. A view with the right id but the wrong class throws ClassCastException, not
      // the missing-view error below.
      LinearLayout apertureContainer = ViewBindings.findChildViewById(rootView, id);
      if (apertureContainer == null) {
        break missingId;
      }

      id = R.id.camera_container;
      LinearLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.concept_container;
      LinearLayout conceptContainer = ViewBindings.findChildViewById(rootView, id);
      if (conceptContainer == null) {
        break missingId;
      }

      id = R.id.concepts_policy;
      TextView conceptsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (conceptsPolicy == null) {
        break missingId;
      }

      // The cast happens in the middle of the lookups. If the root is not a CoordinatorLayout,
      // bind throws ClassCastException here, before the remaining ids are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.exposure_time_container;
      LinearLayout exposureTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (exposureTimeContainer == null) {
        break missingId;
      }

      id = R.id.file_type_container;
      LinearLayout fileTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeContainer == null) {
        break missingId;
      }

      id = R.id.focal_length_container;
      LinearLayout focalLengthContainer = ViewBindings.findChildViewById(rootView, id);
      if (focalLengthContainer == null) {
        break missingId;
      }

      id = R.id.iso_container;
      LinearLayout isoContainer = ViewBindings.findChildViewById(rootView, id);
      if (isoContainer == null) {
        break missingId;
      }

      id = R.id.keyword_container;
      LinearLayout keywordContainer = ViewBindings.findChildViewById(rootView, id);
      if (keywordContainer == null) {
        break missingId;
      }

      id = R.id.keyword_policy;
      TextView keywordPolicy = ViewBindings.findChildViewById(rootView, id);
      if (keywordPolicy == null) {
        break missingId;
      }

      id = R.id.lens_container;
      LinearLayout lensContainer = ViewBindings.findChildViewById(rootView, id);
      if (lensContainer == null) {
        break missingId;
      }

      id = R.id.loading_panel;
      // This is kept as a plain View because the nested binding's own bind decides what types the
      // panel's views have.
      View loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }
      // The raw panel view is wrapped right away, and only the wrapper reaches the constructor.
      ItemLoadingPanelBinding binding_loadingPanel = ItemLoadingPanelBinding.bind(loadingPanel);

      id = R.id.location_container;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      InsetsNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.people_container;
      LinearLayout peopleContainer = ViewBindings.findChildViewById(rootView, id);
      if (peopleContainer == null) {
        break missingId;
      }

      id = R.id.people_policy;
      TextView peoplePolicy = ViewBindings.findChildViewById(rootView, id);
      if (peoplePolicy == null) {
        break missingId;
      }

      id = R.id.people_recyclerview;
      RecyclerView peopleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (peopleRecyclerview == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.source_folders_container;
      LinearLayout sourceFoldersContainer = ViewBindings.findChildViewById(rootView, id);
      if (sourceFoldersContainer == null) {
        break missingId;
      }

      id = R.id.tag_aperture;
      LabelListView tagAperture = ViewBindings.findChildViewById(rootView, id);
      if (tagAperture == null) {
        break missingId;
      }

      id = R.id.tag_camera;
      LabelListView tagCamera = ViewBindings.findChildViewById(rootView, id);
      if (tagCamera == null) {
        break missingId;
      }

      id = R.id.tag_concepts;
      LabelListView tagConcepts = ViewBindings.findChildViewById(rootView, id);
      if (tagConcepts == null) {
        break missingId;
      }

      id = R.id.tag_exposure_time;
      LabelListView tagExposureTime = ViewBindings.findChildViewById(rootView, id);
      if (tagExposureTime == null) {
        break missingId;
      }

      id = R.id.tag_focal_length;
      LabelListView tagFocalLength = ViewBindings.findChildViewById(rootView, id);
      if (tagFocalLength == null) {
        break missingId;
      }

      id = R.id.tag_iso;
      LabelListView tagIso = ViewBindings.findChildViewById(rootView, id);
      if (tagIso == null) {
        break missingId;
      }

      id = R.id.tag_keyword;
      LabelListView tagKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tagKeyword == null) {
        break missingId;
      }

      id = R.id.tag_lens;
      LabelListView tagLens = ViewBindings.findChildViewById(rootView, id);
      if (tagLens == null) {
        break missingId;
      }

      id = R.id.tag_location;
      LabelListView tagLocation = ViewBindings.findChildViewById(rootView, id);
      if (tagLocation == null) {
        break missingId;
      }

      id = R.id.tag_rating;
      LabelListView tagRating = ViewBindings.findChildViewById(rootView, id);
      if (tagRating == null) {
        break missingId;
      }

      id = R.id.tag_source_folder;
      LabelListView tagSourceFolder = ViewBindings.findChildViewById(rootView, id);
      if (tagSourceFolder == null) {
        break missingId;
      }

      id = R.id.tag_tags;
      LabelListView tagTags = ViewBindings.findChildViewById(rootView, id);
      if (tagTags == null) {
        break missingId;
      }

      id = R.id.tags_container;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tags_policy;
      TextView tagsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tagsPolicy == null) {
        break missingId;
      }

      id = R.id.taken_time_container;
      LinearLayout takenTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (takenTimeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_in_team_lib;
      TextView tvInTeamLib = ViewBindings.findChildViewById(rootView, id);
      if (tvInTeamLib == null) {
        break missingId;
      }

      id = R.id.tv_taken_time_info;
      TextView tvTakenTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTakenTimeInfo == null) {
        break missingId;
      }

      id = R.id.tv_type_info;
      TextView tvTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeInfo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type, such
      // as the LinearLayout containers and LabelListView tags, so swapping two of them, for
      // example apertureContainer and cameraContainer, still compiles but binds each field to the
      // wrong view.
      return new ActivityConditionInfoBinding((CoordinatorLayout) rootView, apertureContainer,
          cameraContainer, conceptContainer, conceptsPolicy, coordinatorLayout,
          exposureTimeContainer, fileTypeContainer, focalLengthContainer, isoContainer,
          keywordContainer, keywordPolicy, lensContainer, binding_loadingPanel, locationContainer,
          nestedScrollView, peopleContainer, peoplePolicy, peopleRecyclerview, ratingContainer,
          sourceFoldersContainer, tagAperture, tagCamera, tagConcepts, tagExposureTime,
          tagFocalLength, tagIso, tagKeyword, tagLens, tagLocation, tagRating, tagSourceFolder,
          tagTags, tagsContainer, tagsPolicy, takenTimeContainer, toolbar, tvInTeamLib,
          tvTakenTimeInfo, tvTypeInfo);
    }
    // getResourceName turns the numeric id back into its package:type/entry form. If
    // aperture_container is the miss, the message ends in id/aperture_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; ids after it are never checked, so
    // several missing views show up one per attempt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
