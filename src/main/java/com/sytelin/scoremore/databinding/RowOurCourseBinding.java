/*
 * Inflates the row_our_course layout and keeps typed references to its LinearLayout root, the
 * AppCompatButton btnInquiry, the ImageView ivCourse and the TextViews tvCourseDescription and
 * tvCourseLabel. inflate builds the view and passes it to bind. bind searches for the four
 * children in field order and throws on the first one that is absent, so a returned holder has
 * every field set. layoutMain is the root view itself.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytelin.scoremore.R;

public final class RowOurCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnInquiry;

  @NonNull
  public final ImageView ivCourse;

  /**
   * Set from the root by a cast in bind, so it refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvCourseDescription;

  @NonNull
  public final TextView tvCourseLabel;

  private RowOurCourseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnInquiry, @NonNull ImageView ivCourse,
      @NonNull LinearLayout layoutMain, @NonNull TextView tvCourseDescription,
      @NonNull TextView tvCourseLabel) {
    this.rootView = rootView;
    this.btnInquiry = btnInquiry;
    this.ivCourse = ivCourse;
    this.layoutMain = layoutMain;
    this.tvCourseDescription = tvCourseDescription;
    this.tvCourseLabel = tvCourseLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOurCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOurCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when asked, so parent may be null
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.row_our_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOurCourseBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.btnInquiry;
      AppCompatButton btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      // Reached only when btnInquiry was found; id now moves on, so a later break reports this
      // view or a later one, never btnInquiry.
      id = R.id.ivCourse;
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.tvCourseDescription;
      TextView tvCourseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDescription == null) {
        break missingId;
      }

      id = R.id.tvCourseLabel;
      TextView tvCourseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLabel == null) {
        break missingId;
      }

      // The root is cast again here even though layoutMain already holds it, so both fields end up
      // pointing at one view.
      return new RowOurCourseBinding((LinearLayout) rootView, btnInquiry, ivCourse, layoutMain,
          tvCourseDescription, tvCourseLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
