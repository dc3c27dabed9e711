/*
 * Binds an incident-report row showing an icon, an arrow, a label, a date, a reporter and a
 * status, under a ConstraintLayout root. The inflate overloads produce the root and pass it to
 * bind, which casts it and then checks six child ids in a fixed order. The first missing id stops
 * binding with a NullPointerException that names it. The root is stored both as rootView and as
 * background, so styling background changes the whole row.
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

public final class ListItemActivitiesIncidentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView: bind assigns the cast root rather than looking up a separate child.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtReportedBy;

  @NonNull
  public final TextView txtStatus;

  private ListItemActivitiesIncidentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ImageView imgArrow,
      @NonNull ImageView imgIcon, @NonNull TextView label, @NonNull TextView txtDate,
      @NonNull TextView txtReportedBy, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.background = background;
    this.imgArrow = imgArrow;
    this.imgIcon = imgIcon;
    this.label = label;
    this.txtDate = txtDate;
    this.txtReportedBy = txtReportedBy;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActivitiesIncidentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attach, so the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActivitiesIncidentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the addView below, so attachToParent true needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.list_item_activities_incident_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActivitiesIncidentReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing id can be reported. No break comes before the first assignment to id,
      // so the error path never reads it unset.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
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

      id = R.id.txtReportedBy;
      TextView txtReportedBy = rootView.findViewById(id);
      if (txtReportedBy == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      // This line is reached only after all six lookups returned non-null, so every field is
      // non-null, as the annotations promise.
      return new ListItemActivitiesIncidentReportBinding((ConstraintLayout) rootView, background,
          imgArrow, imgIcon, label, txtDate, txtReportedBy, txtStatus);
    }
    // Example: if imgArrow, imgIcon, label and txtDate are found but txtReportedBy is missing, id
    // still holds txtReportedBy and the message names it; txtStatus is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
