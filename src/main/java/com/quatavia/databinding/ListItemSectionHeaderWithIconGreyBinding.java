/*
 * Binds a section header row with an icon. Its ConstraintLayout root holds an ImageView, a
 * background View, a title TextView and a divider View. inflate creates the tree unattached and
 * passes its root to bind. bind resolves the four children by ID in a fixed order. It stops at the
 * first missing one and throws with that ID's resource name.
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

public final class ListItemSectionHeaderWithIconGreyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View selectableBackground;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewSectionDivider;

  private ListItemSectionHeaderWithIconGreyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull View selectableBackground, @NonNull TextView txtTitle,
      @NonNull View viewSectionDivider) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.selectableBackground = selectableBackground;
    this.txtTitle = txtTitle;
    this.viewSectionDivider = viewSectionDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionHeaderWithIconGreyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionHeaderWithIconGreyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent; attaching
    // is done afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_section_header_with_icon_grey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionHeaderWithIconGreyBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its ID for the error message.
    int id;
    // Lookup order is img_icon, selectable_background, txt_title, view_section_divider. For
    // example, if only the divider is missing, three lookups succeed, the fourth breaks, and the
    // message names view_section_divider.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.selectable_background;
      View selectableBackground = rootView.findViewById(id);
      if (selectableBackground == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_section_divider;
      View viewSectionDivider = rootView.findViewById(id);
      if (viewSectionDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ListItemSectionHeaderWithIconGreyBinding((ConstraintLayout) rootView, imgIcon,
          selectableBackground, txtTitle, viewSectionDivider);
    }
    // Only reachable through a break, so id holds the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
