/*
 * Gives typed references to the views of the exam layout. These are the next and previous buttons,
 * a progress bar with its text, the question texts, a radio group with four answer buttons, and
 * the toolbar include. Both inflate methods end in bind, which checks twelve IDs in a fixed order
 * and throws on the first one that is missing. Every field is final and set once in the private
 * constructor, so callers can keep the binding for the screen's life and read the views directly.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytelin.scoremore.R;

/**
 * Binds the LinearLayout root of activity_exam: the exam screen, used by both ExamActivity and
 * VideoExamActivity.
 */
public final class ActivityExamBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as the LinearLayout that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnPrevious;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The four answer fields are declared in alphabetical order (Four, One, Three, Two), not by
   * number, and the constructor takes them in that same order.
   */
  @NonNull
  public final RadioButton rbQuestionFour;

  @NonNull
  public final RadioButton rbQuestionOne;

  @NonNull
  public final RadioButton rbQuestionThree;

  @NonNull
  public final RadioButton rbQuestionTwo;

  @NonNull
  public final RadioGroup rgQuestion;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionCount;

  /**
   * Several parameters share a type: four RadioButtons, three TextViews and two buttons. A swapped
   * argument here or in bind would still compile but bind the wrong view to a field.
   */
  private ActivityExamBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton btnPrevious, @NonNull ProgressBar progressBar,
      @NonNull RadioButton rbQuestionFour, @NonNull RadioButton rbQuestionOne,
      @NonNull RadioButton rbQuestionThree, @NonNull RadioButton rbQuestionTwo,
      @NonNull RadioGroup rgQuestion, @NonNull ToolbarBinding toolbar, @NonNull TextView tvProgress,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionCount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.progressBar = progressBar;
    this.rbQuestionFour = rbQuestionFour;
    this.rbQuestionOne = rbQuestionOne;
    this.rbQuestionThree = rbQuestionThree;
    this.rbQuestionTwo = rbQuestionTwo;
    this.rgQuestion = rgQuestion;
    this.toolbar = toolbar;
    this.tvProgress = tvProgress;
    this.tvQuestion = tvQuestion;
    this.tvQuestionCount = tvQuestionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root gets no layout params from a container.
   */
  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only sets layout params; attaching happens below.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out to the throw below, and the lookups run in this order. If both
    // progressBar and tvQuestion are missing, the message names progressBar, because that one is
    // checked first.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      AppCompatButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbQuestionFour;
      RadioButton rbQuestionFour = ViewBindings.findChildViewById(rootView, id);
      if (rbQuestionFour == null) {
        break missingId;
      }

      id = R.id.rbQuestionOne;
      RadioButton rbQuestionOne = ViewBindings.findChildViewById(rootView, id);
      if (rbQuestionOne == null) {
        break missingId;
      }

      id = R.id.rbQuestionThree;
      RadioButton rbQuestionThree = ViewBindings.findChildViewById(rootView, id);
      if (rbQuestionThree == null) {
        break missingId;
      }

      id = R.id.rbQuestionTwo;
      RadioButton rbQuestionTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbQuestionTwo == null) {
        break missingId;
      }

      id = R.id.rgQuestion;
      RadioGroup rgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rgQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar include is found as a plain View and handed to ToolbarBinding.bind, which
      // builds the nested binding stored in the toolbar field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before the three text views are checked. If tvProgress is missing, the nested
      // toolbar binding is created and then dropped when the throw follows.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new ActivityExamBinding((LinearLayout) rootView, btnNext, btnPrevious, progressBar,
          rbQuestionFour, rbQuestionOne, rbQuestionThree, rbQuestionTwo, rgQuestion,
          binding_toolbar, tvProgress, tvQuestion, tvQuestionCount);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // :id/tvQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
