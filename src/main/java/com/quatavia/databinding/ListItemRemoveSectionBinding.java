/*
 * Binds a removable section header row. Its ConstraintLayout root holds an ImageButton and a title
 * TextView. inflate builds the tree unattached and passes the root to bind. bind finds the two
 * children by ID in order, returning a binding when both exist. Otherwise it throws with the
 * resource name of the first one absent.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemRemoveSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved by ID from the root, so a layout with an element of this ID that is not an
   * ImageButton fails at the implicit cast.
   */
  @NonNull
  public final ImageButton imgRemove;

  @NonNull
  public final TextView labelItemTitle;

  private ListItemRemoveSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgRemove, @NonNull TextView labelItemTitle) {
    this.rootView = rootView;
    this.imgRemove = imgRemove;
    this.labelItemTitle = labelItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRemoveSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRemoveSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind; when attachToParent is true, a
    // non-null parent is required for addView.
    View root = inflater.inflate(R.layout.list_item_remove_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRemoveSectionBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its ID for the error message.
    int id;
    // img_remove is checked before label_item_title, so if both are missing only img_remove is
    // reported.
    missingId: {
      id = R.id.img_remove;
      ImageButton imgRemove = rootView.findViewById(id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.label_item_title;
      TextView labelItemTitle = rootView.findViewById(id);
      if (labelItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemRemoveSectionBinding((ConstraintLayout) rootView, imgRemove,
          labelItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
