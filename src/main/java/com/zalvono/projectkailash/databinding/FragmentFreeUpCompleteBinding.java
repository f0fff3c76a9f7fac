/*
 * Holds references to the views of the fragment_free_up_complete layout, rooted at a
 * ConstraintLayout. The inflate overloads read the layout and pass its root to bind. bind requires
 * two button texts and a description text, and throws on the first one absent, naming it. The
 * image view is looked up without a check, so it is the only field that can be null.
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

/** Binding class for layout {@code fragment_free_up_complete}. */
public final class FragmentFreeUpCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView freeUpSpaceDesc;

  /**
   * Null whenever the bound layout has no view with id free_up_space_image, since bind never stops
   * on its account; test it before use.
   */
  @Nullable
  public final ImageView freeUpSpaceImage;

  private FragmentFreeUpCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull TextView btnDone, @NonNull TextView freeUpSpaceDesc,
      @Nullable ImageView freeUpSpaceImage) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDone = btnDone;
    this.freeUpSpaceDesc = freeUpSpaceDesc;
    this.freeUpSpaceImage = freeUpSpaceImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeUpCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeUpCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params at inflation, and attaching is done
    // separately so the binding's root is this layout's view. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_free_up_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeUpCompleteBinding bind(@NonNull View rootView) {
    // Holds the id sought at each step, so the exception after the block reports the first
    // required view that was not found.
    int id;
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.free_up_space_desc;
      TextView freeUpSpaceDesc = ViewBindings.findChildViewById(rootView, id);
      if (freeUpSpaceDesc == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      ImageView freeUpSpaceImage = ViewBindings.findChildViewById(rootView, R.id.free_up_space_image);

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException even
      // after all lookups succeeded.
      return new FragmentFreeUpCompleteBinding((ConstraintLayout) rootView, btnContinue, btnDone,
          freeUpSpaceDesc, freeUpSpaceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
