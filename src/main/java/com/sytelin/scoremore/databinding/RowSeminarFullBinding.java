/*
 * Inflates the row_seminar_full layout and keeps typed references to its LinearLayout root, the
 * ImageView ivBanner and the TextView tvInfo. inflate creates the view and forwards it to bind,
 * which finds both children by ID and returns the holder, or throws with the name of the first one
 * that is absent. layoutMain is the root view under a second name.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytelin.scoremore.R;

public final class RowSeminarFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvInfo;

  private RowSeminarFullBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull LinearLayout layoutMain, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.layoutMain = layoutMain;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSeminarFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSeminarFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching, if requested, is done just after.
    View root = inflater.inflate(R.layout.row_seminar_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSeminarFullBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    // If ivBanner is missing, the block exits before tvInfo is looked up, so the message names
    // ivBanner even when both are absent.
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Both lookups succeeded here; rootView and layoutMain receive the same view.
      return new RowSeminarFullBinding((LinearLayout) rootView, ivBanner, layoutMain, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
