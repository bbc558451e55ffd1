/*
 * Inflates the fragment_seminar layout and keeps typed references to its RelativeLayout root and
 * the RecyclerView inside it. The short inflate overload delegates to the three-argument one,
 * which inflates and then hands the view to bind. bind can also be used on a view that is already
 * inflated.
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

public final class FragmentSeminarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSeminar;

  private FragmentSeminarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSeminar) {
    this.rootView = rootView;
    this.rvSeminar = rvSeminar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeminarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeminarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_seminar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeminarBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.rvSeminar;
      RecyclerView rvSeminar = ViewBindings.findChildViewById(rootView, id);
      if (rvSeminar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type would throw
      // ClassCastException here.
      return new FragmentSeminarBinding((RelativeLayout) rootView, rvSeminar);
    }
    // Reached only after a break; the ID is turned into its resource name so the exception message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
