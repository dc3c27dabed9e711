/*
 * Binds the activity_hub_hello layout: a DrawerLayout root with buttons, a profile image, a module
 * icon, greeting text, a toolbar, a divider, a constraint Group, a content FrameLayout, a loading
 * panel, a left NavigationView and two included navigation layouts. bind looks up fourteen ids in
 * field order and treats the root as the drawer. The two included views are wrapped in their own
 * binding classes. The first id that cannot be found ends binding with a NullPointerException
 * naming it; otherwise the holder is returned with every field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityQuataViaBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageButton btnQuickLinks;

  @NonNull
  public final ImageButton btnSideMenu;

  /**
   * Filled from the id container_hub_hello, so the field name and the id differ.
   */
  @NonNull
  public final FrameLayout containerQuataVia;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanel;

  /**
   * The view under img_btn_profile must be a CircleImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imgBtnProfile;

  @NonNull
  public final ImageView imgModuleIcon;

  @NonNull
  public final NavigationView leftSideMenu;

  /**
   * Nested binding built over the view found at main_navigation_layout.
   */
  @NonNull
  public final NavigationLayoutMainBinding mainNavigationLayout;

  /**
   * Nested binding built over the view found at quick_links_navigation.
   */
  @NonNull
  public final NavigationLayoutQuickLinksBinding quickLinksNavigation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * A ConstraintLayout Group is itself a View with its own id, so it is found like any other
   * child.
   */
  @NonNull
  public final Group toolbarGroup;

  @NonNull
  public final TextView txtHelloText;

  /**
   * The constructor is private, so instances come only from bind, after every argument has passed
   * its null check.
   */
  private ActivityQuataViaBinding(@NonNull DrawerLayout rootView, @NonNull View bottomLine,
      @NonNull ImageButton btnQuickLinks, @NonNull ImageButton btnSideMenu,
      @NonNull FrameLayout containerQuataVia, @NonNull DrawerLayout drawerLayout,
      @NonNull ViewLoadingPanel holderLoadingPanel, @NonNull CircleImageView imgBtnProfile,
      @NonNull ImageView imgModuleIcon, @NonNull NavigationView leftSideMenu,
      @NonNull NavigationLayoutMainBinding mainNavigationLayout,
      @NonNull NavigationLayoutQuickLinksBinding quickLinksNavigation, @NonNull Toolbar toolbar,
      @NonNull View toolbarDivider, @NonNull Group toolbarGroup, @NonNull TextView txtHelloText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnQuickLinks = btnQuickLinks;
    this.btnSideMenu = btnSideMenu;
    this.containerQuataVia = containerQuataVia;
    this.drawerLayout = drawerLayout;
    this.holderLoadingPanel = holderLoadingPanel;
    this.imgBtnProfile = imgBtnProfile;
    this.imgModuleIcon = imgModuleIcon;
    this.leftSideMenu = leftSideMenu;
    this.mainNavigationLayout = mainNavigationLayout;
    this.quickLinksNavigation = quickLinksNavigation;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.toolbarGroup = toolbarGroup;
    this.txtHelloText = txtHelloText;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuataViaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuataViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is activity_hub_hello, so every id looked up in bind must exist in that
    // layout.
    View root = inflater.inflate(R.layout.activity_hub_hello, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuataViaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order, so when several ids are absent the message names the earliest
    // one in that order.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_quick_links;
      ImageButton btnQuickLinks = rootView.findViewById(id);
      if (btnQuickLinks == null) {
        break missingId;
      }

      id = R.id.btn_side_menu;
      ImageButton btnSideMenu = rootView.findViewById(id);
      if (btnSideMenu == null) {
        break missingId;
      }

      id = R.id.container_hub_hello;
      FrameLayout containerQuataVia = rootView.findViewById(id);
      if (containerQuataVia == null) {
        break missingId;
      }

      // The drawer is the root itself, so there is no id lookup; a root of another type throws
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.holder_loading_panel;
      ViewLoadingPanel holderLoadingPanel = rootView.findViewById(id);
      if (holderLoadingPanel == null) {
        break missingId;
      }

      id = R.id.img_btn_profile;
      CircleImageView imgBtnProfile = rootView.findViewById(id);
      if (imgBtnProfile == null) {
        break missingId;
      }

      id = R.id.img_module_icon;
      ImageView imgModuleIcon = rootView.findViewById(id);
      if (imgModuleIcon == null) {
        break missingId;
      }

      id = R.id.left_side_menu;
      NavigationView leftSideMenu = rootView.findViewById(id);
      if (leftSideMenu == null) {
        break missingId;
      }

      id = R.id.main_navigation_layout;
      // Kept as a plain View so a missing include is reported by its own id before any nested
      // binding is made.
      View mainNavigationLayout = rootView.findViewById(id);
      if (mainNavigationLayout == null) {
        break missingId;
      }
      // The nested binding receives the included subtree's view rather than rootView.
      NavigationLayoutMainBinding binding_mainNavigationLayout = NavigationLayoutMainBinding.bind(mainNavigationLayout);

      id = R.id.quick_links_navigation;
      View quickLinksNavigation = rootView.findViewById(id);
      if (quickLinksNavigation == null) {
        break missingId;
      }
      // Same pattern as the main navigation include: null check first, then wrap the found view.
      NavigationLayoutQuickLinksBinding binding_quickLinksNavigation = NavigationLayoutQuickLinksBinding.bind(quickLinksNavigation);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_group;
      // Group extends View, so findViewById returns it like any widget.
      Group toolbarGroup = rootView.findViewById(id);
      if (toolbarGroup == null) {
        break missingId;
      }

      id = R.id.txt_hello_text;
      TextView txtHelloText = rootView.findViewById(id);
      if (txtHelloText == null) {
        break missingId;
      }

      // rootView and drawerLayout are passed as the same instance.
      return new ActivityQuataViaBinding((DrawerLayout) rootView, bottomLine, btnQuickLinks,
          btnSideMenu, containerQuataVia, drawerLayout, holderLoadingPanel, imgBtnProfile,
          imgModuleIcon, leftSideMenu, binding_mainNavigationLayout, binding_quickLinksNavigation,
          toolbar, toolbarDivider, toolbarGroup, txtHelloText);
    }
    // For example, if toolbar_divider is absent, id still holds R.id.toolbar_divider here and the
    // message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
