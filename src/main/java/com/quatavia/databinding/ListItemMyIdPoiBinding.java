/*
 * Holds typed references to a list row's divider, attachment details view and status view under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind, and
 * bind is the only path to the private constructor. Because of that, every field of a built
 * instance is non-null and never changes.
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
import com.quatavia.views.ViewProfileItemStatus;

@SuppressWarnings("all")
public final class ListItemMyIdPoiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewFileAttachmentDetails viewAttachment;

  @NonNull
  public final ViewProfileItemStatus viewStatus;

  private ListItemMyIdPoiBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull ViewFileAttachmentDetails viewAttachment,
      @NonNull ViewProfileItemStatus viewStatus) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.viewAttachment = viewAttachment;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyIdPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so the returned view is the row root and not the
    // parent. Attaching is done separately by addView, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.list_item_my_id_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdPoiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing child. For example, if divider_view is found but view_attachment is not, the
    // exception names view_attachment and view_status is never searched.
    missingId: {
      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.view_attachment;
      ViewFileAttachmentDetails viewAttachment = rootView.findViewById(id);
      if (viewAttachment == null) {
        break missingId;
      }

      id = R.id.view_status;
      ViewProfileItemStatus viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      return new ListItemMyIdPoiBinding((ConstraintLayout) rootView, dividerView, viewAttachment,
          viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
