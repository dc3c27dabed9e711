/*
 * Binds the list_item_feedback_comment_editable layout, whose root is the app's SwipeRevealLayout
 * holding edit and delete ImageButtons. inflate builds the tree and passes it to bind. bind finds
 * both buttons by id and fails on the first missing one. It then reuses the root as
 * swipeRevealLayout, so that field and getRoot return the same object.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.SwipeRevealLayout;

public final class ListItemFeedbackCommentEditableBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  /**
   * This is the root itself, cast in bind, and not a separate child view.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  private ListItemFeedbackCommentEditableBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnEdit,
      @NonNull SwipeRevealLayout swipeRevealLayout) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.swipeRevealLayout = swipeRevealLayout;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedbackCommentEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedbackCommentEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a real parent gives the swipe row the parent's layout params.
    // addView then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_feedback_comment_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedbackCommentEditableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // btn_delete is checked before btn_edit. A layout missing both reports btn_delete.
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      // The root must be a SwipeRevealLayout. Any other root type throws ClassCastException here,
      // after both buttons have been found.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      return new ListItemFeedbackCommentEditableBinding((SwipeRevealLayout) rootView, btnDelete,
          btnEdit, swipeRevealLayout);
    }
    // The int id is mapped to a name such as package:id/btn_edit for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
