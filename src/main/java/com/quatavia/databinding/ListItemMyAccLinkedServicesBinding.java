/*
 * Binds the nine child views of the list_item_my_acc_linked_services layout to typed fields: a
 * divider, name, agreement date and info link texts, bank and card images with their state images,
 * and a three-state switch. The inflate methods inflate the layout without attaching it,
 * optionally add it to a parent, and then call bind, which callers may also use on a view inflated
 * elsewhere. bind finds each ID in a fixed order and throws at the first missing one. Only a
 * complete set reaches the private constructor, so no field of an instance is ever null.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.SwitchWith3States;

public final class ListItemMyAccLinkedServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so any view class under id_divider passes the lookup
   * without a ClassCastException.
   */
  @NonNull
  public final View idDivider;

  @NonNull
  public final TextView linkedServiceAgreementDate;

  @NonNull
  public final ImageView linkedServiceBankImg;

  @NonNull
  public final ImageView linkedServiceBankState;

  @NonNull
  public final ImageView linkedServiceCcImg;

  @NonNull
  public final ImageView linkedServiceCcState;

  @NonNull
  public final TextView linkedServiceInfoLink;

  @NonNull
  public final TextView linkedServiceName;

  @NonNull
  public final SwitchWith3States linkedServiceSwitch;

  private ListItemMyAccLinkedServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View idDivider, @NonNull TextView linkedServiceAgreementDate,
      @NonNull ImageView linkedServiceBankImg, @NonNull ImageView linkedServiceBankState,
      @NonNull ImageView linkedServiceCcImg, @NonNull ImageView linkedServiceCcState,
      @NonNull TextView linkedServiceInfoLink, @NonNull TextView linkedServiceName,
      @NonNull SwitchWith3States linkedServiceSwitch) {
    this.rootView = rootView;
    this.idDivider = idDivider;
    this.linkedServiceAgreementDate = linkedServiceAgreementDate;
    this.linkedServiceBankImg = linkedServiceBankImg;
    this.linkedServiceBankState = linkedServiceBankState;
    this.linkedServiceCcImg = linkedServiceCcImg;
    this.linkedServiceCcState = linkedServiceCcState;
    this.linkedServiceInfoLink = linkedServiceInfoLink;
    this.linkedServiceName = linkedServiceName;
    this.linkedServiceSwitch = linkedServiceSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyAccLinkedServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyAccLinkedServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false while passing parent gives the root LayoutParams suited to parent
    // and still returns the layout's root, not the parent, for bind.
    View root = inflater.inflate(R.layout.list_item_my_acc_linked_services, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyAccLinkedServicesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The first absent ID in this order is the one named in the exception, even if later IDs are
      // also missing.
      id = R.id.id_divider;
      View idDivider = rootView.findViewById(id);
      if (idDivider == null) {
        break missingId;
      }

      id = R.id.linked_service_agreement_date;
      TextView linkedServiceAgreementDate = rootView.findViewById(id);
      if (linkedServiceAgreementDate == null) {
        break missingId;
      }

      id = R.id.linked_service_bank_img;
      ImageView linkedServiceBankImg = rootView.findViewById(id);
      if (linkedServiceBankImg == null) {
        break missingId;
      }

      id = R.id.linked_service_bank_state;
      ImageView linkedServiceBankState = rootView.findViewById(id);
      if (linkedServiceBankState == null) {
        break missingId;
      }

      id = R.id.linked_service_cc_img;
      ImageView linkedServiceCcImg = rootView.findViewById(id);
      if (linkedServiceCcImg == null) {
        break missingId;
      }

      id = R.id.linked_service_cc_state;
      ImageView linkedServiceCcState = rootView.findViewById(id);
      if (linkedServiceCcState == null) {
        break missingId;
      }

      id = R.id.linked_service_info_link;
      TextView linkedServiceInfoLink = rootView.findViewById(id);
      if (linkedServiceInfoLink == null) {
        break missingId;
      }

      id = R.id.linked_service_name;
      TextView linkedServiceName = rootView.findViewById(id);
      if (linkedServiceName == null) {
        break missingId;
      }

      id = R.id.linked_service_switch;
      SwitchWith3States linkedServiceSwitch = rootView.findViewById(id);
      if (linkedServiceSwitch == null) {
        break missingId;
      }

      // The cast of the root happens only here, after every lookup has succeeded, so a
      // non-ConstraintLayout root fails with ClassCastException only when all children were found.
      return new ListItemMyAccLinkedServicesBinding((ConstraintLayout) rootView, idDivider,
          linkedServiceAgreementDate, linkedServiceBankImg, linkedServiceBankState,
          linkedServiceCcImg, linkedServiceCcState, linkedServiceInfoLink, linkedServiceName,
          linkedServiceSwitch);
    }
    // For example, if the first six lookups succeed and linked_service_info_link is absent, id
    // holds that ID and the message ends with id/linked_service_info_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
