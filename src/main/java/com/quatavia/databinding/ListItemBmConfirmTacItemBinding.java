/*
 * Binds one terms-and-conditions row: an agreement status button, a next icon and the condition
 * name. The ConstraintLayout root doubles as the selectable background. inflate creates the row
 * and passes it to bind. bind looks up the three real children in order, reuses the root for the
 * background field, and throws a named NullPointerException at the first absent id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemBmConfirmTacItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgAgreedStatus;

  @NonNull
  public final ImageView imgNextIcon;

  /**
   * This is the same object as rootView, since bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout selectableBackground;

  @NonNull
  public final TextView txtConditionName;

  private ListItemBmConfirmTacItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgAgreedStatus, @NonNull ImageView imgNextIcon,
      @NonNull ConstraintLayout selectableBackground, @NonNull TextView txtConditionName) {
    this.rootView = rootView;
    this.imgAgreedStatus = imgAgreedStatus;
    this.imgNextIcon = imgNextIcon;
    this.selectableBackground = selectableBackground;
    this.txtConditionName = txtConditionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmConfirmTacItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmConfirmTacItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_bm_confirm_tac_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmConfirmTacItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_agreed_status;
      // This is typed as ImageButton even though its name suggests an image. The view with this id
      // must be an ImageButton or a subclass, or the assignment throws ClassCastException.
      ImageButton imgAgreedStatus = rootView.findViewById(id);
      if (imgAgreedStatus == null) {
        break missingId;
      }

      id = R.id.img_next_icon;
      ImageView imgNextIcon = rootView.findViewById(id);
      if (imgNextIcon == null) {
        break missingId;
      }

      // The cast sits between lookups and does not change id. A wrong root type therefore shows up
      // as ClassCastException before txt_condition_name is checked.
      ConstraintLayout selectableBackground = (ConstraintLayout) rootView;

      id = R.id.txt_condition_name;
      TextView txtConditionName = rootView.findViewById(id);
      if (txtConditionName == null) {
        break missingId;
      }

      return new ListItemBmConfirmTacItemBinding((ConstraintLayout) rootView, imgAgreedStatus,
          imgNextIcon, selectableBackground, txtConditionName);
    }
    // For example, a root that has img_agreed_status but no img_next_icon ends with id equal to
    // R.id.img_next_icon, so that id is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
