/*
 * Gives typed access to the views of the list_item_fa_eating_item row: date, month and day labels,
 * a nested RecyclerView and several grouping RelativeLayouts. inflate builds the tree and passes
 * it to bind. bind checks the eight required ids under the root in field order and returns a
 * holder only when every lookup succeeds. The text labels are typed as the app's
 * FontTextView_SemiBold, so the layout must use that class for those ids.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

public final class ListItemFaEatingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View Vieww;

  @NonNull
  public final RelativeLayout dateLauout;

  /**
   * This is not looked up by id. It is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout groupLayout;

  @NonNull
  public final RelativeLayout layoutCurrent;

  @NonNull
  public final RelativeLayout recyclerlayout;

  @NonNull
  public final RecyclerView recyclerviewEating;

  @NonNull
  public final FontTextView_SemiBold texMonth;

  @NonNull
  public final FontTextView_SemiBold textDate;

  @NonNull
  public final FontTextView_SemiBold textDay;

  private ListItemFaEatingItemBinding(@NonNull RelativeLayout rootView, @NonNull View Vieww,
      @NonNull RelativeLayout dateLauout, @NonNull RelativeLayout groupLayout,
      @NonNull RelativeLayout layoutCurrent, @NonNull RelativeLayout recyclerlayout,
      @NonNull RecyclerView recyclerviewEating, @NonNull FontTextView_SemiBold texMonth,
      @NonNull FontTextView_SemiBold textDate, @NonNull FontTextView_SemiBold textDay) {
    this.rootView = rootView;
    this.Vieww = Vieww;
    this.dateLauout = dateLauout;
    this.groupLayout = groupLayout;
    this.layoutCurrent = layoutCurrent;
    this.recyclerlayout = recyclerlayout;
    this.recyclerviewEating = recyclerviewEating;
    this.texMonth = texMonth;
    this.textDate = textDate;
    this.textDay = textDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFaEatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFaEatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create fitting layout params, and the explicit addView
    // attaches the row. A true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.list_item_fa_eating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFaEatingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. If both textDate and textDay are missing, the break happens at
    // textDate, so only that id reaches the exception.
    missingId: {
      id = R.id.Vieww;
      View Vieww = rootView.findViewById(id);
      if (Vieww == null) {
        break missingId;
      }

      id = R.id.dateLauout;
      RelativeLayout dateLauout = rootView.findViewById(id);
      if (dateLauout == null) {
        break missingId;
      }

      // The root is reused as groupLayout. A root that is not a RelativeLayout throws
      // ClassCastException here, before the later lookups run.
      RelativeLayout groupLayout = (RelativeLayout) rootView;

      id = R.id.layoutCurrent;
      RelativeLayout layoutCurrent = rootView.findViewById(id);
      if (layoutCurrent == null) {
        break missingId;
      }

      id = R.id.recyclerlayout;
      RelativeLayout recyclerlayout = rootView.findViewById(id);
      if (recyclerlayout == null) {
        break missingId;
      }

      id = R.id.recyclerviewEating;
      // The generic findViewById casts to the declared type on assignment. An id bound to a
      // different view class therefore fails with ClassCastException rather than returning null.
      RecyclerView recyclerviewEating = rootView.findViewById(id);
      if (recyclerviewEating == null) {
        break missingId;
      }

      id = R.id.texMonth;
      FontTextView_SemiBold texMonth = rootView.findViewById(id);
      if (texMonth == null) {
        break missingId;
      }

      id = R.id.textDate;
      FontTextView_SemiBold textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDay;
      FontTextView_SemiBold textDay = rootView.findViewById(id);
      if (textDay == null) {
        break missingId;
      }

      return new ListItemFaEatingItemBinding((RelativeLayout) rootView, Vieww, dateLauout,
          groupLayout, layoutCurrent, recyclerlayout, recyclerviewEating, texMonth, textDate,
          textDay);
    }
    // The int id is turned back into its resource name, for example package:id/recyclerviewEating,
    // so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
