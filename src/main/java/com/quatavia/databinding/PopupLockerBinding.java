/*
 * Wraps the popup_locker layout, a ConstraintLayout root that exposes paired week and month views,
 * each pair made of a plain View, a check ImageView and a TextView, plus viewPopup. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing root to bind. Both
 * paths end in bind, which looks up all seven children and fails with the resource name of the
 * first one missing.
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

public final class PopupLockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View backgroundMonth;

  @NonNull
  public final View backgroundWeek;

  @NonNull
  public final ImageView ivMonthCheck;

  @NonNull
  public final ImageView ivWeekCheck;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View viewPopup;

  /**
   * Argument order must match the order in which bind passes the views; all seven arguments are
   * already non-null by then.
   */
  private PopupLockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundMonth, @NonNull View backgroundWeek,
      @NonNull ImageView ivMonthCheck, @NonNull ImageView ivWeekCheck, @NonNull TextView tvMonth,
      @NonNull TextView tvWeek, @NonNull View viewPopup) {
    this.rootView = rootView;
    this.backgroundMonth = backgroundMonth;
    this.backgroundWeek = backgroundWeek;
    this.ivMonthCheck = ivMonthCheck;
    this.ivWeekCheck = ivWeekCheck;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
    this.viewPopup = viewPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLockerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root, not parent. A true
    // attachToParent then adds it by hand and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.popup_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLockerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order background_month, background_week, iv_monthCheck, iv_weekCheck,
    // tv_Month, tv_Week, view_popup. Only the first missing ID is reported, even if several are
    // absent.
    missingId: {
      id = R.id.background_month;
      View backgroundMonth = rootView.findViewById(id);
      if (backgroundMonth == null) {
        break missingId;
      }

      id = R.id.background_week;
      View backgroundWeek = rootView.findViewById(id);
      if (backgroundWeek == null) {
        break missingId;
      }

      id = R.id.iv_monthCheck;
      ImageView ivMonthCheck = rootView.findViewById(id);
      if (ivMonthCheck == null) {
        break missingId;
      }

      id = R.id.iv_weekCheck;
      ImageView ivWeekCheck = rootView.findViewById(id);
      if (ivWeekCheck == null) {
        break missingId;
      }

      id = R.id.tv_Month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_Week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_popup;
      View viewPopup = rootView.findViewById(id);
      if (viewPopup == null) {
        break missingId;
      }

      return new PopupLockerBinding((ConstraintLayout) rootView, backgroundMonth, backgroundWeek,
          ivMonthCheck, ivWeekCheck, tvMonth, tvWeek, viewPopup);
    }
    // For example, if both tv_Week and view_popup are absent, id still holds tv_Week here, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
