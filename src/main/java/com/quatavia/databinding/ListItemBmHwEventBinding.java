/*
 * Gives typed access to the eleven child views of an event row: times, name, fee, info text, a
 * color indicator and a background view. The inflate overloads inflate the row and hand it to
 * bind, which can also be used on an already inflated row. bind looks up the ids in a fixed order.
 * It returns an instance with every field non-null or throws, naming the first id it could not
 * find. The references never change after construction.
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

public final class ListItemBmHwEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two Guideline fields only fix positions for constraints; they are invisible and hold no
   * data.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineTime;

  @NonNull
  public final TextView labelFee;

  @NonNull
  public final TextView labelInfo;

  /**
   * Both plain View fields, this and viewColorIndicator, accept any view class declared under
   * their ids, since bind checks only that they exist.
   */
  @NonNull
  public final View selectableBackground;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final View viewColorIndicator;

  private ListItemBmHwEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineTime,
      @NonNull TextView labelFee, @NonNull TextView labelInfo, @NonNull View selectableBackground,
      @NonNull TextView txtEndTime, @NonNull TextView txtEventName, @NonNull TextView txtFee,
      @NonNull TextView txtInfo, @NonNull TextView txtStartTime, @NonNull View viewColorIndicator) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTime = guidelineTime;
    this.labelFee = labelFee;
    this.labelInfo = labelInfo;
    this.selectableBackground = selectableBackground;
    this.txtEndTime = txtEndTime;
    this.txtEventName = txtEventName;
    this.txtFee = txtFee;
    this.txtInfo = txtInfo;
    this.txtStartTime = txtStartTime;
    this.viewColorIndicator = viewColorIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmHwEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmHwEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the returned
    // view is the row root that bind expects.
    View root = inflater.inflate(R.layout.list_item_bm_hw_event, parent, false);
    // Attaching is done here by hand, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmHwEventBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_time;
      Guideline guidelineTime = rootView.findViewById(id);
      if (guidelineTime == null) {
        break missingId;
      }

      id = R.id.label_fee;
      TextView labelFee = rootView.findViewById(id);
      if (labelFee == null) {
        break missingId;
      }

      id = R.id.label_info;
      TextView labelInfo = rootView.findViewById(id);
      if (labelInfo == null) {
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

      id = R.id.txt_event_name;
      TextView txtEventName = rootView.findViewById(id);
      if (txtEventName == null) {
        break missingId;
      }

      id = R.id.txt_fee;
      TextView txtFee = rootView.findViewById(id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = rootView.findViewById(id);
      if (txtInfo == null) {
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

      // Reached only when all eleven lookups returned non-null views.
      return new ListItemBmHwEventBinding((ConstraintLayout) rootView, guidelineEnd, guidelineTime,
          labelFee, labelInfo, selectableBackground, txtEndTime, txtEventName, txtFee, txtInfo,
          txtStartTime, viewColorIndicator);
    }
    // Converts the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
