/*
 * Binds the activity_holder_no_toolbar layout: a ConstraintLayout root holding a FrameLayout
 * container and a ViewLoadingPanel. Callers inflate through one of the two inflate methods or pass
 * an existing root to bind. bind looks up the two children by id and stores them with the root, or
 * throws a NullPointerException naming the first missing id.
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

public final class ActivityHolderNoToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerHolderNoToolbar;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanel;

  /**
   * Private and check-free; bind is its only caller and has already found both children.
   */
  private ActivityHolderNoToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerHolderNoToolbar,
      @NonNull ViewLoadingPanel holderLoadingPanel) {
    this.rootView = rootView;
    this.containerHolderNoToolbar = containerHolderNoToolbar;
    this.holderLoadingPanel = holderLoadingPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHolderNoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHolderNoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The parent, when given, only
    // provides layout params, and attaching is done just below.
    View root = inflater.inflate(R.layout.activity_holder_no_toolbar, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHolderNoToolbarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, whose id is then reported.
    int id;
    missingId: {
      // The container is checked first, so if both views are missing the message names
      // container_holder_no_toolbar.
      id = R.id.container_holder_no_toolbar;
      FrameLayout containerHolderNoToolbar = rootView.findViewById(id);
      if (containerHolderNoToolbar == null) {
        break missingId;
      }

      id = R.id.holder_loading_panel;
      ViewLoadingPanel holderLoadingPanel = rootView.findViewById(id);
      if (holderLoadingPanel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class fails this cast even though both
      // children were found.
      return new ActivityHolderNoToolbarBinding((ConstraintLayout) rootView,
          containerHolderNoToolbar, holderLoadingPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
