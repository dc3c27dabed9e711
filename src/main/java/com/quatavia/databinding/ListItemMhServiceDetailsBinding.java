/*
 * Binds the list_item_mh_service_details layout: a ConstraintLayout holding two Guidelines, six
 * label text views and five value text views for service name, address and doctor name, email and
 * phone. inflate builds the tree and passes it to bind. bind looks up all thirteen children in
 * field order and stops at the first one missing. On success it returns a binding whose public
 * fields let callers fill the texts without further lookups. The guidelines are bound as well, so
 * removing either id from the layout makes bind throw even though they hold no text.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemMhServiceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelDoctorEmail;

  @NonNull
  public final TextView labelDoctorName;

  @NonNull
  public final TextView labelDoctorPhone;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final TextView labelServiceName;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDoctorEmail;

  @NonNull
  public final TextView txtDoctorName;

  @NonNull
  public final TextView txtDoctorPhone;

  @NonNull
  public final TextView txtServiceName;

  /**
   * Eleven of the thirteen child parameters are TextViews, so this constructor relies entirely on
   * argument order to pair each view with its field.
   */
  private ListItemMhServiceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView labelAddress, @NonNull TextView labelDoctorEmail,
      @NonNull TextView labelDoctorName, @NonNull TextView labelDoctorPhone,
      @NonNull TextView labelSectionTitle, @NonNull TextView labelServiceName,
      @NonNull TextView txtAddress, @NonNull TextView txtDoctorEmail,
      @NonNull TextView txtDoctorName, @NonNull TextView txtDoctorPhone,
      @NonNull TextView txtServiceName) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelAddress = labelAddress;
    this.labelDoctorEmail = labelDoctorEmail;
    this.labelDoctorName = labelDoctorName;
    this.labelDoctorPhone = labelDoctorPhone;
    this.labelSectionTitle = labelSectionTitle;
    this.labelServiceName = labelServiceName;
    this.txtAddress = txtAddress;
    this.txtDoctorEmail = txtDoctorEmail;
    this.txtDoctorName = txtDoctorName;
    this.txtDoctorPhone = txtDoctorPhone;
    this.txtServiceName = txtServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMhServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root lacks container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMhServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; the parent only shapes layout params, and attaching
    // happens on the next step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_mh_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMhServiceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if txt_doctor_phone is missing, the twelve lookups before it succeed, id is set to
    // txt_doctor_phone, the break skips txt_service_name and the return, and the exception names
    // txt_doctor_phone.
    missingId: {
      // Guidelines are helper views in the tree, so findViewById returns them like ordinary
      // children.
      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.label_address;
      TextView labelAddress = rootView.findViewById(id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_doctor_email;
      TextView labelDoctorEmail = rootView.findViewById(id);
      if (labelDoctorEmail == null) {
        break missingId;
      }

      id = R.id.label_doctor_name;
      TextView labelDoctorName = rootView.findViewById(id);
      if (labelDoctorName == null) {
        break missingId;
      }

      id = R.id.label_doctor_phone;
      TextView labelDoctorPhone = rootView.findViewById(id);
      if (labelDoctorPhone == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.label_service_name;
      TextView labelServiceName = rootView.findViewById(id);
      if (labelServiceName == null) {
        break missingId;
      }

      // The value views start here, after all six labels; the lookup order follows field order,
      // not screen order, so it decides which missing id is reported first when several are
      // absent.
      id = R.id.txt_address;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_doctor_email;
      TextView txtDoctorEmail = rootView.findViewById(id);
      if (txtDoctorEmail == null) {
        break missingId;
      }

      id = R.id.txt_doctor_name;
      TextView txtDoctorName = rootView.findViewById(id);
      if (txtDoctorName == null) {
        break missingId;
      }

      id = R.id.txt_doctor_phone;
      TextView txtDoctorPhone = rootView.findViewById(id);
      if (txtDoctorPhone == null) {
        break missingId;
      }

      id = R.id.txt_service_name;
      TextView txtServiceName = rootView.findViewById(id);
      if (txtServiceName == null) {
        break missingId;
      }

      // The arguments follow the constructor's alphabetical field order; because most are
      // TextViews, swapping two would compile and quietly bind the wrong view. The cast requires a
      // ConstraintLayout root.
      return new ListItemMhServiceDetailsBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, labelAddress, labelDoctorEmail, labelDoctorName, labelDoctorPhone,
          labelSectionTitle, labelServiceName, txtAddress, txtDoctorEmail, txtDoctorName,
          txtDoctorPhone, txtServiceName);
    }
    // getResourceName gives a package:id/entry name for the id left by the break, which becomes
    // the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
