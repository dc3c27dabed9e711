/*
 * Binds the list_item_mandatory_attachment layout, exposing an attachment view and a title found
 * by id, plus the root itself as viewBackground. Both inflate overloads end in bind, which checks
 * the two id lookups in order and throws, naming the first absent id. Because viewBackground is
 * taken from the root rather than looked up, it always equals getRoot().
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
import com.quatavia.views.ViewFileAttachmentWithMenu;

public final class ListItemMandatoryAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFileAttachmentWithMenu attachmentView;

  @NonNull
  public final TextView txtTitle;

  /**
   * The same object as rootView, exposed under a second name, so changes made through one show
   * through the other.
   */
  @NonNull
  public final ConstraintLayout viewBackground;

  private ListItemMandatoryAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFileAttachmentWithMenu attachmentView, @NonNull TextView txtTitle,
      @NonNull ConstraintLayout viewBackground) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.txtTitle = txtTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMandatoryAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMandatoryAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_mandatory_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMandatoryAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // attachment_view is checked before txt_title, so with both absent the message names
      // attachment_view.
      id = R.id.attachment_view;
      ViewFileAttachmentWithMenu attachmentView = rootView.findViewById(id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // No lookup is needed; the root is cast directly, so it must be a ConstraintLayout or a
      // ClassCastException is thrown.
      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      return new ListItemMandatoryAttachmentBinding((ConstraintLayout) rootView, attachmentView,
          txtTitle, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
