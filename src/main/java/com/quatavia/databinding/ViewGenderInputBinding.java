/*
 * Binds a gender label and a gender spinner inside a layout that is merged into a caller's
 * container. inflate adds the layout's views to parent and bind finds both ids in parent's
 * subtree, keeping parent as the root. A missing view makes bind throw with its resource name.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.spinners.SpinnerGender;

import java.util.Objects;

public final class ViewGenderInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labelGender;

  @NonNull
  public final SpinnerGender spinner;

  private ViewGenderInputBinding(@NonNull View rootView, @NonNull TextView labelGender,
      @NonNull SpinnerGender spinner) {
    this.rootView = rootView;
    this.labelGender = labelGender;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenderInputBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflate result is ignored; the children are now under parent, which is what bind
    // searches.
    inflater.inflate(R.layout.view_gender_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGenderInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The label is checked before the spinner, so when both are absent the message names
      // label_gender.
      id = R.id.label_gender;
      TextView labelGender = (TextView) rootView.findViewById(id);
      if (labelGender == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The view under the spinner id must be a SpinnerGender or a subclass; another class fails
      // with ClassCastException.
      SpinnerGender spinner = (SpinnerGender) rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      return new ViewGenderInputBinding(rootView, labelGender, spinner);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/label_gender or
    // id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
