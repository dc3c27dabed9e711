/*
 * Gives typed access to the two text views of the mandatory-fields header item: a section label
 * and an event description. An inflate overload inflates the item and passes it to bind. bind
 * returns an instance only if both ids are found and otherwise throws, naming the missing one.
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

public final class ListItemBmMandatoryFieldsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelSection;

  @NonNull
  public final TextView txtEventDescription;

  private ListItemBmMandatoryFieldsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelSection, @NonNull TextView txtEventDescription) {
    this.rootView = rootView;
    this.labelSection = labelSection;
    this.txtEventDescription = txtEventDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmMandatoryFieldsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmMandatoryFieldsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_bm_mandatory_fields_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmMandatoryFieldsHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.label_section;
      TextView labelSection = rootView.findViewById(id);
      if (labelSection == null) {
        break missingId;
      }

      id = R.id.txt_event_description;
      TextView txtEventDescription = rootView.findViewById(id);
      if (txtEventDescription == null) {
        break missingId;
      }

      return new ListItemBmMandatoryFieldsHeaderBinding((ConstraintLayout) rootView, labelSection,
          txtEventDescription);
    }
    // Converts the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
