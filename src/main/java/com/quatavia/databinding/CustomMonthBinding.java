/*
 * Binds a month view layout: three relative layouts, backward and forward arrow images, a
 * RecyclerView and a month label, all under a RelativeLayout root. inflate always inflates
 * detached, attaches on request, and then calls bind. bind resolves the seven ids in declaration
 * order, stopping at the first absent one with a NullPointerException that names it. A returned
 * instance holds non-null references to every view.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class CustomMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved by id beneath the root. Unlike the bottom navigation container, it is never the root
   * itself unless the root carries this id.
   */
  @NonNull
  public final RelativeLayout allmonthlayout;

  @NonNull
  public final RelativeLayout custommonthview;

  @NonNull
  public final ImageView monthbackward;

  @NonNull
  public final ImageView monthforward;

  @NonNull
  public final RelativeLayout nextLayout;

  /**
   * Only the RecyclerView reference is held. An adapter or layout manager is not configured in
   * this class.
   */
  @NonNull
  public final RecyclerView recyclerMonth;

  @NonNull
  public final TextView textmonth;

  private CustomMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allmonthlayout, @NonNull RelativeLayout custommonthview,
      @NonNull ImageView monthbackward, @NonNull ImageView monthforward,
      @NonNull RelativeLayout nextLayout, @NonNull RecyclerView recyclerMonth,
      @NonNull TextView textmonth) {
    this.rootView = rootView;
    this.allmonthlayout = allmonthlayout;
    this.custommonthview = custommonthview;
    this.monthbackward = monthbackward;
    this.monthforward = monthforward;
    this.nextLayout = nextLayout;
    this.recyclerMonth = recyclerMonth;
    this.textmonth = textmonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind receives the RelativeLayout root. The optional parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.custom_month, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMonthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first. If allmonthlayout and textmonth are both absent, only allmonthlayout is
      // reported.
      id = R.id.allmonthlayout;
      RelativeLayout allmonthlayout = rootView.findViewById(id);
      if (allmonthlayout == null) {
        break missingId;
      }

      id = R.id.custommonthview;
      RelativeLayout custommonthview = rootView.findViewById(id);
      if (custommonthview == null) {
        break missingId;
      }

      id = R.id.monthbackward;
      ImageView monthbackward = rootView.findViewById(id);
      if (monthbackward == null) {
        break missingId;
      }

      id = R.id.monthforward;
      ImageView monthforward = rootView.findViewById(id);
      if (monthforward == null) {
        break missingId;
      }

      id = R.id.nextLayout;
      RelativeLayout nextLayout = rootView.findViewById(id);
      if (nextLayout == null) {
        break missingId;
      }

      // The sixth check, reached only after the arrows and the three relative layouts were found.
      id = R.id.recyclerMonth;
      RecyclerView recyclerMonth = rootView.findViewById(id);
      if (recyclerMonth == null) {
        break missingId;
      }

      id = R.id.textmonth;
      TextView textmonth = rootView.findViewById(id);
      if (textmonth == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now, after all seven lookups pass. A wrong root
      // type throws ClassCastException here.
      return new CustomMonthBinding((RelativeLayout) rootView, allmonthlayout, custommonthview,
          monthbackward, monthforward, nextLayout, recyclerMonth, textmonth);
    }
    // Example: a layout lacking only textmonth leaves id at R.id.textmonth, and the message ends
    // with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
