/*
 * Binds list_item_linking_crn, a ConstraintLayout holding a ViewCrnInput and a label TextView.
 * inflate creates the layout and passes its root to bind. bind resolves crn_input and then
 * txt_label by ID, returning a binding that holds both or throwing for the first one that is
 * missing.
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
import com.quatavia.views.ViewCrnInput;

@SuppressWarnings("ALL")
public final class ListItemLinkingCrnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCrnInput crnInput;

  @NonNull
  public final TextView txtLabel;

  private ListItemLinkingCrnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCrnInput crnInput, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.crnInput = crnInput;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLinkingCrnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLinkingCrnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at inflation. The explicit addView attaches the root on
    // request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_linking_crn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLinkingCrnBinding bind(@NonNull View rootView) {
    // The labeled block gives both lookups a single failure path, with id left holding the ID that
    // came back null.
    int id;
    missingId: {
      id = R.id.crn_input;
      ViewCrnInput crnInput = rootView.findViewById(id);
      if (crnInput == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      // This line is reached only when both children exist. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ListItemLinkingCrnBinding((ConstraintLayout) rootView, crnInput, txtLabel);
    }
    // getResourceName resolves the missing ID to its package:type/entry name, so the message
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
