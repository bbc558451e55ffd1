/*
 * Inflates the row_school_visit layout and holds typed references to its LinearLayout root, the
 * ImageView ivBanner and the TextView tvSchoolName. inflate produces the view and calls bind, and
 * bind can also wrap a view the caller inflated. bind succeeds only when both children are
 * present, and it exposes the root a second time as layoutMain.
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

public final class RowSchoolVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvSchoolName;

  private RowSchoolVisitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull LinearLayout layoutMain, @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.layoutMain = layoutMain;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSchoolVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSchoolVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_school_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSchoolVisitBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // No search is made for layoutMain: the root is cast, so it matches rootView and cannot
      // trigger the missing-view path. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      return new RowSchoolVisitBinding((LinearLayout) rootView, ivBanner, layoutMain, tvSchoolName);
    }
    // Only reached by a break, so id holds R.id.ivBanner or R.id.tvSchoolName, whichever was found
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
