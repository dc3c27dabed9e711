/*
 * Binds the activity_profile layout, whose root is a DrawerLayout holding a content container, a
 * loading panel, a bottom line and a NavigationView side menu. bind resolves each child by id and
 * reuses the root itself as the drawerLayout field. The included main_navigation_layout view is
 * passed to NavigationLayoutMainBinding.bind, so its children are reached through a nested
 * binding. Any id not found stops the lookups and raises a NullPointerException with that resource
 * name.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout containerDefaultHolder;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanel;

  @NonNull
  public final NavigationView leftSideMenu;

  /**
   * Holds a nested binding for the included navigation layout rather than a raw View.
   */
  @NonNull
  public final NavigationLayoutMainBinding mainNavigationLayout;

  private ActivityProfileBinding(@NonNull DrawerLayout rootView, @NonNull View bottomLine,
      @NonNull FrameLayout containerDefaultHolder, @NonNull DrawerLayout drawerLayout,
      @NonNull ViewLoadingPanel holderLoadingPanel, @NonNull NavigationView leftSideMenu,
      @NonNull NavigationLayoutMainBinding mainNavigationLayout) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.containerDefaultHolder = containerDefaultHolder;
    this.drawerLayout = drawerLayout;
    this.holderLoadingPanel = holderLoadingPanel;
    this.leftSideMenu = leftSideMenu;
    this.mainNavigationLayout = mainNavigationLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.container_default_holder;
      FrameLayout containerDefaultHolder = rootView.findViewById(id);
      if (containerDefaultHolder == null) {
        break missingId;
      }

      // The drawer is the root itself, so no lookup or null check is needed; a root that is not a
      // DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.holder_loading_panel;
      ViewLoadingPanel holderLoadingPanel = rootView.findViewById(id);
      if (holderLoadingPanel == null) {
        break missingId;
      }

      id = R.id.left_side_menu;
      NavigationView leftSideMenu = rootView.findViewById(id);
      if (leftSideMenu == null) {
        break missingId;
      }

      id = R.id.main_navigation_layout;
      // Fetched as a plain View first, so a missing include is reported under
      // main_navigation_layout before any nested binding is built.
      View mainNavigationLayout = rootView.findViewById(id);
      if (mainNavigationLayout == null) {
        break missingId;
      }
      // The view of the included subtree, not rootView, is what is handed to the nested binding.
      NavigationLayoutMainBinding binding_mainNavigationLayout = NavigationLayoutMainBinding.bind(mainNavigationLayout);

      // rootView and drawerLayout are passed as the same instance.
      return new ActivityProfileBinding((DrawerLayout) rootView, bottomLine, containerDefaultHolder,
          drawerLayout, holderLoadingPanel, leftSideMenu, binding_mainNavigationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
