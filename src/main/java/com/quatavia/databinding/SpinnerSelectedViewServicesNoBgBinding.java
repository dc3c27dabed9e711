/*
 * Binds the spinner_selected_view_services_no_bg layout, giving typed, non-null access to its root
 * ConstraintLayout, its divider view and its text view. Both inflate overloads end in bind, which
 * looks the children up by ID and either builds the binding or throws, so a returned binding holds
 * every view.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class SpinnerSelectedViewServicesNoBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView text1;

  private SpinnerSelectedViewServicesNoBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView text1) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSelectedViewServicesNoBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSelectedViewServicesNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // to the next step, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_selected_view_services_no_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSelectedViewServicesNoBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View bottomDivider = rootView.findViewById(R.id.bottom_divider);
      if (bottomDivider == null) {
        id = R.id.bottom_divider;
        break missingId;
      }
      // This lookup uses the platform ID android.R.id.text1, not an app ID, so the layout must
      // declare that framework ID.
      TextView text1 = (TextView) rootView.findViewById(android.R.id.text1);
      if (text1 == null) {
        id = android.R.id.text1;
        break missingId;
      }
      return new SpinnerSelectedViewServicesNoBgBinding((ConstraintLayout) rootView, bottomDivider,
          text1);
    }
    // Only the first missing view is reported; for text1 the message ends with android:id/text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
