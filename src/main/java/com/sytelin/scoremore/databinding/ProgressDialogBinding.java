/*
 * Inflates the progress_dialog layout and exposes its LinearLayout root together with the TextView
 * txtMsgTV found inside it. Inflation and binding are split so bind can also wrap a view inflated
 * elsewhere. bind either returns a complete holder or throws, so a caller never gets a holder with
 * a null field.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytelin.scoremore.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMsgTV;

  private ProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMsgTV) {
    this.rootView = rootView;
    this.txtMsgTV = txtMsgTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is inflated detached and added by
    // hand, so a null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.txtMsgTV;
      TextView txtMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgTV == null) {
        break missingId;
      }

      return new ProgressDialogBinding((LinearLayout) rootView, txtMsgTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
