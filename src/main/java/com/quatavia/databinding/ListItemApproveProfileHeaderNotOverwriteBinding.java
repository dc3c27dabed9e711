/*
 * Binds the list_item_approve_profile_header_not_overwrite layout, a ConstraintLayout root with
 * one required TextView, label_info. The inflate overloads create the tree and call bind. bind
 * returns a binding holding the root and label_info, or throws a NullPointerException if
 * label_info is missing.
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

public final class ListItemApproveProfileHeaderNotOverwriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelInfo;

  private ListItemApproveProfileHeaderNotOverwriteBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemApproveProfileHeaderNotOverwriteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemApproveProfileHeaderNotOverwriteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated item as the return value; addView attaches it when requested, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_approve_profile_header_not_overwrite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemApproveProfileHeaderNotOverwriteBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The single lookup means a failure here always reports label_info.
      id = R.id.label_info;
      TextView labelInfo = rootView.findViewById(id);
      if (labelInfo == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException at this cast,
      // even when label_info was found.
      return new ListItemApproveProfileHeaderNotOverwriteBinding((ConstraintLayout) rootView,
          labelInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
