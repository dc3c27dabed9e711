package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewProfileItemStatus;

import java.util.Objects;

/**
 * Binds view_status_with_comment_edit, merged into the given parent: an editable status row and
 * the comment field under it.
 */
public final class ViewStatusWithCommentEditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final ViewProfileItemStatus statusView;

  private ViewStatusWithCommentEditBinding(@NonNull View rootView, @NonNull EditText editComment,
      @NonNull ViewProfileItemStatus statusView) {
    this.rootView = rootView;
    this.editComment = editComment;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusWithCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Adds the views to parent; bind then searches parent, which becomes the root.
    inflater.inflate(R.layout.view_status_with_comment_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStatusWithCommentEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.edit_comment;
      EditText editComment = rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.status_view;
      ViewProfileItemStatus statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      return new ViewStatusWithCommentEditBinding(rootView, editComment, statusView);
    }
    // Reached only through break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
