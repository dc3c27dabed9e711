/*
 * Gives typed access to the activity_default_holder layout: a FrameLayout container, a loading
 * panel and a Toolbar under a ConstraintLayout root. inflate creates the layout and hands the root
 * to bind, which finds the three children by id in a fixed order and throws on the first one
 * missing. The constructor runs only after every lookup has succeeded, so every field is non-null.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

public final class ActivityDefaultHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerDefaultHolder;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanel;

  @NonNull
  public final Toolbar toolbarDefaultHolder;

  private ActivityDefaultHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerDefaultHolder, @NonNull ViewLoadingPanel holderLoadingPanel,
      @NonNull Toolbar toolbarDefaultHolder) {
    this.rootView = rootView;
    this.containerDefaultHolder = containerDefaultHolder;
    this.holderLoadingPanel = holderLoadingPanel;
    this.toolbarDefaultHolder = toolbarDefaultHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not the parent; attaching, if
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_default_holder, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultHolderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // container_default_holder is checked first, so if it and toolbar_default_holder are both
      // absent, only container_default_holder is reported.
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

      id = R.id.toolbar_default_holder;
      // The Toolbar type is the appcompat one; a view of another class with this id makes the
      // assignment throw ClassCastException.
      Toolbar toolbarDefaultHolder = rootView.findViewById(id);
      if (toolbarDefaultHolder == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root type; a different root throws
      // ClassCastException.
      return new ActivityDefaultHolderBinding((ConstraintLayout) rootView, containerDefaultHolder,
          holderLoadingPanel, toolbarDefaultHolder);
    }
    // Only reachable through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
