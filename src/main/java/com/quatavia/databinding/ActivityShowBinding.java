/*
 * Binds the activity_show layout, a ConstraintLayout root with a FrameLayout content holder and a
 * ViewLoadingPanel. Inflation passes the root to bind. bind checks the two ids in turn and returns
 * the holder, or throws a NullPointerException naming the id it could not find.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

public final class ActivityShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id container_default_holder is also used by the linking and profile bindings; lookups are
   * made within one view tree, so each binding finds its own instance.
   */
  @NonNull
  public final FrameLayout containerDefaultHolder;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanel;

  private ActivityShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerDefaultHolder, @NonNull ViewLoadingPanel holderLoadingPanel) {
    this.rootView = rootView;
    this.containerDefaultHolder = containerDefaultHolder;
    this.holderLoadingPanel = holderLoadingPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind receives the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw, with id set to the failed lookup.
    missingId: {
      id = R.id.container_default_holder;
      FrameLayout containerDefaultHolder = rootView.findViewById(id);
      if (containerDefaultHolder == null) {
        break missingId;
      }

      id = R.id.holder_loading_panel;
      ViewLoadingPanel holderLoadingPanel = rootView.findViewById(id);
      if (holderLoadingPanel == null) {
        break missingId;
      }

      return new ActivityShowBinding((ConstraintLayout) rootView, containerDefaultHolder,
          holderLoadingPanel);
    }
    // If holder_loading_panel were absent, id would still be R.id.holder_loading_panel here, and
    // the message would carry that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
