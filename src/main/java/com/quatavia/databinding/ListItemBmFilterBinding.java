/*
 * Gives typed access to the four child views of a filter option row: two images, a label and a
 * background view. Either inflate overload inflates the row and passes it to bind. bind looks up
 * all four ids in order and returns an instance only when every one is found; otherwise it throws,
 * naming the first missing id.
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

public final class ListItemBmFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgColorIndicator;

  @NonNull
  public final ImageView imgSelectionIndicator;

  /**
   * Typed as plain View, so bind accepts any view class declared under selectable_background.
   */
  @NonNull
  public final View selectableBackground;

  @NonNull
  public final TextView txtOptionLabel;

  private ListItemBmFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgColorIndicator, @NonNull ImageView imgSelectionIndicator,
      @NonNull View selectableBackground, @NonNull TextView txtOptionLabel) {
    this.rootView = rootView;
    this.imgColorIndicator = imgColorIndicator;
    this.imgSelectionIndicator = imgSelectionIndicator;
    this.selectableBackground = selectableBackground;
    this.txtOptionLabel = txtOptionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_bm_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.img_color_indicator;
      ImageView imgColorIndicator = rootView.findViewById(id);
      if (imgColorIndicator == null) {
        break missingId;
      }

      id = R.id.img_selection_indicator;
      ImageView imgSelectionIndicator = rootView.findViewById(id);
      if (imgSelectionIndicator == null) {
        break missingId;
      }

      id = R.id.selectable_background;
      View selectableBackground = rootView.findViewById(id);
      if (selectableBackground == null) {
        break missingId;
      }

      id = R.id.txt_option_label;
      TextView txtOptionLabel = rootView.findViewById(id);
      if (txtOptionLabel == null) {
        break missingId;
      }

      // Reached only once all four views are found.
      return new ListItemBmFilterBinding((ConstraintLayout) rootView, imgColorIndicator,
          imgSelectionIndicator, selectableBackground, txtOptionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
