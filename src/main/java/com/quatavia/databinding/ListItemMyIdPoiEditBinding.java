/*
 * Binds the editable variant of the basic row: a ConstraintLayout root with a divider, a remove
 * button, an attachment view with a menu and a status view. Both inflate overloads inflate the
 * layout and end in bind. bind resolves the four children by ID in order and throws if any is
 * absent.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewFileAttachmentWithMenu;
import com.quatavia.views.ViewProfileItemStatus;

@SuppressWarnings("all")
public final class ListItemMyIdPoiEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageButton imgRemove;

  @NonNull
  public final ViewFileAttachmentWithMenu viewAttachment;

  @NonNull
  public final ViewProfileItemStatus viewStatus;

  private ListItemMyIdPoiEditBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull ImageButton imgRemove, @NonNull ViewFileAttachmentWithMenu viewAttachment,
      @NonNull ViewProfileItemStatus viewStatus) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.imgRemove = imgRemove;
    this.viewAttachment = viewAttachment;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyIdPoiEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdPoiEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row root. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_id_poi_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdPoiEditBinding bind(@NonNull View rootView) {
    int id;
    // If img_remove is missing, the block exits with id set to img_remove, and view_attachment and
    // view_status are never searched.
    missingId: {
      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageButton imgRemove = rootView.findViewById(id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.view_attachment;
      ViewFileAttachmentWithMenu viewAttachment = rootView.findViewById(id);
      if (viewAttachment == null) {
        break missingId;
      }

      id = R.id.view_status;
      ViewProfileItemStatus viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListItemMyIdPoiEditBinding((ConstraintLayout) rootView, dividerView, imgRemove,
          viewAttachment, viewStatus);
    }
    // The exception text gives the entry name of the first missing ID rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
