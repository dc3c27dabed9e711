/*
 * Gives typed access to the seven child views of the fragment_mobile_verify_new_number layout and
 * to its ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up every view once, in a fixed order, and only then calls the private constructor, so
 * each final field keeps the same view for the life of the object.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentMobileVerifyNewNumberBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets ViewBinding with the narrower
   * ConstraintLayout return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText editMobileNumber;

  @NonNull
  public final ImageView imgMobileVerify;

  @NonNull
  public final TextView lblPhoneNumberHint;

  @NonNull
  public final TextView txtInputError;

  @NonNull
  public final TextView txtVerifyContent;

  @NonNull
  public final TextView txtVerifyTitle;

  /**
   * Private, so instances come only from bind, which calls this only after every argument has been
   * found.
   */
  private FragmentMobileVerifyNewNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVerify, @NonNull EditText editMobileNumber,
      @NonNull ImageView imgMobileVerify, @NonNull TextView lblPhoneNumberHint,
      @NonNull TextView txtInputError, @NonNull TextView txtVerifyContent,
      @NonNull TextView txtVerifyTitle) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.editMobileNumber = editMobileNumber;
    this.imgMobileVerify = imgMobileVerify;
    this.lblPhoneNumberHint = lblPhoneNumberHint;
    this.txtInputError = txtInputError;
    this.txtVerifyContent = txtVerifyContent;
    this.txtVerifyTitle = txtVerifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileVerifyNewNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileVerifyNewNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root's layout params
    // can be built from it, and attaching is done by hand just below. So attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mobile_verify_new_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This runs after addView, so if bind throws, the root is already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMobileVerifyNewNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. Only a full set of
    // views reaches the return inside it, and when several views are missing, only the first in
    // this order is reported.
    missingId: {
      id = R.id.btn_verify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edit_mobile_number;
      EditText editMobileNumber = rootView.findViewById(id);
      if (editMobileNumber == null) {
        break missingId;
      }

      id = R.id.img_mobile_verify;
      ImageView imgMobileVerify = rootView.findViewById(id);
      if (imgMobileVerify == null) {
        break missingId;
      }

      id = R.id.lbl_phone_number_hint;
      TextView lblPhoneNumberHint = rootView.findViewById(id);
      if (lblPhoneNumberHint == null) {
        break missingId;
      }

      id = R.id.txt_input_error;
      TextView txtInputError = rootView.findViewById(id);
      if (txtInputError == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead.
      return new FragmentMobileVerifyNewNumberBinding((ConstraintLayout) rootView, btnVerify,
          editMobileNumber, imgMobileVerify, lblPhoneNumberHint, txtInputError, txtVerifyContent,
          txtVerifyTitle);
    }
    // id still holds the failed lookup's id. For example, if btn_verify is found but
    // edit_mobile_number is not, the message ends with a name of the form
    // package:id/edit_mobile_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
