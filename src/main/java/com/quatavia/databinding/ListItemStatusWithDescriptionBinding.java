/*
 * Binds a list item whose ConstraintLayout root contains a description TextView and a
 * ViewProfileItemStatus. inflate creates the view tree and calls bind. bind finds both children by
 * id, in order, and throws a NullPointerException naming the first one missing, so a returned
 * binding always has all three views.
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

public final class ListItemStatusWithDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final ViewProfileItemStatus viewStatus;

  private ListItemStatusWithDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtDescription, @NonNull ViewProfileItemStatus viewStatus) {
    this.rootView = rootView;
    this.txtDescription = txtDescription;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatusWithDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatusWithDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater hands back the item root rather than the parent, and that root is
    // what bind searches.
    View root = inflater.inflate(R.layout.list_item_status_with_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatusWithDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups search the root and its descendants; txt_description is checked first, so if both
      // views were absent only txt_description would be reported.
      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.view_status;
      ViewProfileItemStatus viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException even though both children were found.
      return new ListItemStatusWithDescriptionBinding((ConstraintLayout) rootView, txtDescription,
          viewStatus);
    }
    // id holds the id of the lookup that returned null, and getResourceName turns it into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
