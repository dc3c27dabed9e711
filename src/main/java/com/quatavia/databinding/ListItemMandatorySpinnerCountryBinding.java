/*
 * Holds direct references to the views of the country spinner list item: its root, a title text
 * and a country spinner. Both inflate methods funnel into bind, which resolves every child before
 * the private constructor runs, so a returned binding never holds a missing view.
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
import com.quatavia.views.spinners.SpinnerCountries;

public final class ListItemMandatorySpinnerCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final SpinnerCountries viewSpinner;

  private ListItemMandatorySpinnerCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtTitle, @NonNull SpinnerCountries viewSpinner) {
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
  public static ListItemMandatorySpinnerCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMandatorySpinnerCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while inflate still
    // returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_mandatory_spinner_country, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMandatorySpinnerCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_spinner;
      SpinnerCountries viewSpinner = rootView.findViewById(id);
      if (viewSpinner == null) {
        break missingId;
      }

      return new ListItemMandatorySpinnerCountryBinding((ConstraintLayout) rootView, txtTitle,
          viewSpinner);
    }
    // id keeps the last id tried, so with the title found but the spinner absent, the message
    // names view_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
