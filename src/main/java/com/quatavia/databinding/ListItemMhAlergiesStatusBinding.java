/*
 * Exposes the four children of list_item_mh_alergies_status as typed fields: an attachment view
 * with a menu, a required-state description field, a status item and a share-comment view.
 * Inflation goes through bind, which resolves the children by id one at a time. The first id with
 * no matching view ends the lookup and is reported by name in a NullPointerException.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.ViewFileAttachmentWithMenu;
import com.quatavia.views.ViewProfileItemStatus;
import com.quatavia.views.ViewShareComment;

/**
 * Binds list_item_mh_alergies_status; all four children are app-specific views from
 * com.quatavia.views and must carry exactly these types.
 */
public final class ListItemMhAlergiesStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFileAttachmentWithMenu attachmentView;

  @NonNull
  public final EditTextWithRequiredState editDescription;

  @NonNull
  public final ViewProfileItemStatus itemSwitch;

  @NonNull
  public final ViewShareComment viewShareComment;

  private ListItemMhAlergiesStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFileAttachmentWithMenu attachmentView,
      @NonNull EditTextWithRequiredState editDescription,
      @NonNull ViewProfileItemStatus itemSwitch,
      @NonNull ViewShareComment viewShareComment) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.editDescription = editDescription;
    this.itemSwitch = itemSwitch;
    this.viewShareComment = viewShareComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMhAlergiesStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMhAlergiesStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call; when it is true, a null parent fails at that
    // call after inflation has already happened.
    View root = inflater.inflate(R.layout.list_item_mh_alergies_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMhAlergiesStatusBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before each findViewById, so it still equals the failed lookup
    // when the block is left early.
    missingId: {
      id = R.id.attachment_view;
      ViewFileAttachmentWithMenu attachmentView = rootView.findViewById(id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.edit_description;
      EditTextWithRequiredState editDescription = rootView.findViewById(id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.item_switch;
      ViewProfileItemStatus itemSwitch = rootView.findViewById(id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.view_share_comment;
      // findViewById's generic result is assigned straight to each declared type, so a view with
      // this id but another class fails with ClassCastException rather than the missing-view
      // exception.
      ViewShareComment viewShareComment = rootView.findViewById(id);
      if (viewShareComment == null) {
        break missingId;
      }

      return new ListItemMhAlergiesStatusBinding((ConstraintLayout) rootView, attachmentView,
          editDescription, itemSwitch, viewShareComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
