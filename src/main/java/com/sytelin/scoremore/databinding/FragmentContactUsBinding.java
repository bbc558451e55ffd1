/*
 * Gives typed references to the six contact text views in the contact-us layout. Both inflate
 * methods end in bind, which looks up each view by id in alphabetical order and throws on the
 * first one missing, naming its resource. The views are final fields set once in the private
 * constructor, so callers get either a fully populated binding or an exception.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytelin.scoremore.R;

/**
 * Binds the ScrollView root of fragment_contact_us: the contact links.
 */
public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvAppLink;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvWhatsApp;

  @NonNull
  public final TextView tvYoutube;

  /**
   * All six parameters are TextViews, so only their position ties each one to its id. bind passes
   * them in the same alphabetical order the fields are declared.
   */
  private FragmentContactUsBinding(@NonNull ScrollView rootView, @NonNull TextView tvAppLink,
      @NonNull TextView tvEmail, @NonNull TextView tvFacebook, @NonNull TextView tvInstagram,
      @NonNull TextView tvWhatsApp, @NonNull TextView tvYoutube) {
    this.rootView = rootView;
    this.tvAppLink = tvAppLink;
    this.tvEmail = tvEmail;
    this.tvFacebook = tvFacebook;
    this.tvInstagram = tvInstagram;
    this.tvWhatsApp = tvWhatsApp;
    this.tvYoutube = tvYoutube;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root gets no layout params from a container.
   */
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only sets layout params; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out to the throw below. If both tvEmail and tvYoutube are missing,
    // the message names tvEmail, because it is checked earlier.
    missingId: {
      id = R.id.tvAppLink;
      TextView tvAppLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLink == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tvInstagram;
      TextView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tvWhatsApp;
      TextView tvWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvYoutube;
      TextView tvYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutube == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException.
      return new FragmentContactUsBinding((ScrollView) rootView, tvAppLink, tvEmail, tvFacebook,
          tvInstagram, tvWhatsApp, tvYoutube);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // :id/tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
