/*
 * Wraps the list_item_approve_profile_header_will_overwrite layout. Both inflate overloads build
 * the view tree and pass it to bind, which finds the one required child, label_info, and keeps it
 * with the ConstraintLayout root in final fields. Callers read labelInfo directly and use
 * getRoot() as the item view.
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

public final class ListItemApproveProfileHeaderWillOverwriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelInfo;

  private ListItemApproveProfileHeaderWillOverwriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelInfo) {
    this.rootView = rootView;
    this.labelInfo = labelInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemApproveProfileHeaderWillOverwriteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemApproveProfileHeaderWillOverwriteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false
    // leaves attaching to the addView below. With a null parent, the root gets no layout params
    // from a container.
    View root = inflater.inflate(R.layout.list_item_approve_profile_header_will_overwrite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemApproveProfileHeaderWillOverwriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.label_info;
      TextView labelInfo = rootView.findViewById(id);
      if (labelInfo == null) {
        break missingId;
      }

      return new ListItemApproveProfileHeaderWillOverwriteBinding((ConstraintLayout) rootView,
          labelInfo);
    }
    // id still holds R.id.label_info here, so the message names the view that was not found, in
    // package:id/label_info form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
