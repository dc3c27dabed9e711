/*
 * Binds the list_item_feedback_comment row: a CircleImageView avatar, name, date and comment
 * TextViews, a Space and a Barrier inside a ConstraintLayout root. inflate builds the tree and
 * hands it to bind. bind looks up the six required ids in field order and returns a holder only
 * when every one is present, otherwise it throws naming the first missing id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemFeedbackCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so the layout must
   * declare that class under img_icon.
   */
  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final Space spaceSubComment;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  private ListItemFeedbackCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CircleImageView imgIcon, @NonNull Space spaceSubComment,
      @NonNull TextView txtComment, @NonNull TextView txtDate, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imgIcon = imgIcon;
    this.spaceSubComment = spaceSubComment;
    this.txtComment = txtComment;
    this.txtDate = txtDate;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedbackCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedbackCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the inflated row without attaching it. The following addView
    // attaches it and fails when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.list_item_feedback_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedbackCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order is barrier, img_icon, space_sub_comment, txt_comment, txt_date, txt_name.
    // With txt_comment and txt_name both missing, the exception names only txt_comment.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.img_icon;
      // findViewById casts to CircleImageView on assignment. A plain ImageView under img_icon
      // throws ClassCastException instead of breaking out of the block.
      CircleImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.space_sub_comment;
      Space spaceSubComment = rootView.findViewById(id);
      if (spaceSubComment == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups pass, so a missing child
      // is reported before a wrong root type.
      return new ListItemFeedbackCommentBinding((ConstraintLayout) rootView, barrier, imgIcon,
          spaceSubComment, txtComment, txtDate, txtName);
    }
    // getResourceName yields a name like package:id/txt_date, so the message is readable instead
    // of showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
