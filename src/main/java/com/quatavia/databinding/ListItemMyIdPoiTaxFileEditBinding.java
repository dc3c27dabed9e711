/*
 * Holds typed references to the four views of the list_item_my_id_poi_tax_file_edit layout. The
 * inflate overloads produce the view tree and delegate to bind. bind resolves divider_view,
 * edit_text, img_remove and view_status in that order and throws on the first one that is absent.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMyIdPoiTaxFileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton imgRemove;

  @NonNull
  public final ViewProfileItemStatus viewStatus;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ListItemMyIdPoiTaxFileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull EditText editText, @NonNull ImageButton imgRemove,
      @NonNull ViewProfileItemStatus viewStatus) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.editText = editText;
    this.imgRemove = imgRemove;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyIdPoiTaxFileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdPoiTaxFileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so the inflater returns the new root instead of the
    // parent; a given parent still provides layout params.
    View root = inflater.inflate(R.layout.list_item_my_id_poi_tax_file_edit, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout and contain all four ids, itself included.
   */
  @NonNull
  public static ListItemMyIdPoiTaxFileEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order decides which id is reported when several are missing.
    missingId: {
      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageButton imgRemove = rootView.findViewById(id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.view_status;
      ViewProfileItemStatus viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // All four views were found, so no field is null.
      return new ListItemMyIdPoiTaxFileEditBinding((ConstraintLayout) rootView, dividerView,
          editText, imgRemove, viewStatus);
    }
    // With edit_text missing, id is R.id.edit_text at the break, and its name, such as one ending
    // in id/edit_text, completes the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
