/*
 * Binds the seven day keys of view_week_days_selector after inflating that layout straight into
 * the caller's parent, so the parent itself becomes the root. inflate rejects a null parent, adds
 * the layout's views to it, then passes the parent to bind. bind looks each day up by id and
 * builds the binding only when all seven are found; the first missing one ends the search with a
 * NullPointerException naming its resource. Fields and constructor arguments run alphabetically,
 * Friday to Wednesday, not in week order.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import java.util.Objects;

/**
 * Binds view_week_days_selector, merged into the given parent: one selectable key per day of the
 * week, Monday to Sunday.
 */
public final class ViewWeekDaysSelectorBinding implements ViewBinding {
  /**
   * The view bind searched; after inflate this is the caller's parent, not a view created by this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnFriday;

  @NonNull
  public final TextView btnMonday;

  @NonNull
  public final TextView btnSaturday;

  @NonNull
  public final TextView btnSunday;

  @NonNull
  public final TextView btnThursday;

  @NonNull
  public final TextView btnTuesday;

  @NonNull
  public final TextView btnWednesday;

  /**
   * Arguments follow the alphabetical field order, so the call in bind must pass the days in that
   * same order, for example btnMonday second.
   */
  private ViewWeekDaysSelectorBinding(@NonNull View rootView, @NonNull TextView btnFriday,
      @NonNull TextView btnMonday, @NonNull TextView btnSaturday, @NonNull TextView btnSunday,
      @NonNull TextView btnThursday, @NonNull TextView btnTuesday, @NonNull TextView btnWednesday) {
    this.rootView = rootView;
    this.btnFriday = btnFriday;
    this.btnMonday = btnMonday;
    this.btnSaturday = btnSaturday;
    this.btnSunday = btnSunday;
    this.btnThursday = btnThursday;
    this.btnTuesday = btnTuesday;
    this.btnWednesday = btnWednesday;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekDaysSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflating, with "parent" as the message, since without a parent the views would
    // have no container to join and bind nothing to search.
    Objects.requireNonNull(parent, "parent");
    // Adds the views to parent; bind then searches parent, which becomes the root.
    inflater.inflate(R.layout.view_week_days_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWeekDaysSelectorBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first missing day is the one reported.
    int id;
    missingId: {
      id = R.id.btn_friday;
      TextView btnFriday = rootView.findViewById(id);
      if (btnFriday == null) {
        break missingId;
      }

      id = R.id.btn_monday;
      TextView btnMonday = rootView.findViewById(id);
      if (btnMonday == null) {
        break missingId;
      }

      id = R.id.btn_saturday;
      TextView btnSaturday = rootView.findViewById(id);
      if (btnSaturday == null) {
        break missingId;
      }

      id = R.id.btn_sunday;
      TextView btnSunday = rootView.findViewById(id);
      if (btnSunday == null) {
        break missingId;
      }

      id = R.id.btn_thursday;
      TextView btnThursday = rootView.findViewById(id);
      if (btnThursday == null) {
        break missingId;
      }

      id = R.id.btn_tuesday;
      TextView btnTuesday = rootView.findViewById(id);
      if (btnTuesday == null) {
        break missingId;
      }

      id = R.id.btn_wednesday;
      TextView btnWednesday = rootView.findViewById(id);
      if (btnWednesday == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ViewWeekDaysSelectorBinding(rootView, btnFriday, btnMonday, btnSaturday, btnSunday,
          btnThursday, btnTuesday, btnWednesday);
    }
    // Reached only through break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // If btn_monday alone were missing, id would hold R.id.btn_monday and getResourceName would
    // give a name of the form package:id/btn_monday for the message; the failure happens here at
    // bind time, not later when a key is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
