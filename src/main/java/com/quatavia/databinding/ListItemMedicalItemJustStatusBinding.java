/*
 * Binds list_item_medical_item_just_status, whose only looked-up child is the status view. inflate
 * creates the tree unattached and optionally adds it to the parent. bind checks item_switch, then
 * casts the root to ConstraintLayout and uses it for both rootView and viewBackground.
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
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMedicalItemJustStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewProfileItemStatus itemSwitch;

  @NonNull
  public final ConstraintLayout viewBackground;

  /**
   * bind passes the same root object for both rootView and viewBackground.
   */
  private ListItemMedicalItemJustStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProfileItemStatus itemSwitch, @NonNull ConstraintLayout viewBackground) {
    this.rootView = rootView;
    this.itemSwitch = itemSwitch;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicalItemJustStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicalItemJustStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the result the layout root; with attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_item_medical_item_just_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only missing view bind can report is item_switch. A root of another
   * class throws ClassCastException at the cast instead.
   */
  @NonNull
  public static ListItemMedicalItemJustStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.item_switch;
      ViewProfileItemStatus itemSwitch = rootView.findViewById(R.id.item_switch);
      if (itemSwitch == null) {
        break missingId;
      }

      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      return new ListItemMedicalItemJustStatusBinding((ConstraintLayout) rootView, itemSwitch,
          viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
