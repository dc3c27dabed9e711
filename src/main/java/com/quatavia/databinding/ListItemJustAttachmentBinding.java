/*
 * Binds list_item_just_attachment, a ConstraintLayout whose one required child, view_attachment,
 * is a ViewFileAttachmentDetails. inflate builds the tree and passes the root to bind. bind finds
 * that child by ID and throws a NullPointerException naming the ID if it is absent.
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
import com.quatavia.views.ViewFileAttachmentDetails;

@SuppressWarnings("ALL")
public final class ListItemJustAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFileAttachmentDetails viewAttachment;

  private ListItemJustAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFileAttachmentDetails viewAttachment) {
    this.rootView = rootView;
    this.viewAttachment = viewAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemJustAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJustAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so bind always gets the layout root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_just_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemJustAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_attachment;
      ViewFileAttachmentDetails viewAttachment = rootView.findViewById(id);
      if (viewAttachment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and stored separately from the child. A root of a
      // different type throws ClassCastException.
      return new ListItemJustAttachmentBinding((ConstraintLayout) rootView, viewAttachment);
    }
    // This point is reached only when view_attachment was not found, so id still holds
    // R.id.view_attachment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
