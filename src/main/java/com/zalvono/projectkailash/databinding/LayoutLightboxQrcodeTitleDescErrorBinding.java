/*
 * Binds the layout_lightbox_qrcode_title_desc_error layout: a ConstraintLayout root holding two
 * TextViews and an ImageView, kept in final fields. inflate hands the root to bind, which finds
 * the three children by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class LayoutLightboxQrcodeTitleDescErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView qrcodeDesc;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final TextView qrcodeTitle;

  private LayoutLightboxQrcodeTitleDescErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView qrcodeDesc, @NonNull ImageView qrcodeImage, @NonNull TextView qrcodeTitle) {
    this.rootView = rootView;
    this.qrcodeDesc = qrcodeDesc;
    this.qrcodeImage = qrcodeImage;
    this.qrcodeTitle = qrcodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLightboxQrcodeTitleDescErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLightboxQrcodeTitleDescErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams because attachToRoot is false; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_lightbox_qrcode_title_desc_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLightboxQrcodeTitleDescErrorBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The lookup order is desc, image, title, so if both qrcode_desc and qrcode_title are absent
      // the error names qrcode_desc.
      id = R.id.qrcode_desc;
      TextView qrcodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeDesc == null) {
        break missingId;
      }

      id = R.id.qrcode_image;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.qrcode_title;
      TextView qrcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeTitle == null) {
        break missingId;
      }

      // All three children exist at this point; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LayoutLightboxQrcodeTitleDescErrorBinding((ConstraintLayout) rootView,
          qrcodeDesc, qrcodeImage, qrcodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix to the name from getResourceName, for example one ending
    // in id/qrcode_image when only the image is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
