/*
 * Binds view_date_period_selector, which inflates two ViewDatePeriodSelectorPart views, dateFrom
 * and dateTo, directly into a caller-provided parent that becomes the root. bind resolves dateFrom
 * before dateTo and throws on the first one missing.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewDatePeriodSelectorPart;

import java.util.Objects;

public final class ViewDatePeriodSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewDatePeriodSelectorPart dateFrom;

  @NonNull
  public final ViewDatePeriodSelectorPart dateTo;

  private ViewDatePeriodSelectorBinding(@NonNull View rootView,
      @NonNull ViewDatePeriodSelectorPart dateFrom, @NonNull ViewDatePeriodSelectorPart dateTo) {
    this.rootView = rootView;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatePeriodSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The content lands in parent immediately, and bind then searches parent, so other views with
    // the dateFrom or dateTo IDs already in parent may be matched instead.
    inflater.inflate(R.layout.view_date_period_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDatePeriodSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are camelCase, R.id.dateFrom and R.id.dateTo, unlike the snake_case IDs
      // elsewhere; the layout must use exactly these names.
      ViewDatePeriodSelectorPart dateFrom = (ViewDatePeriodSelectorPart) rootView.findViewById(R.id.dateFrom);
      if (dateFrom == null) {
        id = R.id.dateFrom;
        break missingId;
      }
      ViewDatePeriodSelectorPart dateTo = (ViewDatePeriodSelectorPart) rootView.findViewById(R.id.dateTo);
      if (dateTo == null) {
        id = R.id.dateTo;
        break missingId;
      }
      return new ViewDatePeriodSelectorBinding(rootView, dateFrom, dateTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
