/*
 * Wraps the activity_activities layout, whose root is itself the FrameLayout container, so both
 * fields point to the same view. bind does no id lookups; it checks for null and casts the root.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ActivityActivitiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerDefaultHolder;

  private ActivityActivitiesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerDefaultHolder) {
    this.rootView = rootView;
    this.containerDefaultHolder = containerDefaultHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivitiesBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout containerDefaultHolder = (FrameLayout) rootView;

    return new ActivityActivitiesBinding((FrameLayout) rootView, containerDefaultHolder);
  }
}
