/*
 * Wraps a layout whose root is a ViewFileAttachmentDetails, exposed both as the root and as
 * viewAttachment. inflate builds list_item_educate_document and optionally attaches it, and bind
 * checks for null and casts; no child lookups are made.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewFileAttachmentDetails;

/**
 * A view binding class for the view com.quatavia.views.ViewFileAttachmentDetails
 */
public final class ListItemEducateDocumentBinding implements ViewBinding {
  @NonNull
  private final ViewFileAttachmentDetails rootView;

  @NonNull
  public final ViewFileAttachmentDetails viewAttachment;

  private ListItemEducateDocumentBinding(@NonNull ViewFileAttachmentDetails rootView,
      @NonNull ViewFileAttachmentDetails viewAttachment) {
    this.rootView = rootView;
    this.viewAttachment = viewAttachment;
  }

  @Override
  @NonNull
  public ViewFileAttachmentDetails getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEducateDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEducateDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the view detached, and the conditional addView below attaches it
    // once. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.list_item_educate_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEducateDocumentBinding bind(@NonNull View rootView) {
    // An explicit null check with the message rootView, done before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The attachment view is the root itself. Any other root type throws ClassCastException here.
    ViewFileAttachmentDetails viewAttachment = (ViewFileAttachmentDetails) rootView;

    return new ListItemEducateDocumentBinding((ViewFileAttachmentDetails) rootView, viewAttachment);
  }
}
