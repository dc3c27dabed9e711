/*
 * Binds the navigation_layout_main layout, exposing three ImageView controls and three plain View
 * children as final fields on a ConstraintLayout root. inflate builds the view tree and delegates
 * to bind. bind finds each child by id and throws a NullPointerException naming the first absent
 * one; otherwise it constructs the binding.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

/**
 * An instance exists only after all six children have been found.
 */
public final class NavigationLayoutMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnNavEducate;

  @NonNull
  public final ImageView btnNavFeedAu;

  @NonNull
  public final ImageView btnNavQuataVia;

  /**
   * Typed as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View educateDivider;

  @NonNull
  public final View feedAuDivider;

  @NonNull
  public final View hhDivider;

  private NavigationLayoutMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnNavEducate, @NonNull ImageView btnNavFeedAu,
      @NonNull ImageView btnNavQuataVia, @NonNull View educateDivider,
      @NonNull View feedAuDivider, @NonNull View hhDivider) {
    this.rootView = rootView;
    this.btnNavEducate = btnNavEducate;
    this.btnNavFeedAu = btnNavFeedAu;
    this.btnNavQuataVia = btnNavQuataVia;
    this.educateDivider = educateDivider;
    this.feedAuDivider = feedAuDivider;
    this.hhDivider = hhDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent but never attached by the inflater; attachToParent
    // alone controls addView, and when true it requires a non-null parent.
    View root = inflater.inflate(R.layout.navigation_layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationLayoutMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_nav_educate;
      ImageView btnNavEducate = rootView.findViewById(id);
      if (btnNavEducate == null) {
        break missingId;
      }

      id = R.id.btn_nav_feed_au;
      ImageView btnNavFeedAu = rootView.findViewById(id);
      if (btnNavFeedAu == null) {
        break missingId;
      }

      // The field btnNavQuataVia is filled from the btn_nav_hub_hello id, so the lookup follows
      // the id and not the field name.
      id = R.id.btn_nav_hub_hello;
      ImageView btnNavQuataVia = rootView.findViewById(id);
      if (btnNavQuataVia == null) {
        break missingId;
      }

      id = R.id.educate_divider;
      View educateDivider = rootView.findViewById(id);
      if (educateDivider == null) {
        break missingId;
      }

      id = R.id.feed_au_divider;
      View feedAuDivider = rootView.findViewById(id);
      if (feedAuDivider == null) {
        break missingId;
      }

      id = R.id.hh_divider;
      View hhDivider = rootView.findViewById(id);
      if (hhDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here, after all lookups have passed.
      return new NavigationLayoutMainBinding((ConstraintLayout) rootView, btnNavEducate,
          btnNavFeedAu, btnNavQuataVia, educateDivider, feedAuDivider, hhDivider);
    }
    // id still holds the failed lookup, which gives the name of the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
