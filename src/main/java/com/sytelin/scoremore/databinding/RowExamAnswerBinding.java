/*
 * Inflates the row_exam_answer layout and keeps typed references to its LinearLayout root and the
 * three TextViews tvQuestion, tvRightAnswer and tvYourAnswer. inflate creates the view and passes
 * it to bind, which checks the TextViews in order and throws on the first missing one. layoutMain
 * is not looked up: it is the root view itself, so the holder carries the same LinearLayout under
 * two fields.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytelin.scoremore.R;

public final class RowExamAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind sets it by casting the root rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final TextView tvYourAnswer;

  private RowExamAnswerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutMain,
      @NonNull TextView tvQuestion, @NonNull TextView tvRightAnswer,
      @NonNull TextView tvYourAnswer) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.tvQuestion = tvQuestion;
    this.tvRightAnswer = tvRightAnswer;
    this.tvYourAnswer = tvYourAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExamAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExamAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_exam_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExamAnswerBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    missingId: {
      // The root is taken as layoutMain directly, so this entry can never be missing and never
      // updates id. A root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvRightAnswer;
      TextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      // Example: if tvQuestion and tvRightAnswer are found but tvYourAnswer is not, id ends as
      // R.id.tvYourAnswer and the message names that view.
      id = R.id.tvYourAnswer;
      TextView tvYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      return new RowExamAnswerBinding((LinearLayout) rootView, layoutMain, tvQuestion,
          tvRightAnswer, tvYourAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
