/*
 * Wraps the lightbox info layout, holding its LinearLayout root and eighteen child views (four
 * ConstraintLayout sections, eleven TextViews, a RecyclerView, a RatingBarSvg and a LabelListView)
 * in final fields. Both inflate overloads inflate R.layout.layout_lightbox_info and pass the root
 * to bind. bind looks up each child by ID and calls the private constructor only when every lookup
 * succeeds. A binding holds nothing beyond these references, never changes after construction and
 * sets no view content itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.RatingBarSvg;
import com.zalvono.sylib.labellist.LabelListView;

public final class LayoutLightboxInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned exactly once in the constructor, and because bind returns only
   * after all lookups succeed, none is null on a returned instance.
   */
  @NonNull
  public final ConstraintLayout dateView;

  @NonNull
  public final ConstraintLayout exifView;

  @NonNull
  public final ConstraintLayout filemetaView;

  @NonNull
  public final ConstraintLayout geoInfoView;

  @NonNull
  public final TextView infoTextviewDate;

  @NonNull
  public final TextView infoTextviewDescription;

  @NonNull
  public final TextView infoTextviewExif;

  @NonNull
  public final TextView infoTextviewExifCamera;

  @NonNull
  public final TextView infoTextviewFilemeta;

  @NonNull
  public final TextView infoTextviewFilename;

  @NonNull
  public final TextView infoTextviewGps;

  @NonNull
  public final TextView infoTextviewLandmark;

  @NonNull
  public final TextView infoTextviewPersonTitle;

  @NonNull
  public final TextView infoTextviewTagTitle;

  @NonNull
  public final TextView infoTextviewTime;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView personList;

  @NonNull
  public final RatingBarSvg ratingBar;

  @NonNull
  public final LabelListView tagList;

  /**
   * Private so instances come only from bind, where every argument has already been checked
   * non-null.
   */
  private LayoutLightboxInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dateView, @NonNull ConstraintLayout exifView,
      @NonNull ConstraintLayout filemetaView, @NonNull ConstraintLayout geoInfoView,
      @NonNull TextView infoTextviewDate, @NonNull TextView infoTextviewDescription,
      @NonNull TextView infoTextviewExif, @NonNull TextView infoTextviewExifCamera,
      @NonNull TextView infoTextviewFilemeta, @NonNull TextView infoTextviewFilename,
      @NonNull TextView infoTextviewGps, @NonNull TextView infoTextviewLandmark,
      @NonNull TextView infoTextviewPersonTitle, @NonNull TextView infoTextviewTagTitle,
      @NonNull TextView infoTextviewTime, @NonNull RecyclerView personList,
      @NonNull RatingBarSvg ratingBar, @NonNull LabelListView tagList) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.exifView = exifView;
    this.filemetaView = filemetaView;
    this.geoInfoView = geoInfoView;
    this.infoTextviewDate = infoTextviewDate;
    this.infoTextviewDescription = infoTextviewDescription;
    this.infoTextviewExif = infoTextviewExif;
    this.infoTextviewExifCamera = infoTextviewExifCamera;
    this.infoTextviewFilemeta = infoTextviewFilemeta;
    this.infoTextviewFilename = infoTextviewFilename;
    this.infoTextviewGps = infoTextviewGps;
    this.infoTextviewLandmark = infoTextviewLandmark;
    this.infoTextviewPersonTitle = infoTextviewPersonTitle;
    this.infoTextviewTagTitle = infoTextviewTagTitle;
    this.infoTextviewTime = infoTextviewTime;
    this.personList = personList;
    this.ratingBar = ratingBar;
    this.tagList = tagList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLightboxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes get no LayoutParams, and the
    // view is returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLightboxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams and attaching happens
    // in the explicit addView below; passing true for attachToParent needs a non-null parent,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_lightbox_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both paths get the same lookups and
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static LayoutLightboxInfoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is overwritten before each lookup in this fixed order, so a failed lookup leaves that
      // child's ID in id; with date_view found and exif_view absent, for example, the break leaves
      // id as R.id.exif_view.
      id = R.id.date_view;
      ConstraintLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.exif_view;
      ConstraintLayout exifView = ViewBindings.findChildViewById(rootView, id);
      if (exifView == null) {
        break missingId;
      }

      id = R.id.filemeta_view;
      ConstraintLayout filemetaView = ViewBindings.findChildViewById(rootView, id);
      if (filemetaView == null) {
        break missingId;
      }

      id = R.id.geo_info_view;
      ConstraintLayout geoInfoView = ViewBindings.findChildViewById(rootView, id);
      if (geoInfoView == null) {
        break missingId;
      }

      id = R.id.info_textview_date;
      TextView infoTextviewDate = ViewBindings.findChildViewById(rootView, id);
      if (infoTextviewDate == null) {
        break missingId;
      }

      id = R.id.info_textview_description;
      TextView infoTextviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoTextviewDescription == null) {
        break missingId;
      }

      id = R.id.info_textview_exif;
      TextView infoTextviewExif = ViewBindings.findChildViewById(rootView, id);
      if (infoTextviewExif == null) {
        break missingId;
      }

      id = R.id.info_textview_exif_camera;
      TextView infoTextviewExifCamera = ViewBindings.findChildViewById(rootView, id);
      if (infoTextviewExifCamera == null) {
        break missingId;
      }

      id = R.id.info_textview_filemeta;
      TextView infoTextviewFilemeta = ViewBindings.findChildViewById(rootView, id);
      if (infoTextviewFilemeta == null) {
        break missingId;
      }

      id = R.id.info_textview_filename;
      TextView infoTextviewFilename = ViewBindings.findChildViewById(rootView, id);
      if (infoTextviewFilename == null) {
        break missingId;
      }

      id = R.id.info_textview_gps;
      TextView infoTextviewGps = ViewBindings.findChildViewById(rootView, id);
      if (infoTextviewGps == null) {
        break missingId;
      }

      id = R.id.info_textview_landmark;
      TextView infoTextviewLandmark = ViewBindings.findChildViewById(rootView, id);
      if (infoTextviewLandmark == null) {
        break missingId;
      }

      id = R.id.info_textview_person_title;
      TextView infoTextviewPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTextviewPersonTitle == null) {
        break missingId;
      }

      id = R.id.info_textview_tag_title;
      TextView infoTextviewTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTextviewTagTitle == null) {
        break missingId;
      }

      id = R.id.info_textview_time;
      TextView infoTextviewTime = ViewBindings.findChildViewById(rootView, id);
      if (infoTextviewTime == null) {
        break missingId;
      }

      id = R.id.person_list;
      RecyclerView personList = ViewBindings.findChildViewById(rootView, id);
      if (personList == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBarSvg ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tag_list;
      LabelListView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned non-null; the root cast comes last, so a missing
      // child is reported before a wrong root type would be.
      return new LayoutLightboxInfoBinding((LinearLayout) rootView, dateView, exifView,
          filemetaView, geoInfoView, infoTextviewDate, infoTextviewDescription, infoTextviewExif,
          infoTextviewExifCamera, infoTextviewFilemeta, infoTextviewFilename, infoTextviewGps,
          infoTextviewLandmark, infoTextviewPersonTitle, infoTextviewTagTitle, infoTextviewTime,
          personList, ratingBar, tagList);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the example above
    // yields a name ending in id/exif_view; an ID with no resource entry makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind never yields a partial binding, and only the
    // first missing child is named even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
