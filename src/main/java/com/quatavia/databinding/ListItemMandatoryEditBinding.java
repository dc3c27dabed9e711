/*
 * Exposes the EditTextWithRequiredState field and the title text of the list_item_mandatory_edit
 * layout. Both inflate overloads end in bind, which finds edit_data and then txt_title under the
 * given root. If either is absent, the labeled block is left with id still set to it, and that
 * id's resource name goes into a NullPointerException. On success the root is cast to
 * ConstraintLayout and all three views are stored.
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
import com.quatavia.views.EditTextWithRequiredState;

public final class ListItemMandatoryEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithRequiredState editData;

  @NonNull
  public final TextView txtTitle;

  private ListItemMandatoryEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithRequiredState editData, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.editData = editData;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMandatoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMandatoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; the view joins parent only if
    // attachToParent is true below, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_mandatory_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMandatoryEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children were missing, edit_data is the id reported, because it is checked first.
      id = R.id.edit_data;
      EditTextWithRequiredState editData = rootView.findViewById(id);
      if (editData == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ListItemMandatoryEditBinding((ConstraintLayout) rootView, editData, txtTitle);
    }
    // Reached only through a break, so id here is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
