/*
 * Wraps the list_item_linking_edit_field layout, whose root is itself a
 * ViewDefaultEditFieldWithTitle, so the rootView and editView fields refer to the same view
 * object. inflate builds the tree and forwards it to bind, which makes no lookup by id and only
 * checks and casts the root.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewDefaultEditFieldWithTitle;

public final class ListItemLinkingEditFieldBinding implements ViewBinding {
  @NonNull
  private final ViewDefaultEditFieldWithTitle rootView;

  @NonNull
  public final ViewDefaultEditFieldWithTitle editView;

  private ListItemLinkingEditFieldBinding(@NonNull ViewDefaultEditFieldWithTitle rootView,
      @NonNull ViewDefaultEditFieldWithTitle editView) {
    this.rootView = rootView;
    this.editView = editView;
  }

  @Override
  @NonNull
  public ViewDefaultEditFieldWithTitle getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLinkingEditFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLinkingEditFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_linking_edit_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLinkingEditFieldBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java and no lookup runs here, so without this check
    // a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a ViewDefaultEditFieldWithTitle, for
    // example if bind is handed a child of the layout instead of its root.
    ViewDefaultEditFieldWithTitle editView = (ViewDefaultEditFieldWithTitle) rootView;

    return new ListItemLinkingEditFieldBinding((ViewDefaultEditFieldWithTitle) rootView, editView);
  }
}
