/*
 * Binds the fragment_mobile_verification_initial layout: a verify button, a late option held as a
 * TextView, an image, and title and content texts. Both inflate overloads end in bind. bind looks
 * up five ids in order and returns a binding only if all are present. A missing view makes bind
 * throw a NullPointerException naming the first id not found.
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

public final class FragmentMobileVerificationInitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn_late is read as a TextView, so any TextView subclass under that id satisfies bind.
   */
  @NonNull
  public final TextView btnLate;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ImageView imgMobileVerify;

  @NonNull
  public final TextView txtVerifyContent;

  @NonNull
  public final TextView txtVerifyTitle;

  private FragmentMobileVerificationInitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLate, @NonNull Button btnVerify, @NonNull ImageView imgMobileVerify,
      @NonNull TextView txtVerifyContent, @NonNull TextView txtVerifyTitle) {
    this.rootView = rootView;
    this.btnLate = btnLate;
    this.btnVerify = btnVerify;
    this.imgMobileVerify = imgMobileVerify;
    this.txtVerifyContent = txtVerifyContent;
    this.txtVerifyTitle = txtVerifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileVerificationInitialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes have nothing to build LayoutParams from, and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileVerificationInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. It always gets false, so the returned view
    // is the layout root.
    View root = inflater.inflate(R.layout.fragment_mobile_verification_initial, parent, false);
    // Valid only with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileVerificationInitialBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every failed check breaks here to the throw. Success returns from inside the block.
    missingId: {
      id = R.id.btn_late;
      TextView btnLate = rootView.findViewById(id);
      if (btnLate == null) {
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

      // The root, cast to ConstraintLayout, is kept as the value of getRoot. Any other root type
      // fails the cast.
      return new FragmentMobileVerificationInitialBinding((ConstraintLayout) rootView, btnLate,
          btnVerify, imgMobileVerify, txtVerifyContent, txtVerifyTitle);
    }
    // If img_mobile_verify is missing, btn_late and btn_verify were already found and the message
    // names img_mobile_verify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
