/*
 * Binds a list item whose ConstraintLayout root contains a ViewProfileItemStatus and a comment
 * TextView. inflate produces the tree and passes it to bind. bind resolves status_view and then
 * txt_comment by id, and throws on the first one missing, so a binding it returns never holds null
 * fields.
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

public final class ListItemStatusWithHeavyCommentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewProfileItemStatus statusView;

  @NonNull
  public final TextView txtComment;

  private ListItemStatusWithHeavyCommentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProfileItemStatus statusView, @NonNull TextView txtComment) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.txtComment = txtComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatusWithHeavyCommentDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatusWithHeavyCommentDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. The view is attached by hand below, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.list_item_status_with_heavy_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatusWithHeavyCommentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before findViewById is what lets the code after the block know which view was
      // missing.
      id = R.id.status_view;
      ViewProfileItemStatus statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only if status_view was found; if txt_comment is then absent, the break leaves id
      // equal to R.id.txt_comment.
      id = R.id.txt_comment;
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ListItemStatusWithHeavyCommentDetailsBinding((ConstraintLayout) rootView,
          statusView, txtComment);
    }
    // Runs only after a break. The numeric id is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
