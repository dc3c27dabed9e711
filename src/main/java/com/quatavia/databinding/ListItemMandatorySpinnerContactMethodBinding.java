/*
 * Gives typed access to the title text and the SpinnerPreferredContactMethod of the
 * list_item_mandatory_spinner_contact_method layout. Callers create it through inflate, which
 * hands the inflated tree to bind, or call bind on an existing tree. bind resolves txt_title and
 * then view_spinner; the first lookup to return null ends binding with a NullPointerException
 * naming that id. Only when both are found is the root cast to ConstraintLayout and the holder
 * built.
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
import com.quatavia.views.spinners.SpinnerPreferredContactMethod;

public final class ListItemMandatorySpinnerContactMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final SpinnerPreferredContactMethod viewSpinner;

  /**
   * Private, so every instance is built by bind after both lookups have returned non-null views.
   */
  private ListItemMandatorySpinnerContactMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtTitle, @NonNull SpinnerPreferredContactMethod viewSpinner) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.viewSpinner = viewSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMandatorySpinnerContactMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMandatorySpinnerContactMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, shapes the root's layout params; the actual attaching happens below and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.list_item_mandatory_spinner_contact_method, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMandatorySpinnerContactMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // txt_title is checked first, so a layout lacking both views reports txt_title.
      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_spinner;
      SpinnerPreferredContactMethod viewSpinner = rootView.findViewById(id);
      if (viewSpinner == null) {
        break missingId;
      }

      return new ListItemMandatorySpinnerContactMethodBinding((ConstraintLayout) rootView, txtTitle,
          viewSpinner);
    }
    // Reached only through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
