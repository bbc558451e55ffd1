/*
 * Gives typed references to the views of the chapter layout so callers need no findViewById calls.
 * Both inflate methods end in bind, and a view inflated elsewhere can go straight to bind. bind
 * looks up the buttons, the thumbnail and the toolbar include one by one, and it stops at the
 * first one that is absent by throwing with that view's resource name. Every field is final and
 * set once in the private constructor, so a binding never changes after bind returns.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytelin.scoremore.R;

/**
 * Binds the LinearLayout root of activity_chapter: the chapter screen: toolbar, video thumbnail
 * and the homework and exam buttons.
 */
public final class ActivityChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDownloadHomeWork;

  @NonNull
  public final AppCompatButton btnExam;

  @NonNull
  public final AppCompatButton btnUploadHomeWork;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so bind is the only way to build an instance, and every view it receives has already
   * been checked for null.
   */
  private ActivityChapterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDownloadHomeWork, @NonNull AppCompatButton btnExam,
      @NonNull AppCompatButton btnUploadHomeWork, @NonNull ImageView ivThumb,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnDownloadHomeWork = btnDownloadHomeWork;
    this.btnExam = btnExam;
    this.btnUploadHomeWork = btnUploadHomeWork;
    this.ivThumb = ivThumb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root gets no layout params from a container. Use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only sets layout params; attaching happens below.
    View root = inflater.inflate(R.layout.activity_chapter, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, so the lookup order
    // decides which view is reported. If both btnExam and ivThumb are absent, the message names
    // btnExam.
    missingId: {
      id = R.id.btnDownloadHomeWork;
      AppCompatButton btnDownloadHomeWork = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadHomeWork == null) {
        break missingId;
      }

      id = R.id.btnExam;
      AppCompatButton btnExam = ViewBindings.findChildViewById(rootView, id);
      if (btnExam == null) {
        break missingId;
      }

      id = R.id.btnUploadHomeWork;
      AppCompatButton btnUploadHomeWork = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadHomeWork == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar include is found as a plain View and handed to ToolbarBinding.bind, which
      // builds the nested binding stored in the toolbar field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // A root that is not a LinearLayout throws ClassCastException.
      return new ActivityChapterBinding((LinearLayout) rootView, btnDownloadHomeWork, btnExam,
          btnUploadHomeWork, ivThumb, binding_toolbar);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // :id/btnExam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
