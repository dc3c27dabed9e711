/*
 * Binds one event row in a ConstraintLayout. The row holds a book text view, a time guideline, a
 * selectable background view, start and end times, the event name and comment, and a colour
 * indicator. inflate creates the row detached, attaches it only when asked, and passes it to bind.
 * bind runs eight lookups in declaration order and stops at the first absent id with a named
 * NullPointerException. Only after all eight succeed is the root cast and the binding built. The
 * guideline is exposed as a field, so its position can be changed in code.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemBmEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as TextView, so the booking control is a text view rather than a Button here.
   */
  @NonNull
  public final TextView btnBook;

  @NonNull
  public final Guideline guidelineTime;

  /**
   * Unlike the terms row, this background is a separate child found by id and not the root itself.
   */
  @NonNull
  public final View selectableBackground;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtEventComment;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final View viewColorIndicator;

  private ListItemBmEventBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBook,
      @NonNull Guideline guidelineTime, @NonNull View selectableBackground,
      @NonNull TextView txtEndTime, @NonNull TextView txtEventComment,
      @NonNull TextView txtEventName, @NonNull TextView txtStartTime,
      @NonNull View viewColorIndicator) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.guidelineTime = guidelineTime;
    this.selectableBackground = selectableBackground;
    this.txtEndTime = txtEndTime;
    this.txtEventComment = txtEventComment;
    this.txtEventName = txtEventName;
    this.txtStartTime = txtStartTime;
    this.viewColorIndicator = viewColorIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a false flag returns the row root, which bind needs. Passing the parent still
    // gives that root layout params suited to the parent.
    View root = inflater.inflate(R.layout.list_item_bm_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_book;
      TextView btnBook = rootView.findViewById(id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.guideline_time;
      // A Guideline is a ConstraintLayout helper view, so it has an id and can be found like any
      // other child. It must exist in the layout or bind fails here.
      Guideline guidelineTime = rootView.findViewById(id);
      if (guidelineTime == null) {
        break missingId;
      }

      id = R.id.selectable_background;
      View selectableBackground = rootView.findViewById(id);
      if (selectableBackground == null) {
        break missingId;
      }

      id = R.id.txt_end_time;
      TextView txtEndTime = rootView.findViewById(id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txt_event_comment;
      TextView txtEventComment = rootView.findViewById(id);
      if (txtEventComment == null) {
        break missingId;
      }

      id = R.id.txt_event_name;
      TextView txtEventName = rootView.findViewById(id);
      if (txtEventName == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView txtStartTime = rootView.findViewById(id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.view_color_indicator;
      View viewColorIndicator = rootView.findViewById(id);
      if (viewColorIndicator == null) {
        break missingId;
      }

      // All eight lookups have succeeded by now, so only the root cast can still fail. A
      // non-ConstraintLayout root throws ClassCastException.
      return new ListItemBmEventBinding((ConstraintLayout) rootView, btnBook, guidelineTime,
          selectableBackground, txtEndTime, txtEventComment, txtEventName, txtStartTime,
          viewColorIndicator);
    }
    // For example, if txt_end_time is absent, id stops at R.id.txt_end_time. The four later
    // lookups never run, and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
