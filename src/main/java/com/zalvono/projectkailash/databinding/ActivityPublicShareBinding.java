/*
 * Holds typed references to the views of the public-share screen, so callers reach them as fields
 * instead of repeating lookups. Instances come only from bind, because the constructor is private;
 * inflate loads R.layout.activity_public_share, optionally attaches it to a parent, and then
 * passes the root to bind. bind looks up each required id in a fixed order and wraps the included
 * password-and-expiration section in its own binding. It builds the object only after every lookup
 * succeeds, so each field of an existing instance is non-null. If an id is absent, bind stops at
 * the first missing one and throws a NullPointerException that names that resource.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.InsetsScrollView;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.ManualToggleSwitch;

public final class ActivityPublicShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is typed
   * LinearLayout because bind casts the root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView albumThumb;

  @NonNull
  public final LinearLayout albumThumbnailContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout applyToSubfolderContainer;

  @NonNull
  public final LinearLayout applyToSubfolderSection;

  @NonNull
  public final SwitchCompat applyToSubfolderSwitch;

  @NonNull
  public final InsetsScrollView backupSettingsView;

  @NonNull
  public final TextView btnShareLinkUrlCopy;

  @NonNull
  public final TextView btnShareLinkUrlShareTo;

  @NonNull
  public final ImageView emptyAlbumIcon;

  @NonNull
  public final LinearLayout enableShareContainer;

  @NonNull
  public final LinearLayout enableShareLayout;

  /**
   * Declared with the app's own switch class rather than SwitchCompat, unlike
   * applyToSubfolderSwitch, so users of this field get that class's members directly.
   */
  @NonNull
  public final ManualToggleSwitch enableShareSwitch;

  @NonNull
  public final TextView enableShareTitle;

  @NonNull
  public final LinearLayout folderPropertiesThumbnailContainer;

  @NonNull
  public final LinearLayout inviteeListContainer;

  @NonNull
  public final LinearLayout inviteeListSection;

  @NonNull
  public final LinearLayout privacyTypeContainer;

  /**
   * This holds the nested binding of the included section rather than a View, so the section's
   * inner views are reached through that binding's fields, and its getRoot() gives the section
   * itself.
   */
  @NonNull
  public final SharingPasswordAndExpirationBinding publicSettingsContainer;

  @NonNull
  public final TextView shareLinkDescription;

  @NonNull
  public final LinearLayout sharingSettingsContainer;

  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvFolderTitle;

  @NonNull
  public final TextView tvInviteeListInfo;

  @NonNull
  public final TextView tvPrivacyTypeInfo;

  @NonNull
  public final TextView tvPrivacyTypeTitle;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvShareLinkHeader;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument; the constructor only stores them.
   */
  private ActivityPublicShareBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView albumThumb, @NonNull LinearLayout albumThumbnailContainer,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout applyToSubfolderContainer,
      @NonNull LinearLayout applyToSubfolderSection, @NonNull SwitchCompat applyToSubfolderSwitch,
      @NonNull InsetsScrollView backupSettingsView, @NonNull TextView btnShareLinkUrlCopy,
      @NonNull TextView btnShareLinkUrlShareTo, @NonNull ImageView emptyAlbumIcon,
      @NonNull LinearLayout enableShareContainer, @NonNull LinearLayout enableShareLayout,
      @NonNull ManualToggleSwitch enableShareSwitch, @NonNull TextView enableShareTitle,
      @NonNull LinearLayout folderPropertiesThumbnailContainer,
      @NonNull LinearLayout inviteeListContainer, @NonNull LinearLayout inviteeListSection,
      @NonNull LinearLayout privacyTypeContainer,
      @NonNull SharingPasswordAndExpirationBinding publicSettingsContainer,
      @NonNull TextView shareLinkDescription, @NonNull LinearLayout sharingSettingsContainer,
      @NonNull InsetsToolbar toolbar, @NonNull TextView tvAlbumTitle,
      @NonNull TextView tvFolderTitle, @NonNull TextView tvInviteeListInfo,
      @NonNull TextView tvPrivacyTypeInfo, @NonNull TextView tvPrivacyTypeTitle,
      @NonNull TextView tvShareLink, @NonNull TextView tvShareLinkHeader) {
    this.rootView = rootView;
    this.albumThumb = albumThumb;
    this.albumThumbnailContainer = albumThumbnailContainer;
    this.appBarLayout = appBarLayout;
    this.applyToSubfolderContainer = applyToSubfolderContainer;
    this.applyToSubfolderSection = applyToSubfolderSection;
    this.applyToSubfolderSwitch = applyToSubfolderSwitch;
    this.backupSettingsView = backupSettingsView;
    this.btnShareLinkUrlCopy = btnShareLinkUrlCopy;
    this.btnShareLinkUrlShareTo = btnShareLinkUrlShareTo;
    this.emptyAlbumIcon = emptyAlbumIcon;
    this.enableShareContainer = enableShareContainer;
    this.enableShareLayout = enableShareLayout;
    this.enableShareSwitch = enableShareSwitch;
    this.enableShareTitle = enableShareTitle;
    this.folderPropertiesThumbnailContainer = folderPropertiesThumbnailContainer;
    this.inviteeListContainer = inviteeListContainer;
    this.inviteeListSection = inviteeListSection;
    this.privacyTypeContainer = privacyTypeContainer;
    this.publicSettingsContainer = publicSettingsContainer;
    this.shareLinkDescription = shareLinkDescription;
    this.sharingSettingsContainer = sharingSettingsContainer;
    this.toolbar = toolbar;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvFolderTitle = tvFolderTitle;
    this.tvInviteeListInfo = tvInviteeListInfo;
    this.tvPrivacyTypeInfo = tvPrivacyTypeInfo;
    this.tvPrivacyTypeTitle = tvPrivacyTypeTitle;
    this.tvShareLink = tvShareLink;
    this.tvShareLinkHeader = tvShareLinkHeader;
  }

  /**
   * Returns the same root reference that bind received, which satisfies the ViewBinding contract.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout is inflated standalone and never attached, so no parent-derived
   * layout params are applied to the root.
   */
  @NonNull
  public static ActivityPublicShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params; attachToRoot
    // is false, so the view is added at most once, in the step below, under this method's own
    // flag.
    View root = inflater.inflate(R.layout.activity_public_share, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the same root goes to bind, whose lookups search beneath that root and not
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPublicShareBinding bind(@NonNull View rootView) {
    // This is set before each lookup, so when a lookup fails and control leaves the labeled block
    // it still holds the id of the view that was missing.
    int id;
    // Labeled block: each break missingId skips the return and falls through to the single shared
    // error path, so there is one throw instead of one per view.
    missingId: {
      // Lookups run in this order and stop at the first null, so if both album_thumb and toolbar
      // were absent only album_thumb would be reported.
      id = R.id.album_thumb;
      ShapeableImageView albumThumb = ViewBindings.findChildViewById(rootView, id);
      if (albumThumb == null) {
        break missingId;
      }

      id = R.id.album_thumbnail_container;
      LinearLayout albumThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.apply_to_subfolder_container;
      LinearLayout applyToSubfolderContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyToSubfolderContainer == null) {
        break missingId;
      }

      id = R.id.apply_to_subfolder_section;
      LinearLayout applyToSubfolderSection = ViewBindings.findChildViewById(rootView, id);
      if (applyToSubfolderSection == null) {
        break missingId;
      }

      id = R.id.apply_to_subfolder_switch;
      SwitchCompat applyToSubfolderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (applyToSubfolderSwitch == null) {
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

      id = R.id.empty_album_icon;
      ImageView emptyAlbumIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyAlbumIcon == null) {
        break missingId;
      }

      id = R.id.enable_share_container;
      LinearLayout enableShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (enableShareContainer == null) {
        break missingId;
      }

      id = R.id.enable_share_layout;
      LinearLayout enableShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableShareLayout == null) {
        break missingId;
      }

      id = R.id.enable_share_switch;
      ManualToggleSwitch enableShareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableShareSwitch == null) {
        break missingId;
      }

      id = R.id.enable_share_title;
      TextView enableShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (enableShareTitle == null) {
        break missingId;
      }

      id = R.id.folder_properties_thumbnail_container;
      LinearLayout folderPropertiesThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (folderPropertiesThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.invitee_list_container;
      LinearLayout inviteeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteeListContainer == null) {
        break missingId;
      }

      id = R.id.invitee_list_section;
      LinearLayout inviteeListSection = ViewBindings.findChildViewById(rootView, id);
      if (inviteeListSection == null) {
        break missingId;
      }

      id = R.id.privacy_type_container;
      LinearLayout privacyTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyTypeContainer == null) {
        break missingId;
      }

      id = R.id.public_settings_container;
      // The included section is looked up as a plain View by its root id, and this null check
      // covers only that root.
      View publicSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (publicSettingsContainer == null) {
        break missingId;
      }
      // The included root is wrapped right after its null check, and the constructor later
      // receives this wrapper rather than the View found above.
      SharingPasswordAndExpirationBinding binding_publicSettingsContainer = SharingPasswordAndExpirationBinding.bind(publicSettingsContainer);

      id = R.id.share_link_description;
      TextView shareLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkDescription == null) {
        break missingId;
      }

      id = R.id.sharing_settings_container;
      LinearLayout sharingSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sharingSettingsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_folder_title;
      TextView tvFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderTitle == null) {
        break missingId;
      }

      id = R.id.tv_invitee_list_info;
      TextView tvInviteeListInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteeListInfo == null) {
        break missingId;
      }

      id = R.id.tv_privacy_type_info;
      TextView tvPrivacyTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_privacy_type_title;
      TextView tvPrivacyTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTypeTitle == null) {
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

      // Reached only when all lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout, and any other root type fails here with a ClassCastException instead of the
      // missing-view message.
      return new ActivityPublicShareBinding((LinearLayout) rootView, albumThumb,
          albumThumbnailContainer, appBarLayout, applyToSubfolderContainer,
          applyToSubfolderSection, applyToSubfolderSwitch, backupSettingsView, btnShareLinkUrlCopy,
          btnShareLinkUrlShareTo, emptyAlbumIcon, enableShareContainer, enableShareLayout,
          enableShareSwitch, enableShareTitle, folderPropertiesThumbnailContainer,
          inviteeListContainer, inviteeListSection, privacyTypeContainer,
          binding_publicSettingsContainer, shareLinkDescription, sharingSettingsContainer, toolbar,
          tvAlbumTitle, tvFolderTitle, tvInviteeListInfo, tvPrivacyTypeInfo, tvPrivacyTypeTitle,
          tvShareLink, tvShareLinkHeader);
    }
    // Turns the int left in id into its full resource name, in the form package:id/entry such as
    // …:id/tv_share_link, so the message names the view instead of a number; this local may share
    // the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly bound object, so no caller can ever hold a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
