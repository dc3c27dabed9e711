/*
 * Binds the fragment_mobile_verify_later layout: a continue button, an image, and title and
 * content texts. inflate creates the tree without letting the inflater attach it, adds it to the
 * parent only when asked, then calls bind. bind looks up four ids in order and builds the binding
 * only if all four exist. The first missing one ends the search with a NullPointerException naming
 * it.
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

public final class FragmentMobileVerifyLaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView imgMobileVerify;

  @NonNull
  public final TextView txtVerifyContent;

  @NonNull
  public final TextView txtVerifyTitle;

  private FragmentMobileVerifyLaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView imgMobileVerify,
      @NonNull TextView txtVerifyContent, @NonNull TextView txtVerifyTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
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
  public static FragmentMobileVerifyLaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileVerifyLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the result is the layout root and not the parent. The parent only
    // supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_mobile_verify_later, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileVerifyLaterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block is the only path to the throw below.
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

      // The cast to ConstraintLayout fails with a ClassCastException if the layout root has
      // another type.
      return new FragmentMobileVerifyLaterBinding((ConstraintLayout) rootView, btnContinue,
          imgMobileVerify, txtVerifyContent, txtVerifyTitle);
    }
    // For example, if txt_verify_content is missing, btn_continue and img_mobile_verify have been
    // found and the message names txt_verify_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
