/*
 * Binds view_date_input_central_guideline: a ConstraintLayout with a label, a date text, a date
 * icon button, an error button and a Guideline exposed as guidelineCenter. It exposes the same
 * four controls as ViewDateInputRightAlignBinding under the same IDs, plus the guideline; bind
 * checks all five and throws on the first one missing.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ViewDateInputCentralGuidelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnError;

  /**
   * A ConstraintLayout Guideline is not drawn; through this field its position can be changed at
   * run time, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageButton iconDate;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLabel;

  private ViewDateInputCentralGuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnError, @NonNull Guideline guidelineCenter,
      @NonNull ImageButton iconDate, @NonNull TextView txtDate, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.guidelineCenter = guidelineCenter;
    this.iconDate = iconDate;
    this.txtDate = txtDate;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateInputCentralGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateInputCentralGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout params and added afterwards, keeping
    // the returned view the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.view_date_input_central_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateInputCentralGuidelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageButton btnError = (ImageButton) rootView.findViewById(R.id.btn_error);
      if (btnError == null) {
        id = R.id.btn_error;
        break missingId;
      }
      // The guideline must be present even though it shows nothing; a layout without
      // guideline_center fails here even when every visible control exists.
      Guideline guidelineCenter = (Guideline) rootView.findViewById(R.id.guideline_center);
      if (guidelineCenter == null) {
        id = R.id.guideline_center;
        break missingId;
      }
      ImageButton iconDate = (ImageButton) rootView.findViewById(R.id.icon_date);
      if (iconDate == null) {
        id = R.id.icon_date;
        break missingId;
      }
      TextView txtDate = (TextView) rootView.findViewById(R.id.txt_date);
      if (txtDate == null) {
        id = R.id.txt_date;
        break missingId;
      }
      TextView txtLabel = (TextView) rootView.findViewById(R.id.txt_label);
      if (txtLabel == null) {
        id = R.id.txt_label;
        break missingId;
      }
      // Arguments follow the lookup order, which is also alphabetical by field name.
      return new ViewDateInputCentralGuidelineBinding((ConstraintLayout) rootView, btnError,
          guidelineCenter, iconDate, txtDate, txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
