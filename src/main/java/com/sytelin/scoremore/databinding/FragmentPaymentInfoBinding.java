/*
 * Wraps the view tree built from the fragment_payment_info layout, whose root must be a
 * LinearLayout, and holds non-null references to eight child views: two buttons, two linear
 * layouts and four text views. Callers get an instance only through the static methods. inflate
 * builds the tree from the layout resource and hands it to bind, and bind can also be used alone
 * on a tree that already exists. bind looks up every id before calling the constructor, so a
 * returned instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytelin.scoremore.R;

public final class FragmentPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatButton btnPromo;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutFinaleAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountCondition;

  @NonNull
  public final TextView tvFinaleAmount;

  private FragmentPaymentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull AppCompatButton btnPromo,
      @NonNull LinearLayout layoutDiscount, @NonNull LinearLayout layoutFinaleAmount,
      @NonNull TextView tvAmount, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvDiscountCondition, @NonNull TextView tvFinaleAmount) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnPromo = btnPromo;
    this.layoutDiscount = layoutDiscount;
    this.layoutFinaleAmount = layoutFinaleAmount;
    this.tvAmount = tvAmount;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountCondition = tvDiscountCondition;
    this.tvFinaleAmount = tvFinaleAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and stays detached until
    // the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and the block is left at the first null, so the code
    // after the block knows which view was absent. If btnProceed and btnPromo are found but
    // layoutDiscount is not, the exception names R.id.layoutDiscount and the five later ids are
    // never checked.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnPromo;
      AppCompatButton btnPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnPromo == null) {
        break missingId;
      }

      id = R.id.layoutDiscount;
      LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layoutFinaleAmount;
      LinearLayout layoutFinaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinaleAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvDiscountCondition;
      TextView tvDiscountCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCondition == null) {
        break missingId;
      }

      id = R.id.tvFinaleAmount;
      TextView tvFinaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinaleAmount == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentPaymentInfoBinding((LinearLayout) rootView, btnProceed, btnPromo,
          layoutDiscount, layoutFinaleAmount, tvAmount, tvDiscountAmount, tvDiscountCondition,
          tvFinaleAmount);
    }
    // Turns the numeric id into its resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
