/*
 * Binds the schedule-details layout, which exposes only an included back-with-action header.
 * inflate builds the tree from R.layout.fragment_bm_schedule_details and calls bind, which wraps
 * the toolbar subtree or throws if it is absent.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentBmScheduleDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only view this binding exposes; other content of the layout stays reachable only through
   * getRoot.
   */
  @NonNull
  public final CustomHeaderBackWithActionBinding toolbar;

  private FragmentBmScheduleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeaderBackWithActionBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bm_schedule_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmScheduleDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind may throw for a view missing inside the toolbar subtree, even though the
      // toolbar itself was found.
      CustomHeaderBackWithActionBinding binding_toolbar = CustomHeaderBackWithActionBinding.bind(toolbar);

      return new FragmentBmScheduleDetailsBinding((ConstraintLayout) rootView, binding_toolbar);
    }
    // Only one lookup exists, so any message from this path names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
