/*
 * Binds list_item_just_attachment_details, whose root is itself a ViewFileAttachmentDetails, so
 * rootView and viewAttachment refer to the same object. bind does no ID lookup: it null-checks and
 * casts, so a root of another type throws ClassCastException.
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

@SuppressWarnings("ALL")
public final class ListItemJustAttachmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ViewFileAttachmentDetails rootView;

  @NonNull
  public final ViewFileAttachmentDetails viewAttachment;

  private ListItemJustAttachmentDetailsBinding(@NonNull ViewFileAttachmentDetails rootView,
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
  public static ListItemJustAttachmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJustAttachmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only supplies layout params. The manual
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_just_attachment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemJustAttachmentDetailsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check the binding would be built with both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewFileAttachmentDetails viewAttachment = (ViewFileAttachmentDetails) rootView;

    return new ListItemJustAttachmentDetailsBinding((ViewFileAttachmentDetails) rootView, viewAttachment);
  }
}
