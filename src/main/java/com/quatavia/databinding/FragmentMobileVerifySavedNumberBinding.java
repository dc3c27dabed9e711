/*
 * Gives typed access to eight child views of the fragment_mobile_verify_saved_number layout, plus
 * its ConstraintLayout root. Callers get an instance from inflate, which inflates the layout and
 * forwards to bind, or from bind directly on a view tree they already have. bind must find every
 * listed id before the private constructor runs, so a half-filled object can never exist.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentMobileVerifySavedNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the layout may use any TextView subclass under btn_new_number.
   */
  @NonNull
  public final TextView btnNewNumber;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ImageView imgMobileVerify;

  @NonNull
  public final TextView txtInputError;

  @NonNull
  public final TextView txtMobileNumber;

  @NonNull
  public final TextView txtSendCode;

  @NonNull
  public final TextView txtVerifyContent;

  @NonNull
  public final TextView txtVerifyTitle;

  private FragmentMobileVerifySavedNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNewNumber, @NonNull Button btnVerify,
      @NonNull ImageView imgMobileVerify, @NonNull TextView txtInputError,
      @NonNull TextView txtMobileNumber, @NonNull TextView txtSendCode,
      @NonNull TextView txtVerifyContent, @NonNull TextView txtVerifyTitle) {
    this.rootView = rootView;
    this.btnNewNumber = btnNewNumber;
    this.btnVerify = btnVerify;
    this.imgMobileVerify = imgMobileVerify;
    this.txtInputError = txtInputError;
    this.txtMobileNumber = txtMobileNumber;
    this.txtSendCode = txtSendCode;
    this.txtVerifyContent = txtVerifyContent;
    this.txtVerifyTitle = txtVerifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileVerifySavedNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The caller then places getRoot
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileVerifySavedNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the root is added to
    // parent by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_mobile_verify_saved_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileVerifySavedNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null, leaving id set to that view's id for
    // the message below.
    missingId: {
      id = R.id.btn_new_number;
      // findViewById casts its result to the variable's type. A view with this id that is not a
      // TextView throws ClassCastException on assignment, so a wrong type never reaches the null
      // check.
      TextView btnNewNumber = rootView.findViewById(id);
      if (btnNewNumber == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.img_mobile_verify;
      ImageView imgMobileVerify = rootView.findViewById(id);
      if (imgMobileVerify == null) {
        break missingId;
      }

      id = R.id.txt_input_error;
      TextView txtInputError = rootView.findViewById(id);
      if (txtInputError == null) {
        break missingId;
      }

      id = R.id.txt_mobile_number;
      TextView txtMobileNumber = rootView.findViewById(id);
      if (txtMobileNumber == null) {
        break missingId;
      }

      id = R.id.txt_send_code;
      TextView txtSendCode = rootView.findViewById(id);
      if (txtSendCode == null) {
        break missingId;
      }

      id = R.id.txt_verify_content;
      TextView txtVerifyContent = rootView.findViewById(id);
      if (txtVerifyContent == null) {
        break missingId;
      }

      id = R.id.txt_verify_title;
      TextView txtVerifyTitle = rootView.findViewById(id);
      if (txtVerifyTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The arguments must stay in the
      // constructor's parameter order, because several share the TextView type and a swap would
      // still compile.
      return new FragmentMobileVerifySavedNumberBinding((ConstraintLayout) rootView, btnNewNumber,
          btnVerify, imgMobileVerify, txtInputError, txtMobileNumber, txtSendCode,
          txtVerifyContent, txtVerifyTitle);
    }
    // The id is turned into its full resource name so the exception names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
