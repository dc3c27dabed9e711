/*
 * Binds the medical item details list item that shows a text comment, exposing a
 * ViewProfileItemStatus switch, the comment text and the background. bind finds the switch and the
 * text by id, then reuses the ConstraintLayout root itself as viewBackground, so that field and
 * getRoot return the same object. All inflate paths end in bind, and a missing child throws before
 * construction.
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

public final class ListItemMedicalItemDetailsJustTextCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewProfileItemStatus itemSwitch;

  @NonNull
  public final TextView txtTextComment;

  @NonNull
  public final ConstraintLayout viewBackground;

  private ListItemMedicalItemDetailsJustTextCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProfileItemStatus itemSwitch, @NonNull TextView txtTextComment,
      @NonNull ConstraintLayout viewBackground) {
    this.rootView = rootView;
    this.itemSwitch = itemSwitch;
    this.txtTextComment = txtTextComment;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicalItemDetailsJustTextCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicalItemDetailsJustTextCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment follows below so the item root, not the
    // parent, is bound.
    View root = inflater.inflate(R.layout.list_item_medical_item_details_just_text_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMedicalItemDetailsJustTextCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The switch is checked first, so if both children are missing the message names
      // item_switch.
      id = R.id.item_switch;
      ViewProfileItemStatus itemSwitch = rootView.findViewById(id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.txt_text_comment;
      TextView txtTextComment = rootView.findViewById(id);
      if (txtTextComment == null) {
        break missingId;
      }

      // No lookup for the background: the root view is it, so this step cannot fail by absence.
      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      return new ListItemMedicalItemDetailsJustTextCommentBinding((ConstraintLayout) rootView,
          itemSwitch, txtTextComment, viewBackground);
    }
    // Example: switch present but comment text absent leaves id at R.id.txt_text_comment, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
