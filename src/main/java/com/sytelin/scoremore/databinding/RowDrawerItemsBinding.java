/*
 * Inflates the row_drawer_items layout and keeps typed references to its LinearLayout root, the
 * ImageView ivDrawer and the AppCompatTextView tvDrawerLabel. Callers get it through inflate,
 * which inflates and then calls bind, or through bind on an existing view. bind looks up the two
 * children in a fixed order and stops at the first one that is absent.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytelin.scoremore.R;

public final class RowDrawerItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrawer;

  @NonNull
  public final AppCompatTextView tvDrawerLabel;

  private RowDrawerItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrawer,
      @NonNull AppCompatTextView tvDrawerLabel) {
    this.rootView = rootView;
    this.ivDrawer = ivDrawer;
    this.tvDrawerLabel = tvDrawerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDrawerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDrawerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_drawer_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDrawerItemsBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that failed.
    // If ivDrawer is missing, tvDrawerLabel is never searched for.
    missingId: {
      id = R.id.ivDrawer;
      ImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.tvDrawerLabel;
      AppCompatTextView tvDrawerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerLabel == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded, so neither child field can be null.
      return new RowDrawerItemsBinding((LinearLayout) rootView, ivDrawer, tvDrawerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
