/*
 * Binds the sheet_edit_date layout: a CoordinatorLayout root with three TextViews for a save
 * action, a date and a time. The inflate overloads inflate the layout and pass the root to bind,
 * which resolves each child by id and throws if any of them is absent.
 */
package com.zalvono.projectkailash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.projectkailash.R;

public final class SheetEditDateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView time;

  private SheetEditDateBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnSave,
      @NonNull TextView date, @NonNull TextView time) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.date = date;
    this.time = time;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetEditDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetEditDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent;
    // attachToParent then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sheet_edit_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetEditDateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id names that
    // view. For example, with btn_save present but date missing, the exception names date.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other type fails this cast.
      return new SheetEditDateBinding((CoordinatorLayout) rootView, btnSave, date, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
