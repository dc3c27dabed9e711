/*
 * Binds the heading of the terms-and-conditions list, a ConstraintLayout holding a terms label and
 * an event description text view. inflate creates the layout and calls bind. bind checks the two
 * children in order and throws a NullPointerException naming the first one that is absent.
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

public final class ListItemBmConfirmTacTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTac;

  @NonNull
  public final TextView txtEventDescription;

  private ListItemBmConfirmTacTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelTac, @NonNull TextView txtEventDescription) {
    this.rootView = rootView;
    this.labelTac = labelTac;
    this.txtEventDescription = txtEventDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmConfirmTacTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmConfirmTacTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to inflate is always false, so the root handed to bind is this layout and not
    // the parent.
    View root = inflater.inflate(R.layout.list_item_bm_confirm_tac_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmConfirmTacTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.label_tac;
      TextView labelTac = rootView.findViewById(id);
      if (labelTac == null) {
        break missingId;
      }

      id = R.id.txt_event_description;
      TextView txtEventDescription = rootView.findViewById(id);
      if (txtEventDescription == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A missing label is reported before a
      // wrong root type is detected.
      return new ListItemBmConfirmTacTitleBinding((ConstraintLayout) rootView, labelTac,
          txtEventDescription);
    }
    // id holds label_tac if the first lookup failed, and txt_event_description otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
