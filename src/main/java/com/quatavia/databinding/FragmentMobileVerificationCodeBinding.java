/*
 * Holds references to the views of the fragment_mobile_verification_code layout: a code input,
 * send and resend controls, an input-error text, an image and several text labels. inflate creates
 * the tree without letting the inflater attach it, attaches it by hand when asked, and passes it
 * to bind. bind resolves eight ids one after another and constructs the binding only when every
 * one is found. The first missing id stops the search and is reported in a NullPointerException.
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

public final class FragmentMobileVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as TextView, not Button, so the view under btn_resend only needs to be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView btnResend;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final ImageView imgMobileVerify;

  @NonNull
  public final TextView txtInputError;

  @NonNull
  public final TextView txtNotReceived;

  @NonNull
  public final TextView txtVerifyContent;

  @NonNull
  public final TextView txtVerifyTitle;

  private FragmentMobileVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnResend, @NonNull Button btnSend,
      @NonNull EditText editVerificationCode, @NonNull ImageView imgMobileVerify,
      @NonNull TextView txtInputError, @NonNull TextView txtNotReceived,
      @NonNull TextView txtVerifyContent, @NonNull TextView txtVerifyTitle) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.btnSend = btnSend;
    this.editVerificationCode = editVerificationCode;
    this.imgMobileVerify = imgMobileVerify;
    this.txtInputError = txtInputError;
    this.txtNotReceived = txtNotReceived;
    this.txtVerifyContent = txtVerifyContent;
    this.txtVerifyTitle = txtVerifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams type be used for the root. Passing false keeps the
    // returned view as the layout root.
    View root = inflater.inflate(R.layout.fragment_mobile_verification_code, parent, false);
    // A true value needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileVerificationCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this labeled block to the throw after it, so no binding is
    // ever built with a missing view.
    missingId: {
      id = R.id.btn_resend;
      TextView btnResend = rootView.findViewById(id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_verification_code;
      EditText editVerificationCode = rootView.findViewById(id);
      if (editVerificationCode == null) {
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

      id = R.id.txt_not_received;
      TextView txtNotReceived = rootView.findViewById(id);
      if (txtNotReceived == null) {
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

      // Casting rootView requires the layout root to be a ConstraintLayout. getRoot later returns
      // this same object.
      return new FragmentMobileVerificationCodeBinding((ConstraintLayout) rootView, btnResend,
          btnSend, editVerificationCode, imgMobileVerify, txtInputError, txtNotReceived,
          txtVerifyContent, txtVerifyTitle);
    }
    // For example, if only txt_not_received is missing, five lookups succeed first and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
