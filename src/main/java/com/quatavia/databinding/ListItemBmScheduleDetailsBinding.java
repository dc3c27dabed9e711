/*
 * Inflates or wraps the list_item_bm_schedule_details layout and holds its twelve required views,
 * three Barriers, one Guideline and eight TextViews, under a ConstraintLayout root. inflate builds
 * the tree and hands it to bind. bind checks each id in a fixed order and throws an exception
 * naming the first missing one, so any binding it returns is fully populated and never changes
 * afterwards.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemBmScheduleDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Barrier fields and the Guideline hold no content, but bind still treats them as
   * required: removing one from the layout makes every bind of this item throw.
   */
  @NonNull
  public final Barrier barrierFeeOfEducation;

  @NonNull
  public final Barrier barrierGroup;

  @NonNull
  public final Barrier barrierRoom;

  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final TextView labelFeeOfEducation;

  @NonNull
  public final TextView labelGroup;

  @NonNull
  public final TextView labelRoom;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtEventTime;

  @NonNull
  public final TextView txtFeeOfEducation;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtRoom;

  /**
   * Receives views that bind has already checked; it only stores them.
   */
  private ListItemBmScheduleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierFeeOfEducation, @NonNull Barrier barrierGroup,
      @NonNull Barrier barrierRoom, @NonNull Guideline guidelineVerticalCenter,
      @NonNull TextView labelFeeOfEducation, @NonNull TextView labelGroup,
      @NonNull TextView labelRoom, @NonNull TextView txtEventName, @NonNull TextView txtEventTime,
      @NonNull TextView txtFeeOfEducation, @NonNull TextView txtGroup, @NonNull TextView txtRoom) {
    this.rootView = rootView;
    this.barrierFeeOfEducation = barrierFeeOfEducation;
    this.barrierGroup = barrierGroup;
    this.barrierRoom = barrierRoom;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.labelFeeOfEducation = labelFeeOfEducation;
    this.labelGroup = labelGroup;
    this.labelRoom = labelRoom;
    this.txtEventName = txtEventName;
    this.txtEventTime = txtEventTime;
    this.txtFeeOfEducation = txtFeeOfEducation;
    this.txtGroup = txtGroup;
    this.txtRoom = txtRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the inflater never attaches the view and returns the item root
    // itself; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.list_item_bm_schedule_details, parent, false);
    // A true flag with a null parent fails at addView, so callers asking for attachment must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmScheduleDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break lands just after this block, where id still names the lookup that failed.
    missingId: {
      // The order of these lookups decides only which id gets reported when several views are
      // missing at once.
      id = R.id.barrier_fee_of_education;
      Barrier barrierFeeOfEducation = (Barrier) rootView.findViewById(id);
      if (barrierFeeOfEducation == null) {
        break missingId;
      }

      id = R.id.barrier_group;
      Barrier barrierGroup = (Barrier) rootView.findViewById(id);
      if (barrierGroup == null) {
        break missingId;
      }

      id = R.id.barrier_room;
      Barrier barrierRoom = (Barrier) rootView.findViewById(id);
      if (barrierRoom == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = (Guideline) rootView.findViewById(id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.label_fee_of_education;
      TextView labelFeeOfEducation = (TextView) rootView.findViewById(id);
      if (labelFeeOfEducation == null) {
        break missingId;
      }

      id = R.id.label_group;
      TextView labelGroup = (TextView) rootView.findViewById(id);
      if (labelGroup == null) {
        break missingId;
      }

      id = R.id.label_room;
      TextView labelRoom = (TextView) rootView.findViewById(id);
      if (labelRoom == null) {
        break missingId;
      }

      id = R.id.txt_event_name;
      TextView txtEventName = (TextView) rootView.findViewById(id);
      if (txtEventName == null) {
        break missingId;
      }

      id = R.id.txt_event_time;
      TextView txtEventTime = (TextView) rootView.findViewById(id);
      if (txtEventTime == null) {
        break missingId;
      }

      id = R.id.txt_fee_of_education;
      TextView txtFeeOfEducation = (TextView) rootView.findViewById(id);
      if (txtFeeOfEducation == null) {
        break missingId;
      }

      id = R.id.txt_group;
      TextView txtGroup = (TextView) rootView.findViewById(id);
      if (txtGroup == null) {
        break missingId;
      }

      id = R.id.txt_room;
      TextView txtRoom = (TextView) rootView.findViewById(id);
      if (txtRoom == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ListItemBmScheduleDetailsBinding((ConstraintLayout) rootView,
          barrierFeeOfEducation, barrierGroup, barrierRoom, guidelineVerticalCenter,
          labelFeeOfEducation, labelGroup, labelRoom, txtEventName, txtEventTime,
          txtFeeOfEducation, txtGroup, txtRoom);
    }
    // getResourceName converts the numeric id into its full package:type/entry name so the message
    // points at the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
