/*
 * Finds the divider, recycler and toolbar views inside the fragment_activities_nappy_change layout
 * and keeps them, with its ConstraintLayout root, in final fields. inflate builds the view tree
 * and passes it to bind. bind either finds every view or throws, so no instance it returns holds a
 * null view.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewToolbarWithArrow;

public final class FragmentActivitiesNappyChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ViewToolbarWithArrow toolbar;

  private FragmentActivitiesNappyChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView recycler,
      @NonNull ViewToolbarWithArrow toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesNappyChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesNappyChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false leaves
    // attaching to the step below. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_activities_nappy_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesNappyChangeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out leaves the first missing view's id there.
    // For example, with divider and recycler found but no toolbar, the exception names
    // R.id.toolbar.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ViewToolbarWithArrow toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentActivitiesNappyChangeBinding((ConstraintLayout) rootView, divider,
          recycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
