/*
 * Holds the view tree of the fragment_register_third layout, rooted in a RelativeLayout, with
 * non-null references to thirteen child views: a submit button, four text input fields with four
 * matching text input layouts, three spinners and a scroll view. inflate builds the tree from the
 * layout resource and passes it to bind. bind resolves each id in turn and builds the instance
 * only if all thirteen are present. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sytelin.scoremore.R;

/**
 * All fields are final and set once by the private constructor; getRoot is the only way to reach
 * the root, which stays private.
 */
public final class FragmentRegisterThirdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * etAddress, etCity, etPincode and etState each have a tilAddress, tilCity, tilPincode or
   * tilState field beside them. Each is looked up by its own id, so every one must be present for
   * bind to succeed.
   */
  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etPincode;

  @NonNull
  public final TextInputEditText etState;

  /**
   * The three spinners are separate views with separate ids from the text fields, and bind
   * requires all of them, spinnerPrefix included.
   */
  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerPrefix;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilPincode;

  @NonNull
  public final TextInputLayout tilState;

  private FragmentRegisterThirdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etCity, @NonNull TextInputEditText etPincode,
      @NonNull TextInputEditText etState, @NonNull Spinner spinnerCity,
      @NonNull Spinner spinnerPrefix, @NonNull Spinner spinnerState, @NonNull ScrollView svMain,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilPincode, @NonNull TextInputLayout tilState) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etPincode = etPincode;
    this.etState = etState;
    this.spinnerCity = spinnerCity;
    this.spinnerPrefix = spinnerPrefix;
    this.spinnerState = spinnerState;
    this.svMain = svMain;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilPincode = tilPincode;
    this.tilState = tilState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true, addView below
    // attaches it, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_register_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterThirdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and stop at the first miss, with id left on that lookup. If
    // the first six views are found but spinnerPrefix is not, the exception names
    // R.id.spinnerPrefix and the six ids after it are never looked up.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etPincode;
      TextInputEditText etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.etState;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinnerPrefix;
      Spinner spinnerPrefix = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrefix == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.svMain;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tilAddress;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilPincode;
      TextInputLayout tilPincode = ViewBindings.findChildViewById(rootView, id);
      if (tilPincode == null) {
        break missingId;
      }

      id = R.id.tilState;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentRegisterThirdBinding((RelativeLayout) rootView, btnSubmit, etAddress,
          etCity, etPincode, etState, spinnerCity, spinnerPrefix, spinnerState, svMain, tilAddress,
          tilCity, tilPincode, tilState);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
