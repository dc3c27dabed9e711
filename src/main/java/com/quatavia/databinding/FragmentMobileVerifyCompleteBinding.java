/*
 * Gives typed access to the three views of the fragment_mobile_verify_complete layout: a continue
 * button, an image and a title text. inflate creates the tree and delegates to bind. bind resolves
 * the ids in order and throws a NullPointerException naming the first one missing, instead of
 * returning a partial binding.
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

public final class FragmentMobileVerifyCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView imgMobileVerify;

  @NonNull
  public final TextView txtVerifyTitle;

  private FragmentMobileVerifyCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView imgMobileVerify,
      @NonNull TextView txtVerifyTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgMobileVerify = imgMobileVerify;
    this.txtVerifyTitle = txtVerifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileVerifyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileVerifyCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root. The parent serves only to shape its
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_mobile_verify_complete, parent, false);
    // A true value requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileVerifyCompleteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from any check jumps past the return to the throw, with id set to the failing
    // lookup.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.img_mobile_verify;
      ImageView imgMobileVerify = rootView.findViewById(id);
      if (imgMobileVerify == null) {
        break missingId;
      }

      id = R.id.txt_verify_title;
      TextView txtVerifyTitle = rootView.findViewById(id);
      if (txtVerifyTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, which getRoot then returns.
      return new FragmentMobileVerifyCompleteBinding((ConstraintLayout) rootView, btnContinue,
          imgMobileVerify, txtVerifyTitle);
    }
    // Example: with txt_verify_title missing, the first two lookups succeed and the message gives
    // txt_verify_title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
