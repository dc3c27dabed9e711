/*
 * Binds a profile details header holding a back button with a text label, a circular profile image
 * and two text views, all below a ConstraintLayout root. inflate produces a detached tree,
 * attaches it itself only on request, and passes the root to bind. bind walks the five ids in
 * declaration order. It either builds the holder with all five views or throws a
 * NullPointerException naming the first absent id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomHeaderProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnBackText;

  /**
   * Typed as CircleImageView from the de.hdodenhof library. The view under img_btn_profile must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgBtnProfile;

  @NonNull
  public final TextView txtMemberName;

  @NonNull
  public final TextView txtProfileToolbarTitle;

  private CustomHeaderProfileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnBackText,
      @NonNull CircleImageView imgBtnProfile, @NonNull TextView txtMemberName,
      @NonNull TextView txtProfileToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackText = btnBackText;
    this.imgBtnProfile = imgBtnProfile;
    this.txtMemberName = txtMemberName;
    this.txtProfileToolbarTitle = txtProfileToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHeaderProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHeaderProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind gets the inflated root. The optional parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.custom_header_profile_details, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHeaderProfileDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow field order. With both btn_back and txt_member_name absent, only btn_back
      // is reported.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back_text;
      TextView btnBackText = rootView.findViewById(id);
      if (btnBackText == null) {
        break missingId;
      }

      // The third check. It runs only after the back button and its text were found.
      id = R.id.img_btn_profile;
      CircleImageView imgBtnProfile = rootView.findViewById(id);
      if (imgBtnProfile == null) {
        break missingId;
      }

      id = R.id.txt_member_name;
      TextView txtMemberName = rootView.findViewById(id);
      if (txtMemberName == null) {
        break missingId;
      }

      id = R.id.txt_profile_toolbar_title;
      TextView txtProfileToolbarTitle = rootView.findViewById(id);
      if (txtProfileToolbarTitle == null) {
        break missingId;
      }

      // All five views exist at this point. Only the root cast to ConstraintLayout can still fail.
      return new CustomHeaderProfileDetailsBinding((ConstraintLayout) rootView, btnBack,
          btnBackText, imgBtnProfile, txtMemberName, txtProfileToolbarTitle);
    }
    // Converts the numeric id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
