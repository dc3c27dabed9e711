/*
 * Wraps the list_item_approve_service_info_header layout, whose single required child is the
 * TextView txt_approve_label. Both inflate overloads end in bind, which finds that view or throws,
 * then stores it with the ConstraintLayout root. The binding holds no other state and never
 * changes after construction.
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

public final class ListItemApproveServiceInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtApproveLabel;

  private ListItemApproveServiceInfoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtApproveLabel) {
    this.rootView = rootView;
    this.txtApproveLabel = txtApproveLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemApproveServiceInfoHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params taken from a
    // container, so the caller must supply them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemApproveServiceInfoHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_approve_service_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemApproveServiceInfoHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.txt_approve_label;
      TextView txtApproveLabel = rootView.findViewById(id);
      if (txtApproveLabel == null) {
        break missingId;
      }

      return new ListItemApproveServiceInfoHeaderBinding((ConstraintLayout) rootView,
          txtApproveLabel);
    }
    // Reached only through break. getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
