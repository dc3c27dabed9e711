/*
 * Holds typed references to the title text and the ViewFullAddress child of the
 * list_item_mandatory_address layout. inflate always passes the new tree to bind, and bind can
 * also be called on an existing tree. Lookups run in order, title then address, and the first one
 * that returns null ends binding with a NullPointerException carrying that id's resource name.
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
import com.quatavia.views.ViewFullAddress;

public final class ListItemMandatoryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewFullAddress viewFullAddress;

  private ListItemMandatoryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtTitle, @NonNull ViewFullAddress viewFullAddress) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.viewFullAddress = viewFullAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMandatoryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMandatoryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_mandatory_address, parent, false);
    // Attaching is done here rather than by the inflater, so the root is added to parent as its
    // last child; a true flag with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMandatoryAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because of this order, a layout missing both views reports txt_title, not
      // view_full_address.
      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_full_address;
      ViewFullAddress viewFullAddress = rootView.findViewById(id);
      if (viewFullAddress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ListItemMandatoryAddressBinding((ConstraintLayout) rootView, txtTitle,
          viewFullAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
