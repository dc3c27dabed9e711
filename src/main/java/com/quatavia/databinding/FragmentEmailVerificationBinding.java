/*
 * Binds the fragment_email_verification layout, exposing a send button, an email input field and
 * five text views under a ConstraintLayout root. Callers either inflate the layout through one of
 * the two inflate methods or pass an existing tree to bind. Both paths end in bind, which resolves
 * all seven children by id before creating the object, so a returned binding never holds a null
 * field. A missing child aborts the whole bind with an exception naming that child's id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText editEnterEmail;

  @NonNull
  public final TextView lblEmailError;

  @NonNull
  public final TextView lblMaskedEmail;

  @NonNull
  public final TextView lblVerificationHint;

  @NonNull
  public final TextView lblVerificationTitle;

  @NonNull
  public final TextView useDifferentEmail;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentEmailVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSend, @NonNull EditText editEnterEmail, @NonNull TextView lblEmailError,
      @NonNull TextView lblMaskedEmail, @NonNull TextView lblVerificationHint,
      @NonNull TextView lblVerificationTitle, @NonNull TextView useDifferentEmail) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editEnterEmail = editEnterEmail;
    this.lblEmailError = lblEmailError;
    this.lblMaskedEmail = lblMaskedEmail;
    this.lblVerificationHint = lblVerificationHint;
    this.lblVerificationTitle = lblVerificationTitle;
    this.useDifferentEmail = useDifferentEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive layout params from parent
    // without adding the view; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailVerificationBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view for the error message.
    int id;
    // Lookups run in field order; the first null breaks out with id set to that view's id, so only
    // the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.btn_send;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the view under btn_send is not a Button.
      Button btnSend = (Button) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_enter_email;
      EditText editEnterEmail = (EditText) rootView.findViewById(id);
      if (editEnterEmail == null) {
        break missingId;
      }

      id = R.id.lbl_email_error;
      TextView lblEmailError = (TextView) rootView.findViewById(id);
      if (lblEmailError == null) {
        break missingId;
      }

      id = R.id.lbl_masked_email;
      TextView lblMaskedEmail = (TextView) rootView.findViewById(id);
      if (lblMaskedEmail == null) {
        break missingId;
      }

      id = R.id.lbl_verification_hint;
      TextView lblVerificationHint = (TextView) rootView.findViewById(id);
      if (lblVerificationHint == null) {
        break missingId;
      }

      id = R.id.lbl_verification_title;
      TextView lblVerificationTitle = (TextView) rootView.findViewById(id);
      if (lblVerificationTitle == null) {
        break missingId;
      }

      id = R.id.use_different_email;
      TextView useDifferentEmail = (TextView) rootView.findViewById(id);
      if (useDifferentEmail == null) {
        break missingId;
      }

      return new FragmentEmailVerificationBinding((ConstraintLayout) rootView, btnSend,
          editEnterEmail, lblEmailError, lblMaskedEmail, lblVerificationHint, lblVerificationTitle,
          useDifferentEmail);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
