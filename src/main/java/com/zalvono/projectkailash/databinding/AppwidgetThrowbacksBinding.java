/*
 * Gives typed access to the one ImageView of the appwidget_throwbacks layout under a FrameLayout
 * root. inflate builds the tree, and bind either returns the binding or throws when the image is
 * missing.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class AppwidgetThrowbacksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the image id; bind throws instead of leaving this null.
   */
  @NonNull
  public final ImageView image;

  private AppwidgetThrowbacksBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetThrowbacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetThrowbacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which gets false. With attachToParent true the root
    // is added next, so parent must not be null.
    View root = inflater.inflate(R.layout.appwidget_throwbacks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetThrowbacksBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new AppwidgetThrowbacksBinding((FrameLayout) rootView, image);
    }
    // id still holds the image id here, since it is the only lookup, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
