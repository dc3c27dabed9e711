/*
 * Binds the spinner_dropdown_item_with_selection layout: a ConstraintLayout root holding a
 * bottom_divider view, an iv_selected_icon image and a txt_display_value text view. inflate
 * produces the tree, optionally adds it to a parent, and passes it to bind. bind checks the three
 * ids in that order and returns a holder only if all are present.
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

public final class SpinnerDropdownItemWithSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the divider can be any view class in the layout without changing
   * this type.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView ivSelectedIcon;

  @NonNull
  public final TextView txtDisplayValue;

  private SpinnerDropdownItemWithSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView ivSelectedIcon,
      @NonNull TextView txtDisplayValue) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.ivSelectedIcon = ivSelectedIcon;
    this.txtDisplayValue = txtDisplayValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the root no parent, so its layout parameters are not generated from a container; the
   * three-argument form takes a parent for that.
   */
  @NonNull
  public static SpinnerDropdownItemWithSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemWithSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. Any attach happens afterwards through addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.spinner_dropdown_item_with_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemWithSelectionBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Checked first of the three, so with several views absent, the message names
      // bottom_divider.
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_selected_icon;
      ImageView ivSelectedIcon = rootView.findViewById(id);
      if (ivSelectedIcon == null) {
        break missingId;
      }

      id = R.id.txt_display_value;
      TextView txtDisplayValue = rootView.findViewById(id);
      if (txtDisplayValue == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new SpinnerDropdownItemWithSelectionBinding((ConstraintLayout) rootView, bottomDivider,
          ivSelectedIcon, txtDisplayValue);
    }
    // id holds the last id tried, which is the missing one; getResourceName turns it into
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
