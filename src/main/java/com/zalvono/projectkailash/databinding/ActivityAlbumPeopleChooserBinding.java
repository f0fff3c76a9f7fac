/*
 * Binds the album people chooser screen: a searchable fast-scroll list with an empty state and a
 * space filter row, under an app bar and toolbar. inflate builds the view tree from
 * R.layout.activity_album_people_chooser, optionally adds it to a parent, and passes the root to
 * bind. bind looks up ten IDs in order and wraps the search container in a
 * ChooserSearchBarBinding. It constructs the object only after every lookup succeeds; otherwise it
 * reports the first missing resource by name.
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
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.EmptyImageView;
import com.zalvono.projectkailash.widget.InsetsToolbar;
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView;

public final class ActivityAlbumPeopleChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The filter control is typed as a plain ImageView, so any click handling is attached by the
   * code using this binding.
   */
  @NonNull
  public final ImageView btnSpaceFilter;

  @NonNull
  public final EmptyImageView emptyImage;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FastScrollRecyclerView peopleRecyclerview;

  @NonNull
  public final ChooserSearchBarBinding searchContainer;

  /**
   * Together with spaceFilterText and btnSpaceFilter, this forms the filter row; all three are
   * required.
   */
  @NonNull
  public final LinearLayout spaceFilterContainer;

  @NonNull
  public final TextView spaceFilterText;

  @NonNull
  public final InsetsToolbar toolbar;

  @NonNull
  public final TextView tvNoItems;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which guarantee
   * non-null arguments.
   */
  private ActivityAlbumPeopleChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnSpaceFilter,
      @NonNull EmptyImageView emptyImage, @NonNull LinearLayout emptyView,
      @NonNull FastScrollRecyclerView peopleRecyclerview,
      @NonNull ChooserSearchBarBinding searchContainer,
      @NonNull LinearLayout spaceFilterContainer, @NonNull TextView spaceFilterText,
      @NonNull InsetsToolbar toolbar, @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSpaceFilter = btnSpaceFilter;
    this.emptyImage = emptyImage;
    this.emptyView = emptyView;
    this.peopleRecyclerview = peopleRecyclerview;
    this.searchContainer = searchContainer;
    this.spaceFilterContainer = spaceFilterContainer;
    this.spaceFilterText = spaceFilterText;
    this.toolbar = toolbar;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumPeopleChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPeopleChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached in every case. attachToParent then decides whether it is added
    // to parent, which must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.activity_album_people_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPeopleChooserBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups run in the order listed below, so with several IDs absent the earliest one wins. For
    // example, with empty_image and toolbar both missing, the message names empty_image because it
    // is checked third and toolbar ninth.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_space_filter;
      ImageView btnSpaceFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnSpaceFilter == null) {
        break missingId;
      }

      id = R.id.empty_image;
      EmptyImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.people_recyclerview;
      // The recycler view is found among rootView's descendants. If the layout has two views with
      // this ID, the first one found is used.
      FastScrollRecyclerView peopleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (peopleRecyclerview == null) {
        break missingId;
      }

      id = R.id.search_container;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      // The search container is found as a plain View and then handed to
      // ChooserSearchBarBinding.bind, which builds the nested binding from that subtree.
      ChooserSearchBarBinding binding_searchContainer = ChooserSearchBarBinding.bind(searchContainer);

      id = R.id.space_filter_container;
      LinearLayout spaceFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (spaceFilterContainer == null) {
        break missingId;
      }

      id = R.id.space_filter_text;
      TextView spaceFilterText = ViewBindings.findChildViewById(rootView, id);
      if (spaceFilterText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InsetsToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // The eleven constructor arguments follow the field order, not the lookup order: the search
      // binding and the recycler sit between emptyView and spaceFilterContainer.
      return new ActivityAlbumPeopleChooserBinding((ConstraintLayout) rootView, appBarLayout,
          btnSpaceFilter, emptyImage, emptyView, peopleRecyclerview, binding_searchContainer,
          spaceFilterContainer, spaceFilterText, toolbar, tvNoItems);
    }
    // Only a failed null check leads here; a successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
