/*
 * Gives typed access to the wizard variant of the backup path layout: source and destination
 * containers, a source info text and a wizard content info text, all under a LinearLayout root.
 * inflate builds the tree and bind looks up the four children in order. bind throws on the first
 * absent one or returns an instance with final fields set once.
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

public final class BackupPathWizardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike BackupPathBinding, this binding has no destination info text; only the container is
   * bound.
   */
  @NonNull
  public final LinearLayout backupDestinationContainer;

  @NonNull
  public final LinearLayout backupSourceContainer;

  @NonNull
  public final TextView backupSourceInfo;

  @NonNull
  public final TextView wizardViewContentInfo;

  private BackupPathWizardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backupDestinationContainer, @NonNull LinearLayout backupSourceContainer,
      @NonNull TextView backupSourceInfo, @NonNull TextView wizardViewContentInfo) {
    this.rootView = rootView;
    this.backupDestinationContainer = backupDestinationContainer;
    this.backupSourceContainer = backupSourceContainer;
    this.backupSourceInfo = backupSourceInfo;
    this.wizardViewContentInfo = wizardViewContentInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupPathWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupPathWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added
    // below, which throws if parent is null.
    View root = inflater.inflate(R.layout.backup_path_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupPathWizardBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.backup_destination_container;
      LinearLayout backupDestinationContainer = ViewBindings.findChildViewById(rootView, id);
      if (backupDestinationContainer == null) {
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

      // Last lookup; success here means all four views exist and the instance can be built.
      id = R.id.wizard_view_content_info;
      TextView wizardViewContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (wizardViewContentInfo == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a LinearLayout.
      return new BackupPathWizardBinding((LinearLayout) rootView, backupDestinationContainer,
          backupSourceContainer, backupSourceInfo, wizardViewContentInfo);
    }
    // Resolves the id of the first missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
