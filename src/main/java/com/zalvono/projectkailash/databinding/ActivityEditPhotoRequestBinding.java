/*
 * Gives typed, final references to the root LinearLayout and 38 child views of the
 * activity_edit_photo_request layout, so callers reach each view as a field instead of looking it
 * up by id at run time. Both inflate overloads lead into the three-argument one. That overload
 * inflates the layout and passes its top view to bind. bind looks up every child by id in a fixed
 * order, then either builds the object through the private constructor or throws an exception
 * naming the first id it could not find. Nothing changes after construction: every field is final
 * and there are no setters.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.ClearableEditText;
import com.zalvono.projectkailash.widget.InsetsScrollView;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.ManualToggleSwitch;

/**
 * Instances exist only through bind, called directly or via inflate, because the constructor is
 * private. A holder of one can rely on every field being a view from the same inflated tree.
 */
public final class ActivityEditPhotoRequestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root is the one view not read as a
   * public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumDesc;

  @NonNull
  public final ImageView albumIndicator;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ConstraintLayout albumNameContainer;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout applyToAlbumContainer;

  @NonNull
  public final ManualToggleSwitch applyToAlbumSwitch;

  @NonNull
  public final TextView applyToAlbumTitle;

  /**
   * Declared as InsetsScrollView. If the view under backup_settings_view has another class, bind
   * fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final InsetsScrollView backupSettingsView;

  @NonNull
  public final TextView btnShareLinkUrlCopy;

  @NonNull
  public final TextView btnShareLinkUrlShareTo;

  /**
   * description is the editable field. descriptionTextInputLayout below is a separate view under
   * its own id, and bind looks the two up independently, so either one missing aborts the whole
   * binding.
   */
  @NonNull
  public final ClearableEditText description;

  @NonNull
  public final TextView descriptionPath;

  @NonNull
  public final TextView descriptionPathTitle;

  @NonNull
  public final TextInputLayout descriptionTextInputLayout;

  @NonNull
  public final ConstraintLayout destinationFolderContainer;

  /**
   * applyToAlbumSwitch, enableExpireDateSwitch and fileSizeSwitch share the ManualToggleSwitch
   * type and differ only by id, so code that drives them must pick the field by name.
   */
  @NonNull
  public final ManualToggleSwitch enableExpireDateSwitch;

  @NonNull
  public final ConstraintLayout expirationInfoContainer;

  @NonNull
  public final LinearLayout expireOnContainer;

  @NonNull
  public final TextView expireOnDate;

  @NonNull
  public final TextView expireOnTitle;

  @NonNull
  public final LinearLayout fileSizeContainer;

  @NonNull
  public final ManualToggleSwitch fileSizeSwitch;

  @NonNull
  public final TextView fileSizeTitle;

  @NonNull
  public final TextView folderDescription;

  @NonNull
  public final ImageView folderIndicator;

  @NonNull
  public final TextView individualFileSize;

  @NonNull
  public final ConstraintLayout individualFileSizeContainer;

  @NonNull
  public final ImageView nextIndicator3;

  @NonNull
  public final ImageView nextIndicator4;

  @NonNull
  public final LinearLayout sharingSettingsContainer;

  @NonNull
  public final TextView sizeTitle;

  @NonNull
  public final ClearableEditText subject;

  @NonNull
  public final TextInputLayout subjectTextInputLayout;

  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvShareLinkHeader;

  private ActivityEditPhotoRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView albumDesc,
      @NonNull ImageView albumIndicator, @NonNull TextView albumName,
      @NonNull ConstraintLayout albumNameContainer, @NonNull TextView albumTitle,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout applyToAlbumContainer,
      @NonNull ManualToggleSwitch applyToAlbumSwitch, @NonNull TextView applyToAlbumTitle,
      @NonNull InsetsScrollView backupSettingsView, @NonNull TextView btnShareLinkUrlCopy,
      @NonNull TextView btnShareLinkUrlShareTo, @NonNull ClearableEditText description,
      @NonNull TextView descriptionPath, @NonNull TextView descriptionPathTitle,
      @NonNull TextInputLayout descriptionTextInputLayout,
      @NonNull ConstraintLayout destinationFolderContainer,
      @NonNull ManualToggleSwitch enableExpireDateSwitch,
      @NonNull ConstraintLayout expirationInfoContainer, @NonNull LinearLayout expireOnContainer,
      @NonNull TextView expireOnDate, @NonNull TextView expireOnTitle,
      @NonNull LinearLayout fileSizeContainer, @NonNull ManualToggleSwitch fileSizeSwitch,
      @NonNull TextView fileSizeTitle, @NonNull TextView folderDescription,
      @NonNull ImageView folderIndicator, @NonNull TextView individualFileSize,
      @NonNull ConstraintLayout individualFileSizeContainer, @NonNull ImageView nextIndicator3,
      @NonNull ImageView nextIndicator4, @NonNull LinearLayout sharingSettingsContainer,
      @NonNull TextView sizeTitle, @NonNull ClearableEditText subject,
      @NonNull TextInputLayout subjectTextInputLayout, @NonNull InsetsToolbar toolbar,
      @NonNull TextView tvShareLink, @NonNull TextView tvShareLinkHeader) {
    // Each field stores a reference to the view in the inflated tree, not a copy, so a change made
    // through a field shows on that very view.
    this.rootView = rootView;
    this.albumDesc = albumDesc;
    this.albumIndicator = albumIndicator;
    this.albumName = albumName;
    this.albumNameContainer = albumNameContainer;
    this.albumTitle = albumTitle;
    this.appBarLayout = appBarLayout;
    this.applyToAlbumContainer = applyToAlbumContainer;
    this.applyToAlbumSwitch = applyToAlbumSwitch;
    this.applyToAlbumTitle = applyToAlbumTitle;
    this.backupSettingsView = backupSettingsView;
    this.btnShareLinkUrlCopy = btnShareLinkUrlCopy;
    this.btnShareLinkUrlShareTo = btnShareLinkUrlShareTo;
    this.description = description;
    this.descriptionPath = descriptionPath;
    this.descriptionPathTitle = descriptionPathTitle;
    this.descriptionTextInputLayout = descriptionTextInputLayout;
    this.destinationFolderContainer = destinationFolderContainer;
    this.enableExpireDateSwitch = enableExpireDateSwitch;
    this.expirationInfoContainer = expirationInfoContainer;
    this.expireOnContainer = expireOnContainer;
    this.expireOnDate = expireOnDate;
    this.expireOnTitle = expireOnTitle;
    this.fileSizeContainer = fileSizeContainer;
    this.fileSizeSwitch = fileSizeSwitch;
    this.fileSizeTitle = fileSizeTitle;
    this.folderDescription = folderDescription;
    this.folderIndicator = folderIndicator;
    this.individualFileSize = individualFileSize;
    this.individualFileSizeContainer = individualFileSizeContainer;
    this.nextIndicator3 = nextIndicator3;
    this.nextIndicator4 = nextIndicator4;
    this.sharingSettingsContainer = sharingSettingsContainer;
    this.sizeTitle = sizeTitle;
    this.subject = subject;
    this.subjectTextInputLayout = subjectTextInputLayout;
    this.toolbar = toolbar;
    this.tvShareLink = tvShareLink;
    this.tvShareLinkHeader = tvShareLinkHeader;
  }

  /**
   * The ViewBinding interface declares getRoot as returning View. This override narrows the return
   * type to LinearLayout, so callers get the root's concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has nothing to build
   * layout params from, so the root element's layout_ attributes are not turned into layout params
   * at this point.
   */
  @NonNull
  public static ActivityEditPhotoRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true, a null parent
   * reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ActivityEditPhotoRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can build layout
    // params of the parent's type from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_edit_photo_request, parent, false);
    // LayoutInflater.inflate with attachToRoot true would return the parent rather than the
    // layout's top view. The view is therefore added here by hand, and root keeps pointing at the
    // top view that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a child view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate, as long as it holds views under
   * all 38 ids and is itself a LinearLayout. Lookups run in field order and the first miss stops
   * the search. For example, with album_desc present and album_indicator absent, the exception
   * names album_indicator and no later id is checked. A root that is not a LinearLayout passes
   * every lookup and fails only at the cast when the object is built.
   */
  @NonNull
  public static ActivityEditPhotoRequestBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, with id naming it.
    int id;
    // The label marks the one exit that skips the return. Breaking leaves the block with id still
    // holding the id that failed, and control falls into the code that reports it.
    missingId: {
      // id is set before each lookup, so at any break it names the view being sought at that
      // moment, which the error message relies on.
      id = R.id.album_desc;
      // findChildViewById searches the children of rootView, not rootView itself, and returns the
      // match as the declared type. A view that exists under the id but has another class makes
      // this assignment throw ClassCastException instead of giving null.
      TextView albumDesc = ViewBindings.findChildViewById(rootView, id);
      if (albumDesc == null) {
        break missingId;
      }

      id = R.id.album_indicator;
      ImageView albumIndicator = ViewBindings.findChildViewById(rootView, id);
      if (albumIndicator == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.album_name_container;
      ConstraintLayout albumNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumNameContainer == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      // This resource id is appBarLayout in camel case, unlike the snake_case ids around it. R.id
      // names must match the layout's id exactly, so renaming it in the layout means changing this
      // line.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.apply_to_album_container;
      LinearLayout applyToAlbumContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyToAlbumContainer == null) {
        break missingId;
      }

      id = R.id.apply_to_album_switch;
      ManualToggleSwitch applyToAlbumSwitch = ViewBindings.findChildViewById(rootView, id);
      if (applyToAlbumSwitch == null) {
        break missingId;
      }

      id = R.id.apply_to_album_title;
      TextView applyToAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyToAlbumTitle == null) {
        break missingId;
      }

      id = R.id.backup_settings_view;
      InsetsScrollView backupSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (backupSettingsView == null) {
        break missingId;
      }

      id = R.id.btn_share_link_url_copy;
      TextView btnShareLinkUrlCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLinkUrlCopy == null) {
        break missingId;
      }

      id = R.id.btn_share_link_url_share_to;
      TextView btnShareLinkUrlShareTo = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLinkUrlShareTo == null) {
        break missingId;
      }

      id = R.id.description;
      ClearableEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_path;
      TextView descriptionPath = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPath == null) {
        break missingId;
      }

      id = R.id.description_path_title;
      TextView descriptionPathTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPathTitle == null) {
        break missingId;
      }

      id = R.id.description_text_input_layout;
      TextInputLayout descriptionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.destination_folder_container;
      ConstraintLayout destinationFolderContainer = ViewBindings.findChildViewById(rootView, id);
      if (destinationFolderContainer == null) {
        break missingId;
      }

      id = R.id.enable_expire_date_switch;
      ManualToggleSwitch enableExpireDateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableExpireDateSwitch == null) {
        break missingId;
      }

      id = R.id.expiration_info_container;
      ConstraintLayout expirationInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (expirationInfoContainer == null) {
        break missingId;
      }

      id = R.id.expire_on_container;
      LinearLayout expireOnContainer = ViewBindings.findChildViewById(rootView, id);
      if (expireOnContainer == null) {
        break missingId;
      }

      id = R.id.expire_on_date;
      TextView expireOnDate = ViewBindings.findChildViewById(rootView, id);
      if (expireOnDate == null) {
        break missingId;
      }

      id = R.id.expire_on_title;
      TextView expireOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (expireOnTitle == null) {
        break missingId;
      }

      id = R.id.file_size_container;
      LinearLayout fileSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeContainer == null) {
        break missingId;
      }

      id = R.id.file_size_switch;
      ManualToggleSwitch fileSizeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeSwitch == null) {
        break missingId;
      }

      id = R.id.file_size_title;
      TextView fileSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTitle == null) {
        break missingId;
      }

      id = R.id.folder_description;
      TextView folderDescription = ViewBindings.findChildViewById(rootView, id);
      if (folderDescription == null) {
        break missingId;
      }

      id = R.id.folder_indicator;
      ImageView folderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (folderIndicator == null) {
        break missingId;
      }

      id = R.id.individual_file_size;
      TextView individualFileSize = ViewBindings.findChildViewById(rootView, id);
      if (individualFileSize == null) {
        break missingId;
      }

      id = R.id.individual_file_size_container;
      ConstraintLayout individualFileSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (individualFileSizeContainer == null) {
        break missingId;
      }

      id = R.id.next_indicator3;
      ImageView nextIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (nextIndicator3 == null) {
        break missingId;
      }

      id = R.id.next_indicator4;
      ImageView nextIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (nextIndicator4 == null) {
        break missingId;
      }

      id = R.id.sharing_settings_container;
      LinearLayout sharingSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sharingSettingsContainer == null) {
        break missingId;
      }

      id = R.id.size_title;
      TextView sizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitle == null) {
        break missingId;
      }

      id = R.id.subject;
      ClearableEditText subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subject_text_input_layout;
      TextInputLayout subjectTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_share_link;
      TextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tv_share_link_header;
      TextView tvShareLinkHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLinkHeader == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView to LinearLayout is the
      // last check, and it throws ClassCastException for any other root type even though all
      // lookups passed.
      return new ActivityEditPhotoRequestBinding((LinearLayout) rootView, albumDesc, albumIndicator,
          albumName, albumNameContainer, albumTitle, appBarLayout, applyToAlbumContainer,
          applyToAlbumSwitch, applyToAlbumTitle, backupSettingsView, btnShareLinkUrlCopy,
          btnShareLinkUrlShareTo, description, descriptionPath, descriptionPathTitle,
          descriptionTextInputLayout, destinationFolderContainer, enableExpireDateSwitch,
          expirationInfoContainer, expireOnContainer, expireOnDate, expireOnTitle, fileSizeContainer,
          fileSizeSwitch, fileSizeTitle, folderDescription, folderIndicator, individualFileSize,
          individualFileSizeContainer, nextIndicator3, nextIndicator4, sharingSettingsContainer,
          sizeTitle, subject, subjectTextInputLayout, toolbar, tvShareLink, tvShareLinkHeader);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the missing view by its layout id rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view's resource name is the exception message, so a caller catching
    // NullPointerException around bind can read it from getMessage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
