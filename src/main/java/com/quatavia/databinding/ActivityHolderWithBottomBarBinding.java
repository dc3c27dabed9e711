/*
 * Binds the activity_holder_with_bottom_bar layout: a ConstraintLayout root with a
 * BottomNavigationBar, a Barrier, a bottom_line view, a FrameLayout container and a
 * ViewLoadingPanel. Either inflate method ends in bind, which can also be called on an already
 * inflated root. bind resolves the five children by id in the order the fields are declared and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id that failed.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

public final class ActivityHolderWithBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationBar bottomBar;

  /**
   * A Barrier is a ConstraintLayout helper that other views are positioned against rather than
   * something that draws content. It is still required, so a layout without it fails bind.
   */
  @NonNull
  public final Barrier bottomElementsBarrier;

  /**
   * Typed as plain View, so whatever class the layout uses for bottom_line is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout containerHolderWithBar;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanel;

  /**
   * Private and check-free; bind is its only caller and has already verified every argument.
   */
  private ActivityHolderWithBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationBar bottomBar, @NonNull Barrier bottomElementsBarrier,
      @NonNull View bottomLine, @NonNull FrameLayout containerHolderWithBar,
      @NonNull ViewLoadingPanel holderLoadingPanel) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomElementsBarrier = bottomElementsBarrier;
    this.bottomLine = bottomLine;
    this.containerHolderWithBar = containerHolderWithBar;
    this.holderLoadingPanel = holderLoadingPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHolderWithBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and the caller must add getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHolderWithBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind requires; the parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_holder_with_bottom_bar, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHolderWithBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, whose id is then reported.
    int id;
    missingId: {
      // Example: if bottom_bar and the barrier resolve but bottom_line does not, id is
      // R.id.bottom_line when the block is left, and the message ends with that id's resource
      // name.
      id = R.id.bottom_bar;
      BottomNavigationBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_elements_barrier;
      Barrier bottomElementsBarrier = rootView.findViewById(id);
      if (bottomElementsBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.container_holder_with_bar;
      FrameLayout containerHolderWithBar = rootView.findViewById(id);
      if (containerHolderWithBar == null) {
        break missingId;
      }

      id = R.id.holder_loading_panel;
      ViewLoadingPanel holderLoadingPanel = rootView.findViewById(id);
      if (holderLoadingPanel == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even after all five
      // lookups succeed.
      return new ActivityHolderWithBottomBarBinding((ConstraintLayout) rootView, bottomBar,
          bottomElementsBarrier, bottomLine, containerHolderWithBar, holderLoadingPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
