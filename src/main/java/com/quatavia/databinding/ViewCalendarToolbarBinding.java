/*
 * Binds view_calendar_toolbar, a ConstraintLayout with previous, next and filter ImageButtons and
 * a txtDate TextView. Callers either inflate a fresh tree, optionally adding it to a parent, or
 * bind an existing one; both paths end in bind, which returns a binding only when all four views
 * exist.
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

public final class ViewCalendarToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final TextView txtDate;

  private ViewCalendarToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnFilter, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: with no parent, no layout params are generated for the root
    // and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_calendar_toolbar, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failures a single exit: each missing ID stores its value in id and
    // breaks out, skipping the return. Checks run btn_filter, btn_next, btn_previous, txt_date, so
    // with both next and date missing, the error names btn_next.
    missingId: {
      ImageButton btnFilter = (ImageButton) rootView.findViewById(R.id.btn_filter);
      if (btnFilter == null) {
        id = R.id.btn_filter;
        break missingId;
      }
      ImageButton btnNext = (ImageButton) rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        id = R.id.btn_next;
        break missingId;
      }
      ImageButton btnPrevious = (ImageButton) rootView.findViewById(R.id.btn_previous);
      if (btnPrevious == null) {
        id = R.id.btn_previous;
        break missingId;
      }
      TextView txtDate = (TextView) rootView.findViewById(R.id.txt_date);
      if (txtDate == null) {
        id = R.id.txt_date;
        break missingId;
      }
      return new ViewCalendarToolbarBinding((ConstraintLayout) rootView, btnFilter, btnNext,
          btnPrevious, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
