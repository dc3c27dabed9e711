/*
 * Holds typed references to the views of the activity_educate layout, whose root is a
 * DrawerLayout. Callers either inflate the layout through an inflate overload, which passes the
 * new tree to bind, or call bind on a tree they already have. bind looks up each required child
 * and wraps the content and main navigation sub-layouts in their own binding objects. Only after
 * every lookup succeeds does it build the instance through the private constructor.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.quatavia.R;

public final class ActivityEducateBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Nested binding for the content sub-layout, built by ActivityEducateContentBinding.bind, so
   * that layout's own required children are checked as well.
   */
  @NonNull
  public final ActivityEducateContentBinding contentView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView leftSideMenu;

  @NonNull
  public final NavigationLayoutMainBinding mainNavigationLayout;

  private ActivityEducateBinding(@NonNull DrawerLayout rootView,
      @NonNull ActivityEducateContentBinding contentView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView leftSideMenu,
      @NonNull NavigationLayoutMainBinding mainNavigationLayout) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.drawerLayout = drawerLayout;
    this.leftSideMenu = leftSideMenu;
    this.mainNavigationLayout = mainNavigationLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEducateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEducateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so passing attachToParent as
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_educate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEducateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_view;
      View contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }
      ActivityEducateContentBinding contentViewBinding = ActivityEducateContentBinding.bind(contentView);

      // No lookup or id assignment happens here, so a root that is not a DrawerLayout fails with a
      // ClassCastException, not the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_side_menu;
      NavigationView leftSideMenu = rootView.findViewById(id);
      if (leftSideMenu == null) {
        break missingId;
      }

      id = R.id.main_navigation_layout;
      View mainNavigationLayout = rootView.findViewById(id);
      if (mainNavigationLayout == null) {
        break missingId;
      }
      NavigationLayoutMainBinding mainNavigationLayoutBinding = NavigationLayoutMainBinding.bind(mainNavigationLayout);

      return new ActivityEducateBinding((DrawerLayout) rootView, contentViewBinding, drawerLayout,
          leftSideMenu, mainNavigationLayoutBinding);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
