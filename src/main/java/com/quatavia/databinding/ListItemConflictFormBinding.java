/*
 * Inflates or wraps the list_item_conflict_form layout, exposing a Spinner and a TextView under a
 * ConstraintLayout root. inflate builds the tree and defers to bind. bind looks up
 * spinner_conflict_records and then txt_title, and throws an exception naming the first one that
 * is missing, so a binding it returns has both views set.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemConflictFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain platform Spinner; the binding only holds the reference, and setting an adapter or
   * reading the selection is left to the caller.
   */
  @NonNull
  public final Spinner spinnerConflictRecords;

  @NonNull
  public final TextView txtTitle;

  private ListItemConflictFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner spinnerConflictRecords, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.spinnerConflictRecords = spinnerConflictRecords;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConflictFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConflictFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.list_item_conflict_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConflictFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The spinner is checked first, so when both views are absent the message names
    // spinner_conflict_records.
    missingId: {
      id = R.id.spinner_conflict_records;
      Spinner spinnerConflictRecords = (Spinner) rootView.findViewById(id);
      if (spinnerConflictRecords == null) {
        break missingId;
      }

      // findViewById searches only inside rootView, so other item layouts can use the same
      // txt_title id without conflicting here.
      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups succeed; a root of another class
      // throws ClassCastException.
      return new ListItemConflictFormBinding((ConstraintLayout) rootView, spinnerConflictRecords,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
