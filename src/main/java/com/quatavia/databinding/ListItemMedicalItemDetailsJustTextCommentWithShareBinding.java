/*
 * Binds the shareable variant of the text comment item: a ViewProfileItemStatus switch, the
 * comment text, the background and a ViewShareComment view. bind looks up the switch, the text and
 * the share view by id in that order, and reuses the ConstraintLayout root as viewBackground. A
 * binding is constructed only when every lookup succeeds, and all fields are fixed from then on.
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
import com.quatavia.views.ViewShareComment;

public final class ListItemMedicalItemDetailsJustTextCommentWithShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewProfileItemStatus itemSwitch;

  @NonNull
  public final TextView txtTextComment;

  @NonNull
  public final ConstraintLayout viewBackground;

  @NonNull
  public final ViewShareComment viewShareComment;

  /**
   * Private; bind supplies the root twice, once as rootView and once as viewBackground.
   */
  private ListItemMedicalItemDetailsJustTextCommentWithShareBinding(
      @NonNull ConstraintLayout rootView, @NonNull ViewProfileItemStatus itemSwitch,
      @NonNull TextView txtTextComment, @NonNull ConstraintLayout viewBackground,
      @NonNull ViewShareComment viewShareComment) {
    this.rootView = rootView;
    this.itemSwitch = itemSwitch;
    this.txtTextComment = txtTextComment;
    this.viewBackground = viewBackground;
    this.viewShareComment = viewShareComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicalItemDetailsJustTextCommentWithShareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicalItemDetailsJustTextCommentWithShareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_medical_item_details_just_text_comment_with_share, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMedicalItemDetailsJustTextCommentWithShareBinding bind(
      @NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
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

      // The background is the root itself, taken between lookups; it cannot be missing, so id is
      // not reassigned.
      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      id = R.id.view_share_comment;
      ViewShareComment viewShareComment = rootView.findViewById(id);
      if (viewShareComment == null) {
        break missingId;
      }

      return new ListItemMedicalItemDetailsJustTextCommentWithShareBinding(
          (ConstraintLayout) rootView, itemSwitch, txtTextComment, viewBackground,
          viewShareComment);
    }
    // Example: with switch and text found but no view_share_comment, id stays at
    // R.id.view_share_comment and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
