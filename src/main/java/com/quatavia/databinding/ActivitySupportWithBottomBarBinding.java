/*
 * Binds the activity_support_with_bottom_bar layout: a ConstraintLayout root with a toolbar, a
 * back icon, a title text, a FrameLayout content holder, a loading panel and a BottomNavigationBar
 * from the ashokvarma library. Callers either inflate it, optionally adding it to a parent, or
 * bind an existing root. bind resolves the six ids in field order and builds the holder only when
 * all are present. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

public final class ActivitySupportWithBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under bottom_bar must be this library class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BottomNavigationBar bottomBar;

  @NonNull
  public final FrameLayout containerHolderWithBar;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanel;

  /**
   * iv_back and tv_title reuse ids from the hub wiki layout; each lookup stays within this
   * layout's own tree.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbarSupportWithBottomBar;

  @NonNull
  public final TextView tvTitle;

  private ActivitySupportWithBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationBar bottomBar, @NonNull FrameLayout containerHolderWithBar,
      @NonNull ViewLoadingPanel holderLoadingPanel, @NonNull ImageView ivBack,
      @NonNull Toolbar toolbarSupportWithBottomBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.containerHolderWithBar = containerHolderWithBar;
    this.holderLoadingPanel = holderLoadingPanel;
    this.ivBack = ivBack;
    this.toolbarSupportWithBottomBar = toolbarSupportWithBottomBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportWithBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportWithBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_support_with_bottom_bar, parent, false);
    // parent must be non-null whenever attachToParent is true, or this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportWithBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order, so with several ids absent only the earliest one in that order
    // is reported.
    missingId: {
      id = R.id.bottom_bar;
      BottomNavigationBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar_support_with_bottom_bar;
      Toolbar toolbarSupportWithBottomBar = rootView.findViewById(id);
      if (toolbarSupportWithBottomBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ActivitySupportWithBottomBarBinding((ConstraintLayout) rootView, bottomBar,
          containerHolderWithBar, holderLoadingPanel, ivBack, toolbarSupportWithBottomBar, tvTitle);
    }
    // For example, with bottom_bar absent the first check breaks out while id still holds
    // R.id.bottom_bar, so the message names bottom_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
