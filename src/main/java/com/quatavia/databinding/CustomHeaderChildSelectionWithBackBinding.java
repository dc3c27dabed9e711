/*
 * Binds a header that pairs a back button and title with a child selection indicator, all beneath
 * a ConstraintLayout root. inflate always inflates detached and optionally attaches manually
 * before delegating to bind. bind resolves the three ids in order, stopping at the first that is
 * absent with a NullPointerException naming it. Success yields an immutable holder whose fields
 * are all non-null.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewChildSelectionIndicator;

public final class CustomHeaderChildSelectionWithBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * A custom view type. findViewById's result is cast to it on assignment, so a different view
   * class under this id throws ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final ViewChildSelectionIndicator viewChildSelectionIndicator;

  private CustomHeaderChildSelectionWithBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView txtToolbarTitle,
      @NonNull ViewChildSelectionIndicator viewChildSelectionIndicator) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.txtToolbarTitle = txtToolbarTitle;
    this.viewChildSelectionIndicator = viewChildSelectionIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHeaderChildSelectionWithBackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHeaderChildSelectionWithBackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the returned view as the layout root that bind expects. parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.custom_header_child_selection_with_back, parent, false);
    // With attachToParent true a null parent makes addView throw. Callers must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHeaderChildSelectionWithBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_title;
      TextView txtToolbarTitle = rootView.findViewById(id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // Last of the three checks. It is reached only if btn_back and txt_toolbar_title were both
      // found.
      id = R.id.view_child_selection_indicator;
      ViewChildSelectionIndicator viewChildSelectionIndicator = rootView.findViewById(id);
      if (viewChildSelectionIndicator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after every child exists. A different root type
      // fails only at this point.
      return new CustomHeaderChildSelectionWithBackBinding((ConstraintLayout) rootView, btnBack,
          txtToolbarTitle, viewChildSelectionIndicator);
    }
    // Example: if only the indicator is absent, id equals view_child_selection_indicator and the
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
