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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

/**
 * A view binding class for the fragment_forgot_password layout file.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view representing the button to reset the password.
   */
  @NonNull
  public final Button btnResetPassword;

  /**
   * A view representing the edit text for the user's email address.
   */
  @NonNull
  public final EditText editEmail;

  /**
   * A view representing the horizontal center guideline.
   */
  @NonNull
  public final Guideline guidelineHorizontalCenter;

  /**
   * A view representing the image label.
   */
  @NonNull
  public final ImageView imgLabelHh;

  /**
   * A view representing the "forgot password" text.
   */
  @NonNull
  public final TextView txtForgotPassword;

  /**
   * Only bind() calls this constructor, and only after all five views were found, so every field
   * is non-null.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResetPassword, @NonNull EditText editEmail,
      @NonNull Guideline guidelineHorizontalCenter, @NonNull ImageView imgLabelHh,
      @NonNull TextView txtForgotPassword) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.editEmail = editEmail;
    this.guidelineHorizontalCenter = guidelineHorizontalCenter;
    this.imgLabelHh = imgLabelHh;
    this.txtForgotPassword = txtForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view this layout's root, which bind()
    // needs; attaching happens afterwards.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The views are looked up in a fixed order; id always holds the ID of the current lookup, so
    // after a break it names the first missing view.
    missingId: {
      id = R.id.btn_reset_password;
      Button btnResetPassword = rootView.findViewById(id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      // A Guideline is a helper view, but it is still required here; a layout without it fails
      // binding.
      id = R.id.guideline_horizontal_center;
      Guideline guidelineHorizontalCenter = rootView.findViewById(id);
      if (guidelineHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.img_label_hh;
      ImageView imgLabelHh = rootView.findViewById(id);
      if (imgLabelHh == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password;
      TextView txtForgotPassword = rootView.findViewById(id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnResetPassword,
          editEmail, guidelineHorizontalCenter, imgLabelHh, txtForgotPassword);
    }
    // Reached only after a break; reports the missing view by its resource name in the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
