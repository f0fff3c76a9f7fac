/*
 * Gives typed access to the backup path layout: a source container and info text and a destination
 * container and info text, all under a LinearLayout root. inflate builds the tree and passes the
 * root to bind, which finds the four children in order and throws on the first one absent. The
 * fields are final and filled once by the private constructor, so an instance always holds all
 * four views.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class BackupPathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backupDestinationContainer;

  @NonNull
  public final TextView backupDestinationInfo;

  @NonNull
  public final LinearLayout backupSourceContainer;

  @NonNull
  public final TextView backupSourceInfo;

  private BackupPathBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backupDestinationContainer,
      @NonNull TextView backupDestinationInfo, @NonNull LinearLayout backupSourceContainer,
      @NonNull TextView backupSourceInfo) {
    this.rootView = rootView;
    this.backupDestinationContainer = backupDestinationContainer;
    this.backupDestinationInfo = backupDestinationInfo;
    this.backupSourceContainer = backupSourceContainer;
    this.backupSourceInfo = backupSourceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupPathBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only shapes layout params.
    // addView below attaches when asked and fails if parent is null.
    View root = inflater.inflate(R.layout.backup_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupPathBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id set to the missing view.
    int id;
    // Destination views are checked before source views, so a layout missing both reports the
    // destination container.
    missingId: {
      id = R.id.backup_destination_container;
      LinearLayout backupDestinationContainer = ViewBindings.findChildViewById(rootView, id);
      if (backupDestinationContainer == null) {
        break missingId;
      }

      id = R.id.backup_destination_info;
      TextView backupDestinationInfo = ViewBindings.findChildViewById(rootView, id);
      if (backupDestinationInfo == null) {
        break missingId;
      }

      id = R.id.backup_source_container;
      LinearLayout backupSourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (backupSourceContainer == null) {
        break missingId;
      }

      id = R.id.backup_source_info;
      TextView backupSourceInfo = ViewBindings.findChildViewById(rootView, id);
      if (backupSourceInfo == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout.
      return new BackupPathBinding((LinearLayout) rootView, backupDestinationContainer,
          backupDestinationInfo, backupSourceContainer, backupSourceInfo);
    }
    // The name lookup turns the stored numeric id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
