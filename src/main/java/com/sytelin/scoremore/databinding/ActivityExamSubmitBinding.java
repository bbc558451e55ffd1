/*
 * Gives typed references to the views of the exam-submit layout. These are two buttons, two inner
 * LinearLayouts, a Lottie animation view, a RecyclerView, a thank-you text and the toolbar
 * include. Both inflate methods end in bind, which checks eight IDs in a fixed order and throws on
 * the first one missing. The fields are final and set once in the private constructor, so showing
 * or hiding the inner layouts is left to whoever holds the binding.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sytelin.scoremore.R;

/**
 * Binds the LinearLayout root of activity_exam_submit: the exam result list and the thank-you
 * panel that replaces it.
 */
public final class ActivityExamSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnGoToDashboard;

  @NonNull
  public final LinearLayout layoutExamResult;

  @NonNull
  public final LinearLayout layoutPurchase;

  /**
   * The layout's id is lottie_anim, while the field is named lottieAnim. A search for one name
   * will not find the other.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvThankYou;

  /**
   * Private, so bind is the only caller. Three parameters are LinearLayouts (the root and two
   * inner layouts), and swapping layoutExamResult with layoutPurchase would still compile.
   */
  private ActivityExamSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnGoToDashboard,
      @NonNull LinearLayout layoutExamResult, @NonNull LinearLayout layoutPurchase,
      @NonNull LottieAnimationView lottieAnim, @NonNull RecyclerView rvQuestion,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvThankYou) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnGoToDashboard = btnGoToDashboard;
    this.layoutExamResult = layoutExamResult;
    this.layoutPurchase = layoutPurchase;
    this.lottieAnim = lottieAnim;
    this.rvQuestion = rvQuestion;
    this.toolbar = toolbar;
    this.tvThankYou = tvThankYou;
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
  public static ActivityExamSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only sets layout params; attaching happens below.
    View root = inflater.inflate(R.layout.activity_exam_submit, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamSubmitBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out to the throw below, so the first missing view in this order is
    // the one named. tvThankYou is checked last, so it is reported only when the other seven views
    // are all present.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnGoToDashboard;
      AppCompatButton btnGoToDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDashboard == null) {
        break missingId;
      }

      id = R.id.layoutExamResult;
      LinearLayout layoutExamResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutExamResult == null) {
        break missingId;
      }

      id = R.id.layoutPurchase;
      LinearLayout layoutPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchase == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.rvQuestion;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar include is found as a plain View and handed to ToolbarBinding.bind, which
      // builds the nested binding stored in the toolbar field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvThankYou;
      TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new ActivityExamSubmitBinding((LinearLayout) rootView, btnContinue, btnGoToDashboard,
          layoutExamResult, layoutPurchase, lottieAnim, rvQuestion, binding_toolbar, tvThankYou);
    }
    // getResourceName returns the package:type/entry form. A missing animation view is therefore
    // reported by its layout id, ending in :id/lottie_anim rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
