/*
 * Binds view_date_input_right_align: a ConstraintLayout with an error ImageButton, a date icon
 * ImageButton, a date TextView and a label TextView. The IDs and types match
 * ViewDateInputCentralGuidelineBinding except that no guideline is looked up, so bind succeeds on
 * any ConstraintLayout root holding those four views, including one from the central-guideline
 * layout.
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
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ViewDateInputRightAlignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnError;

  @NonNull
  public final ImageButton iconDate;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLabel;

  private ViewDateInputRightAlignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnError, @NonNull ImageButton iconDate, @NonNull TextView txtDate,
      @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.btnError = btnError;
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
  public static ViewDateInputRightAlignBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateInputRightAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_date_input_right_align, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateInputRightAlignBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_error, icon_date, txt_date, txt_label; with txt_date and txt_label both
    // missing, the exception names txt_date only.
    missingId: {
      ImageButton btnError = (ImageButton) rootView.findViewById(R.id.btn_error);
      if (btnError == null) {
        id = R.id.btn_error;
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
      return new ViewDateInputRightAlignBinding((ConstraintLayout) rootView, btnError, iconDate,
          txtDate, txtLabel);
    }
    // Reached only through a break, with id holding the first absent ID; the NullPointerException
    // is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
