/*
 * Binds the discount-condition layout, whose root is a LinearLayout, to two views: a button and a
 * text view. inflate builds the layout and delegates to bind. bind finds both views by id and
 * throws naming the first one absent, so a built instance holds no null view.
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

public final class FragmentDiscountConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final TextView tvDiscountCondition;

  /**
   * Private; bind passes in the root, already cast to LinearLayout, along with the two views it
   * found.
   */
  private FragmentDiscountConditionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull TextView tvDiscountCondition) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.tvDiscountCondition = tvDiscountCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so the root itself comes back. Attaching,
    // when asked, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discount_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountConditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // Checked only after btnProceed was found, so if both views are absent the exception names
      // btnProceed.
      id = R.id.tvDiscountCondition;
      TextView tvDiscountCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCondition == null) {
        break missingId;
      }

      return new FragmentDiscountConditionBinding((LinearLayout) rootView, btnProceed,
          tvDiscountCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
