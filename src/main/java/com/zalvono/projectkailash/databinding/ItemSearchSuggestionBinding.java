/*
 * Binds the item_search_suggestion layout to typed fields, including a Flexbox container and the
 * app's own FolderPathTextView. inflate produces the tree and bind pulls six required children out
 * of it in a fixed order. bind throws a NullPointerException naming the first ID it cannot find,
 * and builds no holder in that case. The root is a FrameLayout, while swipeContainer is a separate
 * ConstraintLayout found inside it.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zalvono.projectkailash.R;
import com.zalvono.projectkailash.widget.FolderPathTextView;

public final class ItemSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout keywordFlexLayout;

  @NonNull
  public final FolderPathTextView searchHistoryFolderPath;

  @NonNull
  public final ImageView searchHistoryIcon;

  @NonNull
  public final TextView searchHistoryKeyword;

  @NonNull
  public final TextView searchHistorySpace;

  @NonNull
  public final ConstraintLayout swipeContainer;

  private ItemSearchSuggestionBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout keywordFlexLayout,
      @NonNull FolderPathTextView searchHistoryFolderPath, @NonNull ImageView searchHistoryIcon,
      @NonNull TextView searchHistoryKeyword, @NonNull TextView searchHistorySpace,
      @NonNull ConstraintLayout swipeContainer) {
    this.rootView = rootView;
    this.keywordFlexLayout = keywordFlexLayout;
    this.searchHistoryFolderPath = searchHistoryFolderPath;
    this.searchHistoryIcon = searchHistoryIcon;
    this.searchHistoryKeyword = searchHistoryKeyword;
    this.searchHistorySpace = searchHistorySpace;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so it returns the item root itself. Layout
    // params are still taken from parent when one is given.
    View root = inflater.inflate(R.layout.item_search_suggestion, parent, false);
    // A null parent combined with a true attachToParent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id and then breaks out on null, so the error path always knows which
    // ID was missing. For example, if only search_history_space is absent, the first three lookups
    // succeed and the message names search_history_space.
    missingId: {
      id = R.id.keyword_flex_layout;
      FlexboxLayout keywordFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordFlexLayout == null) {
        break missingId;
      }

      id = R.id.search_history_folder_path;
      FolderPathTextView searchHistoryFolderPath = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryFolderPath == null) {
        break missingId;
      }

      id = R.id.search_history_icon;
      ImageView searchHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryIcon == null) {
        break missingId;
      }

      id = R.id.search_history_keyword;
      TextView searchHistoryKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryKeyword == null) {
        break missingId;
      }

      id = R.id.search_history_space;
      TextView searchHistorySpace = ViewBindings.findChildViewById(rootView, id);
      if (searchHistorySpace == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      ConstraintLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six lookups succeed. A root of another type
      // throws ClassCastException here.
      return new ItemSearchSuggestionBinding((FrameLayout) rootView, keywordFlexLayout,
          searchHistoryFolderPath, searchHistoryIcon, searchHistoryKeyword, searchHistorySpace,
          swipeContainer);
    }
    // getResourceName turns the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
