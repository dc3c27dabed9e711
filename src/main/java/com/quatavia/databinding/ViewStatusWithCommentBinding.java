package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewProfileItemStatus;

import java.util.Objects;

/**
 * Binds view_status_with_comment, merged into the given parent: a read-only status row, the
 * comment under it and a bottom divider.
 */
public final class ViewStatusWithCommentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewProfileItemStatus statusView;

  @NonNull
  public final TextView txtComment;

  private ViewStatusWithCommentBinding(@NonNull View rootView, @NonNull View dividerView,
      @NonNull ViewProfileItemStatus statusView, @NonNull TextView txtComment) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.statusView = statusView;
    this.txtComment = txtComment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusWithCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Adds the views to parent; bind then searches parent, which becomes the root.
    inflater.inflate(R.layout.view_status_with_comment, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStatusWithCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.status_view;
      ViewProfileItemStatus statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      return new ViewStatusWithCommentBinding(rootView, dividerView, statusView, txtComment);
    }
    // Reached only through break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
