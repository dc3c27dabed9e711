/*
 * Binds the fragment_fa_eating_habits layout under a RelativeLayout root: three RelativeLayout
 * containers, a plain divider view, two FontTextView_SemiBold views, an ImageView, a GifTextView,
 * a RecyclerView, a Spinner and a DateRangeCalendarView. The two inflate methods turn the layout
 * resource into a view tree and pass it to bind, which resolves the eleven children by id in a
 * fixed order. Construction happens only after every lookup returned a view, and the first absent
 * id stops bind with an exception naming that id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

import pl.droidsonroids.gif.GifTextView;

public final class FragmentFaEatingHabitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout calendarIcon;

  /**
   * Typed only as View, so the layout may use any view class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView_SemiBold errortexthabit;

  @NonNull
  public final ImageView imagecalanderweek;

  @NonNull
  public final GifTextView loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout serveView;

  @NonNull
  public final Spinner serviceSelector;

  @NonNull
  public final FontTextView_SemiBold txtDateRange;

  @NonNull
  public final DateRangeCalendarView weekCalendar;

  @NonNull
  public final RelativeLayout weekViewContainer;

  /**
   * Private; bind is the only caller, so each argument has already been checked non-null.
   */
  private FragmentFaEatingHabitsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout calendarIcon, @NonNull View divider,
      @NonNull FontTextView_SemiBold errortexthabit, @NonNull ImageView imagecalanderweek,
      @NonNull GifTextView loading, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout serveView, @NonNull Spinner serviceSelector,
      @NonNull FontTextView_SemiBold txtDateRange, @NonNull DateRangeCalendarView weekCalendar,
      @NonNull RelativeLayout weekViewContainer) {
    this.rootView = rootView;
    this.calendarIcon = calendarIcon;
    this.divider = divider;
    this.errortexthabit = errortexthabit;
    this.imagecalanderweek = imagecalanderweek;
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.serveView = serveView;
    this.serviceSelector = serviceSelector;
    this.txtDateRange = txtDateRange;
    this.weekCalendar = weekCalendar;
    this.weekViewContainer = weekViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaEatingHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root's layout_ attributes from XML get no parent to build
    // params from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaEatingHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fa_eating_habits, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaEatingHabitsBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view for the error message.
    int id;
    // Labeled block: each break skips the constructor call and lands at the error path with id
    // naming the failed lookup.
    missingId: {
      id = R.id.calendar_icon;
      RelativeLayout calendarIcon = (RelativeLayout) rootView.findViewById(id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here, so this lookup cannot throw ClassCastException; only absence fails it.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errortexthabit;
      FontTextView_SemiBold errortexthabit = (FontTextView_SemiBold) rootView.findViewById(id);
      if (errortexthabit == null) {
        break missingId;
      }

      id = R.id.imagecalanderweek;
      ImageView imagecalanderweek = (ImageView) rootView.findViewById(id);
      if (imagecalanderweek == null) {
        break missingId;
      }

      id = R.id.loading;
      GifTextView loading = (GifTextView) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.serveView;
      RelativeLayout serveView = (RelativeLayout) rootView.findViewById(id);
      if (serveView == null) {
        break missingId;
      }

      id = R.id.service_selector;
      Spinner serviceSelector = (Spinner) rootView.findViewById(id);
      if (serviceSelector == null) {
        break missingId;
      }

      id = R.id.txt_date_range;
      FontTextView_SemiBold txtDateRange = (FontTextView_SemiBold) rootView.findViewById(id);
      if (txtDateRange == null) {
        break missingId;
      }

      id = R.id.week_calendar;
      // DateRangeCalendarView comes from the calendardaterangepicker library; a different view
      // class under week_calendar makes this cast throw.
      DateRangeCalendarView weekCalendar = (DateRangeCalendarView) rootView.findViewById(id);
      if (weekCalendar == null) {
        break missingId;
      }

      id = R.id.week_view_container;
      RelativeLayout weekViewContainer = (RelativeLayout) rootView.findViewById(id);
      if (weekViewContainer == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout; otherwise
      // ClassCastException is thrown even though all children were found.
      return new FragmentFaEatingHabitsBinding((RelativeLayout) rootView, calendarIcon, divider,
          errortexthabit, imagecalanderweek, loading, recyclerview, serveView, serviceSelector,
          txtDateRange, weekCalendar, weekViewContainer);
    }
    // For example, if week_calendar is absent, id still equals R.id.week_calendar here,
    // week_view_container is never looked up, and the message carries week_calendar's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
