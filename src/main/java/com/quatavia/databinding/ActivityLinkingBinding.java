/*
 * Wraps the activity_linking layout: a ConstraintLayout root holding a bottom line, a FrameLayout
 * container and a ViewLoadingPanel. Callers either inflate it, optionally attaching it to a
 * parent, or bind an existing root. bind checks the three ids in field order. It either returns a
 * binding whose fields are all non-null or throws, naming the first id not found.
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

import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

public final class ActivityLinkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a widget of any type with this id is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout containerDefaultHolder;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanel;

  private ActivityLinkingBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull FrameLayout containerDefaultHolder, @NonNull ViewLoadingPanel holderLoadingPanel) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.containerDefaultHolder = containerDefaultHolder;
    this.holderLoadingPanel = holderLoadingPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately with addView,
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_linking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in order, so if both bottom_line and container_default_holder were absent, only
    // bottom_line is reported.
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

      id = R.id.holder_loading_panel;
      ViewLoadingPanel holderLoadingPanel = rootView.findViewById(id);
      if (holderLoadingPanel == null) {
        break missingId;
      }

      return new ActivityLinkingBinding((ConstraintLayout) rootView, bottomLine,
          containerDefaultHolder, holderLoadingPanel);
    }
    // id still holds the failed lookup, so the message names exactly the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
