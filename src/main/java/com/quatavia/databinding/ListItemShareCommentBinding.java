/*
 * Wraps a layout whose root is a ViewShareComment and hands out that single view as both getRoot
 * and viewShareComment. inflate builds the view and may attach it, then bind wraps it.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewShareComment;

public final class ListItemShareCommentBinding implements ViewBinding {
  @NonNull
  private final ViewShareComment rootView;

  @NonNull
  public final ViewShareComment viewShareComment;

  private ListItemShareCommentBinding(@NonNull ViewShareComment rootView,
      @NonNull ViewShareComment viewShareComment) {
    this.rootView = rootView;
    this.viewShareComment = viewShareComment;
  }

  @Override
  @NonNull
  public ViewShareComment getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShareCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShareCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the comment view itself, which is what bind expects to
    // cast.
    View root = inflater.inflate(R.layout.list_item_share_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShareCommentBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with a message naming rootView, because the
    // cast below would let null pass through unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast is used instead of a lookup, since the root is the comment view; a root of another
    // type throws ClassCastException.
    ViewShareComment viewShareComment = (ViewShareComment) rootView;
    return new ListItemShareCommentBinding((ViewShareComment) rootView, viewShareComment);
  }
}
