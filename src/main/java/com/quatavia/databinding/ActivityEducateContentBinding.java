/*
 * Holds typed references to the views of the activity_educate_content layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass the tree to bind. bind
 * finds every required child by id in a fixed order and builds the instance only when all are
 * present. Otherwise it stops at the first missing one and throws with that view's resource name.
 * The binding is also used as a nested part of ActivityEducateBinding, whose bind calls this
 * class's bind on the view it finds.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quatavia.R;
import com.quatavia.views.ViewChildSelectionIndicator;
import com.quatavia.views.ViewChildSelectionMain;
import com.quatavia.views.ViewLoadingPanel;

public final class ActivityEducateContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final ImageButton btnCustomToolbarBack;

  @NonNull
  public final ImageButton btnSideMenu;

  @NonNull
  public final FrameLayout containerHolderWithBar;

  @NonNull
  public final ImageView educateSplashView;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanel;

  @NonNull
  public final ImageView imgModuleIcon;

  /**
   * A ConstraintLayout helper object, but it is still a View in the tree, so it is looked up and
   * required like the visible children.
   */
  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final ConstraintLayout toolbarHolderWithBottomBar;

  @NonNull
  public final TextView txtCustomToolbarDetails;

  @NonNull
  public final TextView txtCustomToolbarLabel;

  /**
   * Project-specific view classes are typed directly, so findViewById casts to them when the
   * result is assigned.
   */
  @NonNull
  public final ViewChildSelectionMain viewChildSelection;

  @NonNull
  public final ViewChildSelectionIndicator viewChildSelectionIndicator;

  private ActivityEducateContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomBar, @NonNull ImageButton btnCustomToolbarBack,
      @NonNull ImageButton btnSideMenu, @NonNull FrameLayout containerHolderWithBar,
      @NonNull ImageView educateSplashView, @NonNull ViewLoadingPanel holderLoadingPanel,
      @NonNull ImageView imgModuleIcon, @NonNull Barrier titleBarrier,
      @NonNull ConstraintLayout toolbarHolderWithBottomBar,
      @NonNull TextView txtCustomToolbarDetails, @NonNull TextView txtCustomToolbarLabel,
      @NonNull ViewChildSelectionMain viewChildSelection,
      @NonNull ViewChildSelectionIndicator viewChildSelectionIndicator) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnCustomToolbarBack = btnCustomToolbarBack;
    this.btnSideMenu = btnSideMenu;
    this.containerHolderWithBar = containerHolderWithBar;
    this.educateSplashView = educateSplashView;
    this.holderLoadingPanel = holderLoadingPanel;
    this.imgModuleIcon = imgModuleIcon;
    this.titleBarrier = titleBarrier;
    this.toolbarHolderWithBottomBar = toolbarHolderWithBottomBar;
    this.txtCustomToolbarDetails = txtCustomToolbarDetails;
    this.txtCustomToolbarLabel = txtCustomToolbarLabel;
    this.viewChildSelection = viewChildSelection;
    this.viewChildSelectionIndicator = viewChildSelectionIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEducateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEducateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added only afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_educate_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches the root itself, so a required id placed on the root would be
   * accepted.
   */
  @NonNull
  public static ActivityEducateContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check jumps out of this labeled block with id still holding the value just
    // searched for, which the code after the block turns into an error message.
    missingId: {
      // Example: if bottom_bar and btn_custom_toolbar_back are found but btn_side_menu is not, the
      // break runs while id is R.id.btn_side_menu, and the exception text ends with that id's
      // package:id/btn_side_menu name.
      id = R.id.bottom_bar;
      BottomNavigationView bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_custom_toolbar_back;
      ImageButton btnCustomToolbarBack = rootView.findViewById(id);
      if (btnCustomToolbarBack == null) {
        break missingId;
      }

      id = R.id.btn_side_menu;
      ImageButton btnSideMenu = rootView.findViewById(id);
      if (btnSideMenu == null) {
        break missingId;
      }

      id = R.id.container_holder_with_bar;
      FrameLayout containerHolderWithBar = rootView.findViewById(id);
      if (containerHolderWithBar == null) {
        break missingId;
      }

      id = R.id.educateSplashView;
      ImageView educateSplashView = rootView.findViewById(id);
      if (educateSplashView == null) {
        break missingId;
      }

      id = R.id.holder_loading_panel;
      // If a view with this id exists but is not a ViewLoadingPanel, the assignment fails with a
      // ClassCastException, not the missing-view message.
      ViewLoadingPanel holderLoadingPanel = rootView.findViewById(id);
      if (holderLoadingPanel == null) {
        break missingId;
      }

      id = R.id.img_module_icon;
      ImageView imgModuleIcon = rootView.findViewById(id);
      if (imgModuleIcon == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = rootView.findViewById(id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.toolbar_holder_with_bottom_bar;
      ConstraintLayout toolbarHolderWithBottomBar = rootView.findViewById(id);
      if (toolbarHolderWithBottomBar == null) {
        break missingId;
      }

      id = R.id.txt_custom_toolbar_details;
      TextView txtCustomToolbarDetails = rootView.findViewById(id);
      if (txtCustomToolbarDetails == null) {
        break missingId;
      }

      id = R.id.txt_custom_toolbar_label;
      TextView txtCustomToolbarLabel = rootView.findViewById(id);
      if (txtCustomToolbarLabel == null) {
        break missingId;
      }

      id = R.id.view_child_selection;
      ViewChildSelectionMain viewChildSelection = rootView.findViewById(id);
      if (viewChildSelection == null) {
        break missingId;
      }

      id = R.id.view_child_selection_indicator;
      ViewChildSelectionIndicator viewChildSelectionIndicator = rootView.findViewById(id);
      if (viewChildSelectionIndicator == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a non-ConstraintLayout root
      // fails only once every lookup has passed.
      return new ActivityEducateContentBinding((ConstraintLayout) rootView, bottomBar,
          btnCustomToolbarBack, btnSideMenu, containerHolderWithBar, educateSplashView,
          holderLoadingPanel, imgModuleIcon, titleBarrier, toolbarHolderWithBottomBar,
          txtCustomToolbarDetails, txtCustomToolbarLabel, viewChildSelection,
          viewChildSelectionIndicator);
    }
    // Resolves the integer id to its full resource name so the error names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
