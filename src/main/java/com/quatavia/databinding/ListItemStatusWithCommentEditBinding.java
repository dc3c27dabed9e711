/*
 * Binds a list item whose ConstraintLayout root contains an EditTextWithRequiredState for a
 * comment and a ViewProfileItemStatus. inflate produces the tree and passes it to bind. bind
 * resolves edit_comment and then status_view by id and throws on the first one that is absent, so
 * a returned binding never holds null fields.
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
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemStatusWithCommentEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithRequiredState editComment;

  @NonNull
  public final ViewProfileItemStatus statusView;

  private ListItemStatusWithCommentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithRequiredState editComment,
      @NonNull ViewProfileItemStatus statusView) {
    this.rootView = rootView;
    this.editComment = editComment;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatusWithCommentEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatusWithCommentEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the ConstraintLayout that bind searches, and
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.list_item_status_with_comment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatusWithCommentEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that the message after a break names the right view.
      id = R.id.edit_comment;
      EditTextWithRequiredState editComment = rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.status_view;
      ViewProfileItemStatus statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // Both lookups succeeded. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ListItemStatusWithCommentEditBinding((ConstraintLayout) rootView, editComment,
          statusView);
    }
    // If edit_comment is present but status_view is not, id still holds R.id.status_view here, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
