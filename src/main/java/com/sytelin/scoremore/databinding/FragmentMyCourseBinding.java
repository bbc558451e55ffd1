/*
 * Exposes the my-course layout's RecyclerView, rvMyCourse, together with its RelativeLayout root.
 * inflate creates the layout from R.layout.fragment_my_course and delegates to bind. bind needs
 * that one id to resolve below the root; otherwise it throws with the id's resource name.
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

public final class FragmentMyCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMyCourse;

  private FragmentMyCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMyCourse) {
    this.rootView = rootView;
    this.rvMyCourse = rvMyCourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout parameters and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached here so bind gets the layout's own root; attaching afterwards needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvMyCourse;
      RecyclerView rvMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCourse == null) {
        break missingId;
      }

      return new FragmentMyCourseBinding((RelativeLayout) rootView, rvMyCourse);
    }
    // Only reached when rvMyCourse was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
