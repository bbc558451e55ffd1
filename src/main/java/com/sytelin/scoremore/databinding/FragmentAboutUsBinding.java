/*
 * Binds fragment_about_us's one required child, the AppCompatTextView shown as tvAboutUs, so a
 * fragment can set its text through that field. inflate builds the tree from the layout and hands
 * its root to bind. bind finds the text view by id and casts the root to ScrollView. A missing
 * text view ends in a NullPointerException that names its id.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytelin.scoremore.R;

/**
 * Binds the ScrollView root of fragment_about_us: the About Us text.
 */
public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView tvAboutUs;

  private FragmentAboutUsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView tvAboutUs) {
    this.rootView = rootView;
    this.tvAboutUs = tvAboutUs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with layout params not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true, parent has to be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    // Any failed lookup breaks out here, skipping the return, to the throw at the end.
    missingId: {
      id = R.id.tvAboutUs;
      // The generic lookup makes a view with this id of another type fail with ClassCastException
      // at this assignment.
      AppCompatTextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException.
      return new FragmentAboutUsBinding((ScrollView) rootView, tvAboutUs);
    }
    // The message names the id in full resource form, such as "<package>:id/tvAboutUs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
