/*
 * Holds the view tree of the fragment_refer_earn layout, rooted in a RelativeLayout, with non-null
 * references to one scroll view and one text view. inflate builds the tree and passes it to bind.
 * bind checks both ids in order and then either constructs the instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytelin.scoremore.R;

public final class FragmentReferEarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final AppCompatTextView tvAboutUs;

  private FragmentReferEarnBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView svMain,
      @NonNull AppCompatTextView tvAboutUs) {
    this.rootView = rootView;
    this.svMain = svMain;
    this.tvAboutUs = tvAboutUs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; with attachToParent true, addView does it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_refer_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferEarnBinding bind(@NonNull View rootView) {
    int id;
    // If svMain is found but tvAboutUs is not, id is left at R.id.tvAboutUs when the block breaks,
    // so that is the name the exception reports.
    missingId: {
      id = R.id.svMain;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      AppCompatTextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      return new FragmentReferEarnBinding((RelativeLayout) rootView, svMain, tvAboutUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
