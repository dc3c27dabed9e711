/*
 * Binds the service_list_item layout: a ConstraintLayout root with a CheckBox imgCheckBox and a
 * TextView label_services_item_text. Both inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and then call bind. bind checks the two ids in order and
 * returns a holder, or throws naming the first absent id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ServiceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckBox, so callers can read or set its checked state directly without casting.
   */
  @NonNull
  public final CheckBox imgCheckBox;

  @NonNull
  public final TextView labelServicesItemText;

  private ServiceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox imgCheckBox, @NonNull TextView labelServicesItemText) {
    this.rootView = rootView;
    this.imgCheckBox = imgCheckBox;
    this.labelServicesItemText = labelServicesItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation; parent only supplies layout parameters. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.service_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceListItemBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imgCheckBox;
      CheckBox imgCheckBox = rootView.findViewById(id);
      if (imgCheckBox == null) {
        break missingId;
      }

      // The id label_services_item_text becomes the camel-case field labelServicesItemText.
      id = R.id.label_services_item_text;
      TextView labelServicesItemText = rootView.findViewById(id);
      if (labelServicesItemText == null) {
        break missingId;
      }

      // Both children were found; the cast requires the layout root to be a ConstraintLayout.
      return new ServiceListItemBinding((ConstraintLayout) rootView, imgCheckBox,
          labelServicesItemText);
    }
    // getResourceName gives the package:type/name form of whichever id failed, so the message
    // names the view rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
