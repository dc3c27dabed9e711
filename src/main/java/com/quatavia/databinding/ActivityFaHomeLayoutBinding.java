/*
 * Holds typed references to the views of the activity_fa_home_layout layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and hand it to bind. bind takes the
 * root itself as container and looks up every other required view by id in declaration order. It
 * builds the instance only when all are present and otherwise throws with the first missing view's
 * resource name. The views match those in ActivityFaHomeBinding apart from the drawer, side menu
 * and main navigation layout.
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
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;
import com.quatavia.feed_australia.others.AMBottomNavigationView;
import com.quatavia.views.ViewChildSelectionIndicator;
import com.quatavia.views.ViewChildSelectionMain;

import pl.droidsonroids.gif.GifTextView;

public final class ActivityFaHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSideMenu;

  /**
   * Same object as rootView, because bind uses the root directly instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgSplashScreen;

  @NonNull
  public final GifTextView loading;

  @NonNull
  public final AMBottomNavigationView navigation;

  @NonNull
  public final FontTextView_SemiBold txtToolbarTitle;

  @NonNull
  public final ViewChildSelectionMain viewChildSelection;

  @NonNull
  public final ViewChildSelectionIndicator viewChildSelectionIndicator;

  private ActivityFaHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSideMenu, @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull FrameLayout fragmentHolder, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView imgLogo, @NonNull ImageView imgSplashScreen,
      @NonNull GifTextView loading, @NonNull AMBottomNavigationView navigation,
      @NonNull FontTextView_SemiBold txtToolbarTitle,
      @NonNull ViewChildSelectionMain viewChildSelection,
      @NonNull ViewChildSelectionIndicator viewChildSelectionIndicator) {
    this.rootView = rootView;
    this.btnSideMenu = btnSideMenu;
    this.container = container;
    this.divider = divider;
    this.fragmentHolder = fragmentHolder;
    this.headerLayout = headerLayout;
    this.imgLogo = imgLogo;
    this.imgSplashScreen = imgSplashScreen;
    this.loading = loading;
    this.navigation = navigation;
    this.txtToolbarTitle = txtToolbarTitle;
    this.viewChildSelection = viewChildSelection;
    this.viewChildSelectionIndicator = viewChildSelectionIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so passing attachToParent as
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fa_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaHomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block with id holding the id just searched for.
    // The code after the block reports it.
    missingId: {
      id = R.id.btn_side_menu;
      ImageButton btnSideMenu = rootView.findViewById(id);
      if (btnSideMenu == null) {
        break missingId;
      }

      // Taken from the root by cast, so container can never be reported missing. A root of another
      // type throws a ClassCastException here, before the later lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.loading;
      GifTextView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // Example: if btn_side_menu through loading are all found but navigation is not, id equals
      // R.id.navigation at the break, and the message ends with that id's package:id/navigation
      // name.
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

      // container is passed twice, as the root and as the container field, because both refer to
      // the same view.
      return new ActivityFaHomeLayoutBinding(container, btnSideMenu, container, divider,
          fragmentHolder, headerLayout, imgLogo, imgSplashScreen, loading, navigation,
          txtToolbarTitle, viewChildSelection, viewChildSelectionIndicator);
    }
    // Converts the numeric id into its full resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
