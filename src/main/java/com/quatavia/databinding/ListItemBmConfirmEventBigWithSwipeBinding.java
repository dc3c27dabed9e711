/*
 * Binds the list_item_bm_confirm_event_big_with_swipe layout, whose root is a SwipeRevealLayout
 * rather than a ConstraintLayout. bind finds six child ids in order and throws on the first one
 * absent. The swipeRevealLayout field is not looked up at all: it is the root itself, so it and
 * getRoot return the same object. Both inflate overloads reach bind, which returns a binding
 * holding all seven public references.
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
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.SwipeRevealLayout;

public final class ListItemBmConfirmEventBigWithSwipeBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageView imgNextIcon;

  @NonNull
  public final View itemBackground;

  /**
   * Same object as rootView, so any change made through this field is visible through getRoot, and
   * the reverse.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTimeInfo;

  private ListItemBmConfirmEventBigWithSwipeBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageView imgNextIcon, @NonNull View itemBackground,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull TextView txtEventName,
      @NonNull TextView txtPrice, @NonNull TextView txtTimeInfo) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgNextIcon = imgNextIcon;
    this.itemBackground = itemBackground;
    this.swipeRevealLayout = swipeRevealLayout;
    this.txtEventName = txtEventName;
    this.txtPrice = txtPrice;
    this.txtTimeInfo = txtTimeInfo;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmConfirmEventBigWithSwipeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmConfirmEventBigWithSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is returned rather than parent because attachToRoot is false; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_bm_confirm_event_big_with_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmConfirmEventBigWithSwipeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.img_next_icon;
      ImageView imgNextIcon = rootView.findViewById(id);
      if (imgNextIcon == null) {
        break missingId;
      }

      id = R.id.item_background;
      View itemBackground = rootView.findViewById(id);
      if (itemBackground == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly and id still holds
      // R.id.item_background. A root that is not a SwipeRevealLayout therefore throws a
      // ClassCastException here, before the last three lookups run.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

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

      // The second cast of the same root repeats the one above, so by this point it cannot fail.
      return new ListItemBmConfirmEventBigWithSwipeBinding((SwipeRevealLayout) rootView, btnDelete,
          imgNextIcon, itemBackground, swipeRevealLayout, txtEventName, txtPrice, txtTimeInfo);
    }
    // Reached only by a break. For example, if txt_price is absent, btn_delete, img_next_icon,
    // item_background and txt_event_name have been found, and the message names txt_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
