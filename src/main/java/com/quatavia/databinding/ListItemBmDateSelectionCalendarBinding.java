/*
 * Wraps a layout whose only view is an HhCalendarView. Unlike the other bindings here, this one
 * does no lookups: bind simply casts the root and stores it twice.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.calender.HhCalendarView;

public final class ListItemBmDateSelectionCalendarBinding implements ViewBinding {
  @NonNull
  private final HhCalendarView rootView;

  /**
   * This is the same object as rootView. Both refer to the calendar that forms the whole layout.
   */
  @NonNull
  public final HhCalendarView calendarView;

  private ListItemBmDateSelectionCalendarBinding(@NonNull HhCalendarView rootView,
      @NonNull HhCalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public HhCalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmDateSelectionCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmDateSelectionCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_bm_date_selection_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmDateSelectionCalendarBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would give a binding with
    // null fields. With it, bind fails at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException. No resource name is reported,
    // because no id is involved.
    HhCalendarView calendarView = (HhCalendarView) rootView;

    return new ListItemBmDateSelectionCalendarBinding((HhCalendarView) rootView, calendarView);
  }
}
