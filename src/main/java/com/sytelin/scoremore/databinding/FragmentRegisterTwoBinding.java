/*
 * Holds the view tree of the fragment_register_two layout, rooted in a RelativeLayout, with
 * non-null references to eight child views: a button, a checkbox, two text input fields with their
 * two text input layouts, a spinner and a scroll view. inflate builds the tree from the layout
 * resource and hands it to bind. bind checks each id in order and constructs the instance only
 * when all eight are found. The first absent id raises a NullPointerException carrying its
 * resource name.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sytelin.scoremore.R;

/**
 * Fields are final and assigned once in the private constructor; the root is reachable only
 * through getRoot.
 */
public final class FragmentRegisterTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatCheckBox cbIsStudent;

  @NonNull
  public final TextInputEditText etSchoolName;

  @NonNull
  public final TextInputEditText etStandard;

  @NonNull
  public final Spinner spinnerStandard;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextInputLayout tilSchoolName;

  @NonNull
  public final TextInputLayout tilStandard;

  private FragmentRegisterTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatCheckBox cbIsStudent,
      @NonNull TextInputEditText etSchoolName, @NonNull TextInputEditText etStandard,
      @NonNull Spinner spinnerStandard, @NonNull ScrollView svMain,
      @NonNull TextInputLayout tilSchoolName, @NonNull TextInputLayout tilStandard) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbIsStudent = cbIsStudent;
    this.etSchoolName = etSchoolName;
    this.etStandard = etStandard;
    this.spinnerStandard = spinnerStandard;
    this.svMain = svMain;
    this.tilSchoolName = tilSchoolName;
    this.tilStandard = tilStandard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attaching is left to addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches only within rootView's tree, so ids such as btnNext and svMain that
    // other bindings also use do not clash here. If btnNext is found but cbIsStudent is not, id
    // stays at R.id.cbIsStudent and the six later ids are skipped.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbIsStudent;
      AppCompatCheckBox cbIsStudent = ViewBindings.findChildViewById(rootView, id);
      if (cbIsStudent == null) {
        break missingId;
      }

      id = R.id.etSchoolName;
      TextInputEditText etSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolName == null) {
        break missingId;
      }

      id = R.id.etStandard;
      TextInputEditText etStandard = ViewBindings.findChildViewById(rootView, id);
      if (etStandard == null) {
        break missingId;
      }

      id = R.id.spinnerStandard;
      Spinner spinnerStandard = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStandard == null) {
        break missingId;
      }

      id = R.id.svMain;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tilSchoolName;
      TextInputLayout tilSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tilSchoolName == null) {
        break missingId;
      }

      id = R.id.tilStandard;
      TextInputLayout tilStandard = ViewBindings.findChildViewById(rootView, id);
      if (tilStandard == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentRegisterTwoBinding((RelativeLayout) rootView, btnNext, cbIsStudent,
          etSchoolName, etStandard, spinnerStandard, svMain, tilSchoolName, tilStandard);
    }
    // The message carries the resource name rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
