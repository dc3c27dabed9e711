/*
 * Binds the list_item_my_acc_account_details layout: a ConstraintLayout with email and login
 * labels and values, a section title, a verified-field image, a divider, and ConstraintLayout
 * helpers: two Barriers, two Groups and a Guideline. inflate builds the tree and hands it to bind.
 * bind resolves all twelve children in field order and returns them with the root. Any missing id,
 * including a helper's, makes bind throw, so the layout must keep every one of them.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemMyAccAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierEmail;

  @NonNull
  public final Barrier barrierLogin;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so callers can
   * show or hide several views at once through this field.
   */
  @NonNull
  public final Group groupEmail;

  @NonNull
  public final Group groupLogin;

  @NonNull
  public final Guideline guidelineCenter;

  /**
   * Typed as plain View, so any view class under id_divider satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View idDivider;

  @NonNull
  public final ImageView imgFieldVerified;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelLogin;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtLogin;

  private ListItemMyAccAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEmail, @NonNull Barrier barrierLogin, @NonNull Group groupEmail,
      @NonNull Group groupLogin, @NonNull Guideline guidelineCenter, @NonNull View idDivider,
      @NonNull ImageView imgFieldVerified, @NonNull TextView labelEmail,
      @NonNull TextView labelLogin, @NonNull TextView labelSectionTitle, @NonNull TextView txtEmail,
      @NonNull TextView txtLogin) {
    this.rootView = rootView;
    this.barrierEmail = barrierEmail;
    this.barrierLogin = barrierLogin;
    this.groupEmail = groupEmail;
    this.groupLogin = groupLogin;
    this.guidelineCenter = guidelineCenter;
    this.idDivider = idDivider;
    this.imgFieldVerified = imgFieldVerified;
    this.labelEmail = labelEmail;
    this.labelLogin = labelLogin;
    this.labelSectionTitle = labelSectionTitle;
    this.txtEmail = txtEmail;
    this.txtLogin = txtLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyAccAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyAccAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so only layout params come from parent; the add below is the
    // only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_my_acc_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyAccAccountDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if group_login is absent, barrier_email, barrier_login and group_email are found,
    // then id is set to group_login and the break skips the remaining eight lookups and the
    // return.
    missingId: {
      id = R.id.barrier_email;
      Barrier barrierEmail = rootView.findViewById(id);
      if (barrierEmail == null) {
        break missingId;
      }

      id = R.id.barrier_login;
      Barrier barrierLogin = rootView.findViewById(id);
      if (barrierLogin == null) {
        break missingId;
      }

      id = R.id.group_email;
      Group groupEmail = rootView.findViewById(id);
      if (groupEmail == null) {
        break missingId;
      }

      id = R.id.group_login;
      Group groupLogin = rootView.findViewById(id);
      if (groupLogin == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.id_divider;
      View idDivider = rootView.findViewById(id);
      if (idDivider == null) {
        break missingId;
      }

      // Cast to ImageView on assignment, so a view of another type under img_field_verified throws
      // ClassCastException rather than being reported as missing.
      id = R.id.img_field_verified;
      ImageView imgFieldVerified = rootView.findViewById(id);
      if (imgFieldVerified == null) {
        break missingId;
      }

      id = R.id.label_email;
      TextView labelEmail = rootView.findViewById(id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.label_login;
      TextView labelLogin = rootView.findViewById(id);
      if (labelLogin == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_login;
      TextView txtLogin = rootView.findViewById(id);
      if (txtLogin == null) {
        break missingId;
      }

      // The thirteen arguments are positional and five of them are TextViews, so their order must
      // match the constructor exactly; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new ListItemMyAccAccountDetailsBinding((ConstraintLayout) rootView, barrierEmail,
          barrierLogin, groupEmail, groupLogin, guidelineCenter, idDivider, imgFieldVerified,
          labelEmail, labelLogin, labelSectionTitle, txtEmail, txtLogin);
    }
    // The message carries the resource name of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
