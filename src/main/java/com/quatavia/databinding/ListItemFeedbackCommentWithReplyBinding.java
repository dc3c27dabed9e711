/*
 * Binds the list_item_feedback_comment_with_reply layout: a SwipeRevealLayout root with a single
 * reply ImageButton. inflate builds the tree and hands it to bind. bind checks for btn_reply, then
 * reuses the root as swipeRevealLayout and returns the holder.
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

public final class ListItemFeedbackCommentWithReplyBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageButton btnReply;

  /**
   * This is the same object as rootView. bind casts the root rather than looking it up by id.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  private ListItemFeedbackCommentWithReplyBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageButton btnReply, @NonNull SwipeRevealLayout swipeRevealLayout) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.swipeRevealLayout = swipeRevealLayout;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedbackCommentWithReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedbackCommentWithReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The explicit addView attaches the
    // row and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_feedback_comment_with_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedbackCommentWithReplyBinding bind(@NonNull View rootView) {
    // This is set before each lookup so that, after a break, it names the view that was not found.
    // Here btn_reply is the only required child.
    int id;
    missingId: {
      id = R.id.btn_reply;
      ImageButton btnReply = rootView.findViewById(id);
      if (btnReply == null) {
        break missingId;
      }

      // A root that is not a SwipeRevealLayout fails here with ClassCastException.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      return new ListItemFeedbackCommentWithReplyBinding((SwipeRevealLayout) rootView, btnReply,
          swipeRevealLayout);
    }
    // getResourceName turns the id into a name of the form package:id/btn_reply for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
