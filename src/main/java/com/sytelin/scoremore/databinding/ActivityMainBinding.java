/*
 * Binds activity_main's views: the drawer root, the drawer's RecyclerView, the drawer name and
 * number texts, and the toolbar. bind casts the root, then finds each child by id in a fixed order
 * and wraps the toolbar in its own ToolbarBinding. The first id that is not found is the one named
 * in the NullPointerException it throws. The inflate overloads only build the tree from the layout
 * and pass its root to bind.
 */
package com.sytelin.scoremore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytelin.scoremore.R;

/**
 * Binds the DrawerLayout root of activity_main: the main screen; the root is the DrawerLayout
 * itself, so drawerLayout and getRoot() are the same object.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView rvDrawer;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDrawerName;

  @NonNull
  public final TextView tvDrawerNumber;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView rvDrawer, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvDrawerName, @NonNull TextView tvDrawerNumber) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.rvDrawer = rvDrawer;
    this.toolbar = toolbar;
    this.tvDrawerName = tvDrawerName;
    this.tvDrawerNumber = tvDrawerNumber;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true, the parent must be non-null
    // for addView on the next line.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found, for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails here first. drawerLayout
      // is the root itself, not a child found by id.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups run in this order and stop at the first miss. If both tvDrawerName and
      // tvDrawerNumber are absent, only tvDrawerName is reported.
      id = R.id.rvDrawer;
      // findChildViewById is generic, so a view with this id that is not a RecyclerView fails with
      // ClassCastException at this assignment.
      RecyclerView rvDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar field holds this nested binding, not the bare View that was found.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDrawerName;
      TextView tvDrawerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerName == null) {
        break missingId;
      }

      id = R.id.tvDrawerNumber;
      TextView tvDrawerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerNumber == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout throws ClassCastException.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, rvDrawer,
          binding_toolbar, tvDrawerName, tvDrawerNumber);
    }
    // The id left from the failed step names the missing view; getResourceName turns it into the
    // full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
