/*
 * Binds a sleep-report row under a ConstraintLayout root, exposing an icon, a period indicator, a
 * label, a date and a duration. Both inflate overloads end in bind. bind casts the root for the
 * background field, then checks five child ids in order and stops at the first absent one with an
 * error naming it. background and getRoot return one view.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemActivitiesSleepReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the root itself rather than a separate child, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgPeriodIndicator;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDuration;

  private ListItemActivitiesSleepReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ImageView imgIcon,
      @NonNull ImageView imgPeriodIndicator, @NonNull TextView label, @NonNull TextView txtDate,
      @NonNull TextView txtDuration) {
    this.rootView = rootView;
    this.background = background;
    this.imgIcon = imgIcon;
    this.imgPeriodIndicator = imgPeriodIndicator;
    this.label = label;
    this.txtDate = txtDate;
    this.txtDuration = txtDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActivitiesSleepReportBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attach; the returned root is not in any
    // container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActivitiesSleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does, and it needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_activities_sleep_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActivitiesSleepReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The cast precedes the lookups, so a wrong root type fails with ClassCastException rather
      // than a missing-id message.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgPeriodIndicator;
      ImageView imgPeriodIndicator = rootView.findViewById(id);
      if (imgPeriodIndicator == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      // txtDuration is checked last. A row that lacks only the duration view passes four checks
      // and then reports txtDuration.
      id = R.id.txtDuration;
      TextView txtDuration = rootView.findViewById(id);
      if (txtDuration == null) {
        break missingId;
      }

      // This point is reached only when all five lookups succeeded, so no field of the binding can
      // be null.
      return new ListItemActivitiesSleepReportBinding((ConstraintLayout) rootView, background,
          imgIcon, imgPeriodIndicator, label, txtDate, txtDuration);
    }
    // Example: if imgPeriodIndicator is missing, binding stops right after imgIcon. id names
    // imgPeriodIndicator, and label, txtDate and txtDuration are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
