/*
 * Inflates the fragment_school_visit layout and holds typed references to its RelativeLayout root
 * and its RecyclerView, so callers reach the list without repeated lookups. Both inflate overloads
 * lead into bind, which finds the child by ID and either builds the holder or throws.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytelin.scoremore.R;

public final class FragmentSchoolVisitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSchoolVisit;

  private FragmentSchoolVisitBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSchoolVisit) {
    this.rootView = rootView;
    this.rvSchoolVisit = rvSchoolVisit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it without attaching the
    // view. Attaching happens below only when asked, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_school_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolVisitBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    // A failed lookup breaks out of this labelled block, leaving id set to the missing view's ID
    // so the code after the block can name it.
    missingId: {
      id = R.id.rvSchoolVisit;
      RecyclerView rvSchoolVisit = ViewBindings.findChildViewById(rootView, id);
      if (rvSchoolVisit == null) {
        break missingId;
      }

      return new FragmentSchoolVisitBinding((RelativeLayout) rootView, rvSchoolVisit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
