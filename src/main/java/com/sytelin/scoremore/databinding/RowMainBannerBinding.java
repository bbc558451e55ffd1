/*
 * Inflates the row_main_banner layout and keeps typed references to its LinearLayout root, the
 * ImageView ivBanner and the TextView tvBannerText. inflate creates the view and hands it to bind,
 * which finds the two children and wraps them, or throws with the resource name of the first one
 * that is absent. layoutMain is the root itself rather than a searched child.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytelin.scoremore.R;

public final class RowMainBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvBannerText;

  private RowMainBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull LinearLayout layoutMain, @NonNull TextView tvBannerText) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.layoutMain = layoutMain;
    this.tvBannerText = tvBannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMainBannerBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // layoutMain is obtained by casting the root, so it is the same object as rootView and has
      // no lookup that could fail.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.tvBannerText;
      TextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      return new RowMainBannerBinding((LinearLayout) rootView, ivBanner, layoutMain, tvBannerText);
    }
    // getResourceName turns the numeric ID back into its package-qualified resource name for the
    // message, for example one ending in id/tvBannerText when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
