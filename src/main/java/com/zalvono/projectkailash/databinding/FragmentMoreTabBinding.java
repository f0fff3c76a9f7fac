/*
 * Wraps the inflated more-tab layout, whose root is a NestedScrollView, and exposes twenty-one of
 * its descendant views as final fields so callers can reach them without their own id lookups.
 * Either inflate overload builds the view tree from R.layout.fragment_more_tab and hands its root
 * to bind. bind looks up each required id in a fixed order and calls the private constructor only
 * when every lookup succeeds. A missing descendant ends bind with a NullPointerException naming
 * that id, so a binding is never returned partly filled. Instances hold no other state and are not
 * changed after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalvono.projectkailash.R;

public final class FragmentMoreTabBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to NestedScrollView only after all
   * lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public view fields are set only by the constructor, and bind reaches the constructor only
   * when every lookup returned non-null, so none of them is null on a returned binding.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LinearLayout batteryOptimizationsInfo;

  @NonNull
  public final TextView batteryOptimizationsInfoDesc;

  @NonNull
  public final ImageView batteryOptimizationsInfoIcon;

  @NonNull
  public final TextView batteryOptimizationsInfoTitle;

  @NonNull
  public final LottieAnimationView convertingFileIcon;

  @NonNull
  public final LinearLayout convertingFileLayout;

  @NonNull
  public final TextView convertingFileStatus;

  @NonNull
  public final TextView convertingFileTitle;

  @NonNull
  public final FragmentContainerView fragmentProgress;

  @NonNull
  public final FrameLayout fragmentProgressContainer;

  @NonNull
  public final LinearLayout freeUpSpaceLayout;

  @NonNull
  public final TextView freeUpSpaceTitle;

  @NonNull
  public final TextView loginAccount;

  @NonNull
  public final TextView loginAddress;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final LinearLayout outOfSyncChangesLayout;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final LinearLayout uploadQueueLayout;

  /**
   * Private, so bind is the only way to create an instance and every argument comes from a checked
   * lookup; parameters follow the field declaration order.
   */
  private FragmentMoreTabBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView avatar, @NonNull LinearLayout batteryOptimizationsInfo,
      @NonNull TextView batteryOptimizationsInfoDesc,
      @NonNull ImageView batteryOptimizationsInfoIcon,
      @NonNull TextView batteryOptimizationsInfoTitle,
      @NonNull LottieAnimationView convertingFileIcon,
      @NonNull LinearLayout convertingFileLayout, @NonNull TextView convertingFileStatus,
      @NonNull TextView convertingFileTitle, @NonNull FragmentContainerView fragmentProgress,
      @NonNull FrameLayout fragmentProgressContainer, @NonNull LinearLayout freeUpSpaceLayout,
      @NonNull TextView freeUpSpaceTitle, @NonNull TextView loginAccount,
      @NonNull TextView loginAddress, @NonNull LinearLayout logoutLayout,
      @NonNull LinearLayout outOfSyncChangesLayout, @NonNull ImageView settingsIcon,
      @NonNull LinearLayout settingsLayout, @NonNull TextView tvItemCount,
      @NonNull LinearLayout uploadQueueLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.batteryOptimizationsInfo = batteryOptimizationsInfo;
    this.batteryOptimizationsInfoDesc = batteryOptimizationsInfoDesc;
    this.batteryOptimizationsInfoIcon = batteryOptimizationsInfoIcon;
    this.batteryOptimizationsInfoTitle = batteryOptimizationsInfoTitle;
    this.convertingFileIcon = convertingFileIcon;
    this.convertingFileLayout = convertingFileLayout;
    this.convertingFileStatus = convertingFileStatus;
    this.convertingFileTitle = convertingFileTitle;
    this.fragmentProgress = fragmentProgress;
    this.fragmentProgressContainer = fragmentProgressContainer;
    this.freeUpSpaceLayout = freeUpSpaceLayout;
    this.freeUpSpaceTitle = freeUpSpaceTitle;
    this.loginAccount = loginAccount;
    this.loginAddress = loginAddress;
    this.logoutLayout = logoutLayout;
    this.outOfSyncChangesLayout = outOfSyncChangesLayout;
    this.settingsIcon = settingsIcon;
    this.settingsLayout = settingsLayout;
    this.tvItemCount = tvItemCount;
    this.uploadQueueLayout = uploadQueueLayout;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the NestedScrollView
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no parent-generated
   * layout params and is not attached anywhere.
   */
  @NonNull
  public static FragmentMoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets LayoutInflater build layout params suited to it; if
   * attachToParent is true, parent must be non-null or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentMoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated layout itself; with true,
    // LayoutInflater.inflate would return the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.fragment_more_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a descendant is missing the exception is thrown
    // after root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each failed lookup breaks past the return to the shared throw; id is assigned before every
    // lookup, so after a break it holds the one that failed. Example: if avatar is found but
    // battery_optimizations_info is not, id equals R.id.battery_optimizations_info when the block
    // is left.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null if rootView is not a ViewGroup. Its generic result is cast to the
      // variable's type, so a view of an incompatible class at this id throws ClassCastException
      // rather than producing null.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.battery_optimizations_info;
      LinearLayout batteryOptimizationsInfo = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationsInfo == null) {
        break missingId;
      }

      id = R.id.battery_optimizations_info_desc;
      TextView batteryOptimizationsInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationsInfoDesc == null) {
        break missingId;
      }

      id = R.id.battery_optimizations_info_icon;
      ImageView batteryOptimizationsInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationsInfoIcon == null) {
        break missingId;
      }

      id = R.id.battery_optimizations_info_title;
      TextView batteryOptimizationsInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationsInfoTitle == null) {
        break missingId;
      }

      id = R.id.converting_file_icon;
      LottieAnimationView convertingFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (convertingFileIcon == null) {
        break missingId;
      }

      id = R.id.converting_file_layout;
      LinearLayout convertingFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (convertingFileLayout == null) {
        break missingId;
      }

      id = R.id.converting_file_status;
      TextView convertingFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (convertingFileStatus == null) {
        break missingId;
      }

      id = R.id.converting_file_title;
      TextView convertingFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (convertingFileTitle == null) {
        break missingId;
      }

      id = R.id.fragment_progress;
      FragmentContainerView fragmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgress == null) {
        break missingId;
      }

      id = R.id.fragment_progress_container;
      FrameLayout fragmentProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressContainer == null) {
        break missingId;
      }

      id = R.id.free_up_space_layout;
      LinearLayout freeUpSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeUpSpaceLayout == null) {
        break missingId;
      }

      id = R.id.free_up_space_title;
      TextView freeUpSpaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (freeUpSpaceTitle == null) {
        break missingId;
      }

      id = R.id.login_account;
      TextView loginAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginAccount == null) {
        break missingId;
      }

      id = R.id.login_address;
      TextView loginAddress = ViewBindings.findChildViewById(rootView, id);
      if (loginAddress == null) {
        break missingId;
      }

      id = R.id.logout_layout;
      LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.out_of_sync_changes_layout;
      LinearLayout outOfSyncChangesLayout = ViewBindings.findChildViewById(rootView, id);
      if (outOfSyncChangesLayout == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.upload_queue_layout;
      LinearLayout uploadQueueLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadQueueLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null; the cast of rootView to
      // NestedScrollView is the last check bind makes.
      return new FragmentMoreTabBinding((NestedScrollView) rootView, avatar, batteryOptimizationsInfo,
          batteryOptimizationsInfoDesc, batteryOptimizationsInfoIcon,
          batteryOptimizationsInfoTitle, convertingFileIcon, convertingFileLayout,
          convertingFileStatus, convertingFileTitle, fragmentProgress,
          fragmentProgressContainer, freeUpSpaceLayout, freeUpSpaceTitle, loginAccount,
          loginAddress, logoutLayout, outOfSyncChangesLayout, settingsIcon, settingsLayout,
          tvItemCount, uploadQueueLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; a layout missing any required
    // id makes both inflate and bind fail rather than return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
