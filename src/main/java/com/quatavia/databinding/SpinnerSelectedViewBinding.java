/*
 * Binds the spinner_selected_view layout: a ConstraintLayout root holding a bottom_divider view
 * and a TextView with the framework id android.R.id.text1. inflate inflates the layout, optionally
 * adds it to a parent, and then calls bind. bind returns a holder with both views, or throws
 * naming the first id it could not find.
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

public final class SpinnerSelectedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * Found through the platform's android.R.id.text1, not an app id, so the layout must give this
   * TextView that framework id.
   */
  @NonNull
  public final TextView text1;

  private SpinnerSelectedViewBinding(@NonNull ConstraintLayout rootView,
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
  public static SpinnerSelectedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any layout parameters the root needs must come from the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSelectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView below and never by the inflater; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.spinner_selected_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSelectedViewBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Framework id; if it is missing, getResourceName resolves it in the android package, so the
      // message names android:id/text1.
      id = android.R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a ConstraintLayout for this cast.
      return new SpinnerSelectedViewBinding((ConstraintLayout) rootView, bottomDivider, text1);
    }
    // id is R.id.bottom_divider or android.R.id.text1, whichever returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
