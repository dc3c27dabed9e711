/*
 * Binds a small parent access details list item holding three TextViews under a ConstraintLayout.
 * inflate creates the tree and bind fetches the three children by id, throwing with the missing
 * id's name if any is absent.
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

public final class ListItemMyWelfareParentAccessDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtAccessValue;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtParentTitle;

  /**
   * Called only from bind once all three TextViews have been found.
   */
  private ListItemMyWelfareParentAccessDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtAccessValue, @NonNull TextView txtNotes,
      @NonNull TextView txtParentTitle) {
    this.rootView = rootView;
    this.txtAccessValue = txtAccessValue;
    this.txtNotes = txtNotes;
    this.txtParentTitle = txtParentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Root is inflated with no parent and is not attached anywhere.
   */
  @NonNull
  public static ListItemMyWelfareParentAccessDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyWelfareParentAccessDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind gets the item root; the parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.list_item_my_welfare_parent_access_details, parent, false
        );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyWelfareParentAccessDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order txt_access_value, txt_notes, txt_parent_title; the first one
    // missing ends the search, leaving its id in id.
    missingId: {
      id = R.id.txt_access_value;
      TextView txtAccessValue = rootView.findViewById(id);
      if (txtAccessValue == null) {
        break missingId;
      }

      id = R.id.txt_notes;
      TextView txtNotes = rootView.findViewById(id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txt_parent_title;
      TextView txtParentTitle = rootView.findViewById(id);
      if (txtParentTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, as this cast is unchecked.
      return new ListItemMyWelfareParentAccessDetailsBinding((ConstraintLayout) rootView,
          txtAccessValue, txtNotes, txtParentTitle);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
