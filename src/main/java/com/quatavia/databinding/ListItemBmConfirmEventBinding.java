/*
 * Binds the list_item_bm_confirm_event layout, whose ConstraintLayout root also serves as the
 * itemBackground field. bind looks up four child ids in order (img_next_icon, txt_event_name,
 * txt_price and txt_time_info) and throws a NullPointerException naming the first one absent. Both
 * inflate overloads end in bind.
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

public final class ListItemBmConfirmEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNextIcon;

  /**
   * Not a separate child view: bind fills this field with the root, so itemBackground and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemBackground;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTimeInfo;

  private ListItemBmConfirmEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNextIcon, @NonNull ConstraintLayout itemBackground,
      @NonNull TextView txtEventName, @NonNull TextView txtPrice, @NonNull TextView txtTimeInfo) {
    this.rootView = rootView;
    this.imgNextIcon = imgNextIcon;
    this.itemBackground = itemBackground;
    this.txtEventName = txtEventName;
    this.txtPrice = txtPrice;
    this.txtTimeInfo = txtTimeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmConfirmEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmConfirmEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root is returned; attaching, when requested, is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_bm_confirm_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmConfirmEventBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_next_icon;
      ImageView imgNextIcon = rootView.findViewById(id);
      if (imgNextIcon == null) {
        break missingId;
      }

      // The root is cast directly and no item_background id is ever searched for, so the layout
      // does not need that id; a root of another type throws a ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout itemBackground = (ConstraintLayout) rootView;

      id = R.id.txt_event_name;
      TextView txtEventName = rootView.findViewById(id);
      if (txtEventName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_time_info;
      TextView txtTimeInfo = rootView.findViewById(id);
      if (txtTimeInfo == null) {
        break missingId;
      }

      return new ListItemBmConfirmEventBinding((ConstraintLayout) rootView, imgNextIcon,
          itemBackground, txtEventName, txtPrice, txtTimeInfo);
    }
    // Reached only by a break. For example, with txt_time_info missing, the three earlier lookups
    // succeed, id is R.id.txt_time_info, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
