/*
 * Binds the lock keypad layout, which is merged straight into a caller's container. inflate
 * requires a non-null parent, adds the layout's views to that parent and passes the parent to
 * bind. bind looks up fifteen views by id and either wraps them all in one instance or throws. An
 * instance can only come from bind, so every public field is set once and is never null.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewLockedCharEnterIndicator;

import java.util.Objects;

/**
 * Binds view_pass_lock, merged into the given parent: the entered-chars indicator, the ten digit
 * keys, the remove key, the biometric button with its icon and the log-out button.
 */
public final class ViewPassLockBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent container, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The biometric key is a FrameLayout rather than a Button, so code that treats every key as a
   * Button must handle it separately.
   */
  @NonNull
  public final FrameLayout btnBiometric;

  /**
   * Fields are in alphabetical name order, not keypad order, so btnEight comes before btnFive; the
   * constructor and bind use the same order.
   */
  @NonNull
  public final Button btnEight;

  @NonNull
  public final Button btnFive;

  @NonNull
  public final Button btnFour;

  @NonNull
  public final Button btnLogOut;

  @NonNull
  public final Button btnNine;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Button btnSeven;

  @NonNull
  public final Button btnSix;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final Button btnZero;

  @NonNull
  public final ImageView imgBiometricIcon;

  @NonNull
  public final ViewLockedCharEnterIndicator viewCharEnterIndicator;

  /**
   * Private, so bind is the only caller and has already checked that each argument is non-null.
   */
  private ViewPassLockBinding(@NonNull View rootView, @NonNull FrameLayout btnBiometric,
      @NonNull Button btnEight, @NonNull Button btnFive, @NonNull Button btnFour,
      @NonNull Button btnLogOut, @NonNull Button btnNine, @NonNull Button btnOne,
      @NonNull Button btnRemove, @NonNull Button btnSeven, @NonNull Button btnSix,
      @NonNull Button btnThree, @NonNull Button btnTwo, @NonNull Button btnZero,
      @NonNull ImageView imgBiometricIcon,
      @NonNull ViewLockedCharEnterIndicator viewCharEnterIndicator) {
    this.rootView = rootView;
    this.btnBiometric = btnBiometric;
    this.btnEight = btnEight;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnLogOut = btnLogOut;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnRemove = btnRemove;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
    this.imgBiometricIcon = imgBiometricIcon;
    this.viewCharEnterIndicator = viewCharEnterIndicator;
  }

  /**
   * For merged inflation this is the parent the caller passed in, so the caller still owns it and
   * its other children.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassLockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent to hold its views, so a null parent fails
    // here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The layout is merged into parent, so parent is the root that bind searches.
    inflater.inflate(R.layout.view_pass_lock, parent);
    // bind searches the whole parent, so a view with one of these ids that was already in parent
    // could be found instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static ViewPassLockBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first missing view stops the search and is named.
    int id;
    missingId: {
      id = R.id.btn_biometric;
      FrameLayout btnBiometric = rootView.findViewById(id);
      if (btnBiometric == null) {
        break missingId;
      }

      id = R.id.btn_eight;
      Button btnEight = rootView.findViewById(id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btn_five;
      Button btnFive = rootView.findViewById(id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btn_four;
      Button btnFour = rootView.findViewById(id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btn_log_out;
      Button btnLogOut = rootView.findViewById(id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.btn_nine;
      Button btnNine = rootView.findViewById(id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btn_one;
      Button btnOne = rootView.findViewById(id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      Button btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_seven;
      Button btnSeven = rootView.findViewById(id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btn_six;
      Button btnSix = rootView.findViewById(id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btn_three;
      Button btnThree = rootView.findViewById(id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btn_two;
      Button btnTwo = rootView.findViewById(id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btn_zero;
      Button btnZero = rootView.findViewById(id);
      if (btnZero == null) {
        break missingId;
      }

      id = R.id.img_biometric_icon;
      ImageView imgBiometricIcon = rootView.findViewById(id);
      if (imgBiometricIcon == null) {
        break missingId;
      }

      id = R.id.view_char_enter_indicator;
      // The declared type comes from the assignment, so a view with this id that is not a
      // ViewLockedCharEnterIndicator fails with a ClassCastException rather than the missing-view
      // error.
      ViewLockedCharEnterIndicator viewCharEnterIndicator = rootView.findViewById(id);
      if (viewCharEnterIndicator == null) {
        break missingId;
      }

      // rootView is stored unchanged, so getRoot returns exactly the view that was searched.
      return new ViewPassLockBinding(rootView, btnBiometric, btnEight, btnFive, btnFour, btnLogOut,
          btnNine, btnOne, btnRemove, btnSeven, btnSix, btnThree, btnTwo, btnZero, imgBiometricIcon,
          viewCharEnterIndicator);
    }
    // Reached only through break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only btn_log_out were absent, the checks for btn_biometric, btn_eight,
    // btn_five and btn_four would pass, and the message would end with the full resource name of
    // btn_log_out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
