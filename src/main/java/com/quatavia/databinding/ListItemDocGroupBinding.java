/*
 * Binds a ConstraintLayout row that holds a group icon, an open-status image and a title. inflate
 * builds list_item_doc_group and may attach it, then bind finds each child by ID and throws on the
 * first one it can't find. The root is also exposed as selectableBackground, so both refer to the
 * same object.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

/**
 * A view binding class for the layout list_item_doc_group.xml
 */
public final class ListItemDocGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGroupIcon;

  @NonNull
  public final ImageView imgOpenStatus;

  @NonNull
  public final ConstraintLayout selectableBackground;

  @NonNull
  public final TextView txtTitle;

  private ListItemDocGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGroupIcon, @NonNull ImageView imgOpenStatus,
      @NonNull ConstraintLayout selectableBackground, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgGroupIcon = imgGroupIcon;
    this.imgOpenStatus = imgOpenStatus;
    this.selectableBackground = selectableBackground;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDocGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. The addView below adds it once when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_doc_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocGroupBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path after the block can name the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block. Reaching its end with the return means
    // all three lookups succeeded.
    missingId: {
      id = R.id.img_group_icon;
      ImageView imgGroupIcon = rootView.findViewById(id);
      if (imgGroupIcon == null) {
        break missingId;
      }

      id = R.id.img_open_status;
      ImageView imgOpenStatus = rootView.findViewById(id);
      if (imgOpenStatus == null) {
        break missingId;
      }

      // This needs no lookup because selectableBackground is the root. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      ConstraintLayout selectableBackground = (ConstraintLayout) rootView;

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ListItemDocGroupBinding((ConstraintLayout) rootView, imgGroupIcon, imgOpenStatus,
          selectableBackground, txtTitle);
    }
    // getResourceName turns the int ID into its full name; for example, a missing title gives a
    // name ending in id/txt_title. Lookups stop at the first gap, so only one missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
