/*
 * Binds the list_item_mh_medicare_edit layout: a ConstraintLayout holding an
 * EditTextWithRequiredState for the number, two text views and a ViewFileAttachmentWithMenu.
 * inflate builds the tree and passes it to bind. bind resolves the four children by id in field
 * order and keeps them with the root, and a missing child stops bind with an exception that names
 * it.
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
import com.quatavia.views.ViewFileAttachmentWithMenu;

public final class ListItemMhMedicareEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithRequiredState editMedicareNumber;

  @NonNull
  public final TextView txtMedicareNumber;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewFileAttachmentWithMenu viewAttachment;

  private ListItemMhMedicareEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithRequiredState editMedicareNumber,
      @NonNull TextView txtMedicareNumber, @NonNull TextView txtTitle,
      @NonNull ViewFileAttachmentWithMenu viewAttachment) {
    this.rootView = rootView;
    this.editMedicareNumber = editMedicareNumber;
    this.txtMedicareNumber = txtMedicareNumber;
    this.txtTitle = txtTitle;
    this.viewAttachment = viewAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMhMedicareEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMhMedicareEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; attaching is done explicitly below, so
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_mh_medicare_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMhMedicareEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if view_attachment is missing, the first three lookups succeed, id is left at
    // view_attachment, and control jumps past the return to the throw.
    missingId: {
      id = R.id.edit_medicare_number;
      EditTextWithRequiredState editMedicareNumber = rootView.findViewById(id);
      if (editMedicareNumber == null) {
        break missingId;
      }

      id = R.id.txt_medicare_number;
      TextView txtMedicareNumber = rootView.findViewById(id);
      if (txtMedicareNumber == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_attachment;
      // The id view_attachment is shared with other layouts, but here it must resolve to a
      // ViewFileAttachmentWithMenu; the assignment casts the found view, so another type under
      // this id throws ClassCastException.
      ViewFileAttachmentWithMenu viewAttachment = rootView.findViewById(id);
      if (viewAttachment == null) {
        break missingId;
      }

      // The constructor arguments are positional, and two are TextViews, so swapping them would
      // compile and bind the wrong view to each field.
      return new ListItemMhMedicareEditBinding((ConstraintLayout) rootView, editMedicareNumber,
          txtMedicareNumber, txtTitle, viewAttachment);
    }
    // The message carries the resource name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
