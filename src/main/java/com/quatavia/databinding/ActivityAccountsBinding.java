/*
 * Gives typed access to the activity_accounts layout: a bottom navigation bar, its divider, a
 * FrameLayout container and a loading panel. inflate builds the layout and passes the root to
 * bind, which finds the four children by id and throws, naming the first one absent, if any is
 * missing. getRoot returns the ConstraintLayout root.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

public final class ActivityAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final View bottomBarDivider;

  @NonNull
  public final FrameLayout containerDefaultHolder;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanel;

  private ActivityAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomBar, @NonNull View bottomBarDivider,
      @NonNull FrameLayout containerDefaultHolder, @NonNull ViewLoadingPanel holderLoadingPanel) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomBarDivider = bottomBarDivider;
    this.containerDefaultHolder = containerDefaultHolder;
    this.holderLoadingPanel = holderLoadingPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; the parent only
    // supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_accounts, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The order of lookups decides which id the error reports when several are missing;
      // bottom_bar is checked first.
      id = R.id.bottom_bar;
      BottomNavigationView bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar_divider;
      // Typed as a plain View, so any widget with this id satisfies the lookup.
      View bottomBarDivider = rootView.findViewById(id);
      if (bottomBarDivider == null) {
        break missingId;
      }

      id = R.id.container_default_holder;
      FrameLayout containerDefaultHolder = rootView.findViewById(id);
      if (containerDefaultHolder == null) {
        break missingId;
      }

      id = R.id.holder_loading_panel;
      // The result is cast to ViewLoadingPanel on assignment, so a view of another class with this
      // id throws ClassCastException rather than reaching the null check.
      ViewLoadingPanel holderLoadingPanel = rootView.findViewById(id);
      if (holderLoadingPanel == null) {
        break missingId;
      }

      return new ActivityAccountsBinding((ConstraintLayout) rootView, bottomBar, bottomBarDivider,
          containerDefaultHolder, holderLoadingPanel);
    }
    // id still holds the failed lookup, so the message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
