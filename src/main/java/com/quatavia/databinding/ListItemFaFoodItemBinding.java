/*
 * Holds the views of the list_item_fa_food_item row: a RadioButton, a FontTextView_SemiBold label,
 * a separator view and the root RelativeLayout. inflate creates the row and hands it to bind. bind
 * resolves three child ids and throws on the first one it cannot find, so a returned binding has
 * all of its references set.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

public final class ListItemFaFoodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton checkbox;

  /**
   * listOne is the root RelativeLayout itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout listOne;

  @NonNull
  public final FontTextView_SemiBold listOption;

  @NonNull
  public final View seperator;

  private ListItemFaFoodItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton checkbox, @NonNull RelativeLayout listOne,
      @NonNull FontTextView_SemiBold listOption, @NonNull View seperator) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.listOne = listOne;
    this.listOption = listOption;
    this.seperator = seperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFaFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFaFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is added to parent by hand afterwards,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_fa_food_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFaFoodItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks is checkbox, then listOption, then seperator. A row missing both
    // checkbox and seperator reports only checkbox, because the first break ends the block.
    missingId: {
      id = R.id.checkbox;
      RadioButton checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      RelativeLayout listOne = (RelativeLayout) rootView;

      id = R.id.listOption;
      FontTextView_SemiBold listOption = rootView.findViewById(id);
      if (listOption == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = rootView.findViewById(id);
      if (seperator == null) {
        break missingId;
      }

      return new ListItemFaFoodItemBinding((RelativeLayout) rootView, checkbox, listOne, listOption,
          seperator);
    }
    // The resource name, such as package:id/listOption, replaces the bare int in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
