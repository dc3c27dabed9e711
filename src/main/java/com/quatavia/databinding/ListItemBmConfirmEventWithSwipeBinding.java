/*
 * Wraps one inflated list row whose root is a SwipeRevealLayout and exposes its delete button,
 * next icon, background view, event name and price text views as final fields. Callers either use
 * inflate, which builds the row layout and passes the new root to bind, or call bind on a root
 * they already have. bind searches for each child once, so later access is a plain field read. A
 * missing child makes bind throw a NullPointerException naming that id, and a root of another type
 * fails on the cast.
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

public final class ListItemBmConfirmEventWithSwipeBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageView imgNextIcon;

  @NonNull
  public final View itemBackground;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtPrice;

  private ListItemBmConfirmEventWithSwipeBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageView imgNextIcon,
      @NonNull View itemBackground, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull TextView txtEventName, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgNextIcon = imgNextIcon;
    this.itemBackground = itemBackground;
    this.swipeRevealLayout = swipeRevealLayout;
    this.txtEventName = txtEventName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmConfirmEventWithSwipeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmConfirmEventWithSwipeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params built for that parent. Attaching stays
    // false so inflate returns the row root itself, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.list_item_bm_confirm_event_with_swipe, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmConfirmEventWithSwipeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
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

      // No search happens here because the root itself is this view. id still holds the previous
      // lookup, and a root of another type raises ClassCastException instead of the named error
      // below.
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

      return new ListItemBmConfirmEventWithSwipeBinding((SwipeRevealLayout) rootView, btnDelete,
          imgNextIcon, itemBackground, swipeRevealLayout, txtEventName, txtPrice);
    }
    // This is reached only through a break, so id is the first lookup that found nothing.
    // getResourceName turns that int into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
