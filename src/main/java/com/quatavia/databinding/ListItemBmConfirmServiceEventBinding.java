/*
 * Holds the views of one swipeable service-event row: a delete button, the event name, time and
 * fee text views, and a divider. The root must be a SwipeRevealLayout. inflate builds the row
 * layout without attaching it, optionally adds it to the parent, and then hands it to bind. bind
 * resolves every child once, in a fixed order. The first absent id ends the search with a
 * NullPointerException naming it, and afterwards the fields never change.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.SwipeRevealLayout;

public final class ListItemBmConfirmServiceEventBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtEventTime;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to get an instance, and it checks every argument first.
   */
  private ListItemBmConfirmServiceEventBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull TextView txtEventName, @NonNull TextView txtEventTime, @NonNull TextView txtFee,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.swipeRevealLayout = swipeRevealLayout;
    this.txtEventName = txtEventName;
    this.txtEventTime = txtEventTime;
    this.txtFee = txtFee;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmConfirmServiceEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmConfirmServiceEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the returned view is the row root. Attaching,
    // when asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.list_item_bm_confirm_service_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmConfirmServiceEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      // The root is reused as this field, so swipeRevealLayout and getRoot() return the same view.
      // The cast runs before the text lookups, so a wrong root type fails even when the children
      // are all present.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      id = R.id.txt_event_name;
      TextView txtEventName = rootView.findViewById(id);
      if (txtEventName == null) {
        break missingId;
      }

      id = R.id.txt_event_time;
      TextView txtEventTime = rootView.findViewById(id);
      if (txtEventTime == null) {
        break missingId;
      }

      id = R.id.txt_fee;
      TextView txtFee = rootView.findViewById(id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ListItemBmConfirmServiceEventBinding((SwipeRevealLayout) rootView, btnDelete,
          swipeRevealLayout, txtEventName, txtEventTime, txtFee, viewDivider);
    }
    // For example, if btn_delete and txt_event_name are found but txt_event_time is not, id still
    // holds R.id.txt_event_time when the break lands here, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
