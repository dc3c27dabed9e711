/*
 * Binds list_item_just_attachment_edit, a layout made of a single ViewFileAttachmentWithMenu that
 * serves as both the root and the viewAttachment field. Both inflate overloads end in bind, which
 * validates and casts the root instead of searching for children.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewFileAttachmentWithMenu;

@SuppressWarnings("ALL")
public final class ListItemJustAttachmentEditBinding implements ViewBinding {
  @NonNull
  private final ViewFileAttachmentWithMenu rootView;

  @NonNull
  public final ViewFileAttachmentWithMenu viewAttachment;

  private ListItemJustAttachmentEditBinding(@NonNull ViewFileAttachmentWithMenu rootView,
      @NonNull ViewFileAttachmentWithMenu viewAttachment) {
    this.rootView = rootView;
    this.viewAttachment = viewAttachment;
  }

  @Override
  @NonNull
  public ViewFileAttachmentWithMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemJustAttachmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJustAttachmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params during inflation. Attaching happens only through the
    // explicit addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_just_attachment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemJustAttachmentEditBinding bind(@NonNull View rootView) {
    // A cast of null would pass silently, so this explicit check is what keeps the @NonNull fields
    // from holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ViewFileAttachmentWithMenu throws ClassCastException here.
    ViewFileAttachmentWithMenu viewAttachment = (ViewFileAttachmentWithMenu) rootView;

    return new ListItemJustAttachmentEditBinding((ViewFileAttachmentWithMenu) rootView, viewAttachment);
  }
}
