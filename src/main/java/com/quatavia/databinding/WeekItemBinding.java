/*
 * Holds typed references to the views of the week_item layout so callers can reach them without
 * repeated lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up each required child by ID and builds the immutable holder, or throws naming the first
 * ID it could not find. bind can also wrap a view that was inflated elsewhere.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

public final class WeekItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView_SemiBold DateText;

  @NonNull
  public final FontTextView_SemiBold DayText;

  @NonNull
  public final FontTextView_SemiBold FoodItemOne;

  @NonNull
  public final View View;

  @NonNull
  public final View View2;

  @NonNull
  public final LinearLayout groupLayout;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private WeekItemBinding(@NonNull LinearLayout rootView, @NonNull FontTextView_SemiBold DateText,
      @NonNull FontTextView_SemiBold DayText, @NonNull FontTextView_SemiBold FoodItemOne,
      @NonNull View View, @NonNull View View2, @NonNull LinearLayout groupLayout) {
    this.rootView = rootView;
    this.DateText = DateText;
    this.DayText = DayText;
    this.FoodItemOne = FoodItemOne;
    this.View = View;
    this.View2 = View2;
    this.groupLayout = groupLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared as LinearLayout rather than View, so callers can use LinearLayout methods on the
    // root without casting.
    return rootView;
  }

  @NonNull
  public static WeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root comes back detached from any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, so bind
    // always receives the week_item root; attaching is then done separately.
    View root = inflater.inflate(R.layout.week_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break the error reports exactly the first missing
    // view.
    int id;
    // Leaving this labeled block early by break means a required child was not found; only a full
    // pass reaches the return.
    missingId: {
      id = R.id.DateText;
      FontTextView_SemiBold DateText = (FontTextView_SemiBold) rootView.findViewById(id);
      if (DateText == null) {
        break missingId;
      }

      id = R.id.DayText;
      FontTextView_SemiBold DayText = (FontTextView_SemiBold) rootView.findViewById(id);
      if (DayText == null) {
        break missingId;
      }

      id = R.id.FoodItemOne;
      FontTextView_SemiBold FoodItemOne = (FontTextView_SemiBold) rootView.findViewById(id);
      if (FoodItemOne == null) {
        break missingId;
      }

      id = R.id.View;
      View View = rootView.findViewById(id);
      if (View == null) {
        break missingId;
      }

      id = R.id.View2;
      View View2 = rootView.findViewById(id);
      if (View2 == null) {
        break missingId;
      }

      // groupLayout is the root itself, not a child, so it needs no lookup and can never be
      // missing; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout groupLayout = (LinearLayout) rootView;

      return new WeekItemBinding((LinearLayout) rootView, DateText, DayText, FoodItemOne, View,
          View2, groupLayout);
    }
    // getResourceName turns the int ID into its full resource name, so a missing DayText produces
    // a message ending in id/DayText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
