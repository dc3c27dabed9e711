/*
 * Holds the views of the list_item_approve_profile_info layout: a ViewProfileItemStatus, the
 * TextView txt_value and the ConstraintLayout root. inflate creates the tree and delegates to
 * bind, so both routes apply the same lookups. bind can also wrap a view the caller already
 * inflated, as long as that view contains both ids.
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
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemApproveProfileInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewProfileItemStatus statusView;

  @NonNull
  public final TextView txtValue;

  private ListItemApproveProfileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProfileItemStatus statusView, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemApproveProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemApproveProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_approve_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemApproveProfileInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names the first
    // absent view. For example, with status_view present and txt_value absent, the exception
    // reports txt_value.
    missingId: {
      id = R.id.status_view;
      ViewProfileItemStatus statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.txt_value;
      // findViewById is generic, so a view with this id that is not a TextView fails here with
      // ClassCastException instead of returning null.
      TextView txtValue = rootView.findViewById(id);
      if (txtValue == null) {
        break missingId;
      }

      return new ListItemApproveProfileInfoBinding((ConstraintLayout) rootView, statusView,
          txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
