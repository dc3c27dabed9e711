/*
 * Holds typed references to the views of the activity_fa_home layout, whose root is a DrawerLayout
 * that holds a side NavigationView alongside a separate content ConstraintLayout. The inflate
 * overloads inflate the layout and pass the tree to bind. bind searches for each required view by
 * id in declaration order, wraps the main navigation sub-layout in its own binding, and creates
 * the instance only when every view is found. The first missing view ends the search and is
 * reported by resource name in a NullPointerException. ActivityFaHomeLayoutBinding covers the same
 * set of views without the drawer, side menu and main navigation layout.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;
import com.quatavia.feed_australia.others.AMBottomNavigationView;
import com.quatavia.views.ViewChildSelectionIndicator;
import com.quatavia.views.ViewChildSelectionMain;

import pl.droidsonroids.gif.GifTextView;

public final class ActivityFaHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageButton btnSideMenu;

  /**
   * Found by id as a descendant of the drawer root, unlike ActivityFaHomeLayoutBinding, where
   * container is the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgSplashScreen;

  @NonNull
  public final NavigationView leftSideMenu;

  @NonNull
  public final GifTextView loading;

  /**
   * Nested binding built from the view found with the main_navigation_layout id, not the raw view.
   */
  @NonNull
  public final NavigationLayoutMainBinding mainNavigationLayout;

  @NonNull
  public final AMBottomNavigationView navigation;

  @NonNull
  public final FontTextView_SemiBold txtToolbarTitle;

  @NonNull
  public final ViewChildSelectionMain viewChildSelection;

  @NonNull
  public final ViewChildSelectionIndicator viewChildSelectionIndicator;

  private ActivityFaHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageButton btnSideMenu, @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentHolder,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView imgLogo,
      @NonNull ImageView imgSplashScreen, @NonNull NavigationView leftSideMenu,
      @NonNull GifTextView loading, @NonNull NavigationLayoutMainBinding mainNavigationLayout,
      @NonNull AMBottomNavigationView navigation, @NonNull FontTextView_SemiBold txtToolbarTitle,
      @NonNull ViewChildSelectionMain viewChildSelection,
      @NonNull ViewChildSelectionIndicator viewChildSelectionIndicator) {
    this.rootView = rootView;
    this.btnSideMenu = btnSideMenu;
    this.container = container;
    this.divider = divider;
    this.drawerLayout = drawerLayout;
    this.fragmentHolder = fragmentHolder;
    this.headerLayout = headerLayout;
    this.imgLogo = imgLogo;
    this.imgSplashScreen = imgSplashScreen;
    this.leftSideMenu = leftSideMenu;
    this.loading = loading;
    this.mainNavigationLayout = mainNavigationLayout;
    this.navigation = navigation;
    this.txtToolbarTitle = txtToolbarTitle;
    this.viewChildSelection = viewChildSelection;
    this.viewChildSelectionIndicator = viewChildSelectionIndicator;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only afterwards, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_fa_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block with id set to the id just searched for. The
    // code after the block reports that id.
    missingId: {
      id = R.id.btn_side_menu;
      ImageButton btnSideMenu = rootView.findViewById(id);
      if (btnSideMenu == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // No id is assigned here, so a root that is not a DrawerLayout throws a ClassCastException
      // instead of the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_holder;
      FrameLayout fragmentHolder = rootView.findViewById(id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_splash_screen;
      ImageView imgSplashScreen = rootView.findViewById(id);
      if (imgSplashScreen == null) {
        break missingId;
      }

      id = R.id.left_side_menu;
      NavigationView leftSideMenu = rootView.findViewById(id);
      if (leftSideMenu == null) {
        break missingId;
      }

      id = R.id.loading;
      GifTextView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.main_navigation_layout;
      View mainNavigationLayout = rootView.findViewById(id);
      if (mainNavigationLayout == null) {
        break missingId;
      }
      // The sub-binding is created before navigation and the later views are searched. An
      // exception from it stops the remaining lookups.
      NavigationLayoutMainBinding mainNavigationLayoutBinding = NavigationLayoutMainBinding.bind(mainNavigationLayout);

      // Example: if every earlier view is found but navigation is missing, id is R.id.navigation
      // at the break, and the message ends with that id's package:id/navigation name.
      id = R.id.navigation;
      AMBottomNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_title;
      FontTextView_SemiBold txtToolbarTitle = rootView.findViewById(id);
      if (txtToolbarTitle == null) {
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

      // rootView is cast again here, so the rootView and drawerLayout fields end up holding the
      // same object.
      return new ActivityFaHomeBinding((DrawerLayout) rootView, btnSideMenu, container, divider,
          drawerLayout, fragmentHolder, headerLayout, imgLogo, imgSplashScreen, leftSideMenu,
          loading, mainNavigationLayoutBinding, navigation, txtToolbarTitle, viewChildSelection,
          viewChildSelectionIndicator);
    }
    // Turns the integer id into its full resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
