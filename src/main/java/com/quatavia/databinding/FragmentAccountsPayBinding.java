/*
 * Binds the fragment_accounts_pay layout, a ConstraintLayout root with twelve required children
 * covering payment method selection, amount and CVV entry, a date row and three action labels.
 * inflate creates the tree and passes it to bind, which is also usable on an existing tree. bind
 * resolves each child in a fixed order and either returns an instance with every field set or
 * throws naming the first missing ID.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.spinners.SpinnerTitles;

public final class FragmentAccountsPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accPayMethodTitle;

  /**
   * This and the other two btn fields are typed TextView, so the layout views with these IDs must
   * be TextView or a subclass.
   */
  @NonNull
  public final TextView btnMakePayment;

  @NonNull
  public final TextView btnPayNow;

  @NonNull
  public final TextView btnSchedule;

  /**
   * A ConstraintLayout helper found by ID like any child.
   */
  @NonNull
  public final Group dateGroup;

  @NonNull
  public final EditText editCvv;

  @NonNull
  public final EditText editPaymentAmt;

  @NonNull
  public final ImageButton iconDate;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelCvv;

  @NonNull
  public final SpinnerTitles spinnerPaymentMethodSelection;

  @NonNull
  public final TextView txtDate;

  private FragmentAccountsPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accPayMethodTitle, @NonNull TextView btnMakePayment,
      @NonNull TextView btnPayNow, @NonNull TextView btnSchedule, @NonNull Group dateGroup,
      @NonNull EditText editCvv, @NonNull EditText editPaymentAmt, @NonNull ImageButton iconDate,
      @NonNull TextView labelAmount, @NonNull TextView labelCvv,
      @NonNull SpinnerTitles spinnerPaymentMethodSelection, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.accPayMethodTitle = accPayMethodTitle;
    this.btnMakePayment = btnMakePayment;
    this.btnPayNow = btnPayNow;
    this.btnSchedule = btnSchedule;
    this.dateGroup = dateGroup;
    this.editCvv = editCvv;
    this.editPaymentAmt = editPaymentAmt;
    this.iconDate = iconDate;
    this.labelAmount = labelAmount;
    this.labelCvv = labelCvv;
    this.spinnerPaymentMethodSelection = spinnerPaymentMethodSelection;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is left to addView below and happens only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accounts_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsPayBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so a break from this block leaves it holding the ID of
    // the first view that was not found.
    missingId: {
      id = R.id.acc_pay_method_title;
      TextView accPayMethodTitle = rootView.findViewById(id);
      if (accPayMethodTitle == null) {
        break missingId;
      }

      id = R.id.btn_make_payment;
      TextView btnMakePayment = rootView.findViewById(id);
      if (btnMakePayment == null) {
        break missingId;
      }

      // btn_pay_now is the same ID constant that FragmentAccountMainBinding binds as a
      // ViewButtonWithImage; each lookup searches only its own tree, so here the view must be a
      // TextView or the assignment throws ClassCastException.
      id = R.id.btn_pay_now;
      TextView btnPayNow = rootView.findViewById(id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.btn_schedule;
      TextView btnSchedule = rootView.findViewById(id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.date_group;
      Group dateGroup = rootView.findViewById(id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.edit_cvv;
      EditText editCvv = rootView.findViewById(id);
      if (editCvv == null) {
        break missingId;
      }

      id = R.id.edit_payment_amt;
      EditText editPaymentAmt = rootView.findViewById(id);
      if (editPaymentAmt == null) {
        break missingId;
      }

      id = R.id.icon_date;
      ImageButton iconDate = rootView.findViewById(id);
      if (iconDate == null) {
        break missingId;
      }

      id = R.id.label_amount;
      TextView labelAmount = rootView.findViewById(id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.label_cvv;
      TextView labelCvv = rootView.findViewById(id);
      if (labelCvv == null) {
        break missingId;
      }

      id = R.id.spinner_payment_method_selection;
      // SpinnerTitles is looked up like any other child; a view with this ID but a different class
      // fails on assignment rather than returning null.
      SpinnerTitles spinnerPaymentMethodSelection = rootView.findViewById(id);
      if (spinnerPaymentMethodSelection == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a tree rooted in another type throws
      // ClassCastException after all twelve lookups pass.
      return new FragmentAccountsPayBinding((ConstraintLayout) rootView, accPayMethodTitle,
          btnMakePayment, btnPayNow, btnSchedule, dateGroup, editCvv, editPaymentAmt, iconDate,
          labelAmount, labelCvv, spinnerPaymentMethodSelection, txtDate);
    }
    // getResourceName converts the failing numeric ID into its resource name, so if only txt_date
    // is absent the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
