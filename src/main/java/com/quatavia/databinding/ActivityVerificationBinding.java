/*
 * Wraps the inflated verification layout so callers reach its back-to-login text, content frame,
 * loading panel and toolbar through typed final fields instead of repeated id lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves every child by id in a
 * fixed order and either returns a fully populated instance or throws. The fields never change
 * after construction.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

public final class ActivityVerificationBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the passed view to ConstraintLayout only after every lookup
   * succeeds, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backToLogin;

  @NonNull
  public final FrameLayout containerDefaultHolder;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanel;

  @NonNull
  public final Toolbar toolbarDefaultHolder;

  private ActivityVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backToLogin, @NonNull FrameLayout containerDefaultHolder,
      @NonNull ViewLoadingPanel holderLoadingPanel, @NonNull Toolbar toolbarDefaultHolder) {
    this.rootView = rootView;
    this.backToLogin = backToLogin;
    this.containerDefaultHolder = containerDefaultHolder;
    this.holderLoadingPanel = holderLoadingPanel;
    this.toolbarDefaultHolder = toolbarDefaultHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root rather than
    // the parent, which bind needs. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_to_login;
      TextView backToLogin = rootView.findViewById(id);
      if (backToLogin == null) {
        break missingId;
      }

      id = R.id.container_default_holder;
      FrameLayout containerDefaultHolder = rootView.findViewById(id);
      if (containerDefaultHolder == null) {
        break missingId;
      }

      id = R.id.holder_loading_panel;
      ViewLoadingPanel holderLoadingPanel = rootView.findViewById(id);
      if (holderLoadingPanel == null) {
        break missingId;
      }

      id = R.id.toolbar_default_holder;
      Toolbar toolbarDefaultHolder = rootView.findViewById(id);
      if (toolbarDefaultHolder == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ActivityVerificationBinding((ConstraintLayout) rootView, backToLogin,
          containerDefaultHolder, holderLoadingPanel, toolbarDefaultHolder);
    }
    // id still holds the failing lookup, so the message carries its full resource name, for
    // example one ending in id/toolbar_default_holder when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
