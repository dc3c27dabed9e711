/*
 * Binds the list_item_my_acc_service_agreement layout to typed fields: three TextViews, an
 * ImageView, a Barrier and a SwitchWith3States under a ConstraintLayout root. The inflate
 * overloads create the view tree and hand it to bind. bind resolves each id under the root and
 * builds the binding only when all six are found; otherwise it throws naming the first missing id.
 * The result holds final references only, and callers reach the root through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.SwitchWith3States;

public final class ListItemMyAccServiceAgreementBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agrServiceInfoLink;

  @NonNull
  public final TextView agreementServiceName;

  @NonNull
  public final ImageView agreementServiceSignedState;

  /**
   * A Barrier places itself at the edge of the views it references, yet bind still requires it, so
   * deleting it from the XML breaks bind.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView serviceAgreementSignedDate;

  @NonNull
  public final SwitchWith3States switchSigning;

  /**
   * Reached only from bind, after all six views were found.
   */
  private ListItemMyAccServiceAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agrServiceInfoLink, @NonNull TextView agreementServiceName,
      @NonNull ImageView agreementServiceSignedState, @NonNull Barrier bottomBarrier,
      @NonNull TextView serviceAgreementSignedDate, @NonNull SwitchWith3States switchSigning) {
    this.rootView = rootView;
    this.agrServiceInfoLink = agrServiceInfoLink;
    this.agreementServiceName = agreementServiceName;
    this.agreementServiceSignedState = agreementServiceSignedState;
    this.bottomBarrier = bottomBarrier;
    this.serviceAgreementSignedDate = serviceAgreementSignedDate;
    this.switchSigning = switchSigning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyAccServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ XML attributes yield no LayoutParams and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyAccServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only gives the root fitting LayoutParams; attaching
    // is left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_acc_service_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach happens before bind, so a missing view throws after root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ListItemMyAccServiceAgreementBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Only the first missing view in this order is reported, and a view of the wrong class under a
    // listed id fails with ClassCastException at its assignment.
    missingId: {
      id = R.id.agr_service_info_link;
      TextView agrServiceInfoLink = rootView.findViewById(id);
      if (agrServiceInfoLink == null) {
        break missingId;
      }

      id = R.id.agreement_service_name;
      TextView agreementServiceName = rootView.findViewById(id);
      if (agreementServiceName == null) {
        break missingId;
      }

      id = R.id.agreement_service_signed_state;
      ImageView agreementServiceSignedState = rootView.findViewById(id);
      if (agreementServiceSignedState == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.service_agreement_signed_date;
      TextView serviceAgreementSignedDate = rootView.findViewById(id);
      if (serviceAgreementSignedDate == null) {
        break missingId;
      }

      id = R.id.switch_signing;
      SwitchWith3States switchSigning = rootView.findViewById(id);
      if (switchSigning == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout itself.
      return new ListItemMyAccServiceAgreementBinding((ConstraintLayout) rootView,
          agrServiceInfoLink, agreementServiceName, agreementServiceSignedState, bottomBarrier,
          serviceAgreementSignedDate, switchSigning);
    }
    // getResourceName gives the failed id as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
