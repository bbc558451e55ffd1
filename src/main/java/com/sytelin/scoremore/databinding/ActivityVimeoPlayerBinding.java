/*
 * Binds activity_vimeo_player's one required child, the VimeoPlayerView, so the screen reaches the
 * player through the vimeoPlayerView field. inflate builds the tree from the layout and passes its
 * root to bind. bind finds the player by id, then casts the root to FrameLayout. When the player
 * is absent, it throws a NullPointerException that names the id.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.sytelin.scoremore.R;

/**
 * Binds the FrameLayout root of activity_vimeo_player: the Vimeo player screen.
 */
public final class ActivityVimeoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VimeoPlayerView vimeoPlayerView;

  private ActivityVimeoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull VimeoPlayerView vimeoPlayerView) {
    this.rootView = rootView;
    this.vimeoPlayerView = vimeoPlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVimeoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built detached and its layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVimeoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.activity_vimeo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVimeoPlayerBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    // A failed lookup breaks out of this block, past the return, to the throw below.
    missingId: {
      id = R.id.vimeoPlayerView;
      // findChildViewById is generic, so a view with this id of another type fails with
      // ClassCastException at this assignment.
      VimeoPlayerView vimeoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoPlayerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException.
      return new ActivityVimeoPlayerBinding((FrameLayout) rootView, vimeoPlayerView);
    }
    // The message carries the id's full resource name, such as "<package>:id/vimeoPlayerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
