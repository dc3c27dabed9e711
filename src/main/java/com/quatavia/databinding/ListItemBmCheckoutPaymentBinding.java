/*
 * Binds the views of the list_item_bm_checkout_payment layout to typed public fields, reached
 * either through the two inflate overloads or directly through bind. bind looks up eleven child
 * ids in a fixed order and throws on the first one that is missing. The view found under
 * layout_price_input is not stored directly: it is passed to ViewPaymentInputBinding.bind, and
 * that nested binding is kept instead. getRoot returns the ConstraintLayout root.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemBmCheckoutPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnPortionHelp;

  /**
   * Group visibility applies to every view the layout lists in it, so groupFeePayable and
   * groupFeePortion each show or hide their block as a unit.
   */
  @NonNull
  public final Group groupFeePayable;

  @NonNull
  public final Group groupFeePortion;

  @NonNull
  public final ImageButton imgFeePayable;

  @NonNull
  public final ImageButton imgPortionOfFee;

  @NonNull
  public final TextView labelAmountToPay;

  @NonNull
  public final TextView labelFeePayable;

  /**
   * Holds a binding, not a view, so the views inside the price input are reached through this
   * object's own fields.
   */
  @NonNull
  public final ViewPaymentInputBinding layoutPriceInput;

  @NonNull
  public final TextView txtFeePayable;

  @NonNull
  public final TextView txtPortionOfFee;

  @NonNull
  public final View viewDivider;

  private ListItemBmCheckoutPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnPortionHelp, @NonNull Group groupFeePayable,
      @NonNull Group groupFeePortion, @NonNull ImageButton imgFeePayable,
      @NonNull ImageButton imgPortionOfFee, @NonNull TextView labelAmountToPay,
      @NonNull TextView labelFeePayable, @NonNull ViewPaymentInputBinding layoutPriceInput,
      @NonNull TextView txtFeePayable, @NonNull TextView txtPortionOfFee, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnPortionHelp = btnPortionHelp;
    this.groupFeePayable = groupFeePayable;
    this.groupFeePortion = groupFeePortion;
    this.imgFeePayable = imgFeePayable;
    this.imgPortionOfFee = imgPortionOfFee;
    this.labelAmountToPay = labelAmountToPay;
    this.labelFeePayable = labelFeePayable;
    this.layoutPriceInput = layoutPriceInput;
    this.txtFeePayable = txtFeePayable;
    this.txtPortionOfFee = txtPortionOfFee;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated item root rather than
    // parent. Attaching, if requested, happens in the addView step below, which throws a
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.list_item_bm_checkout_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmCheckoutPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_portion_help;
      ImageButton btnPortionHelp = rootView.findViewById(id);
      if (btnPortionHelp == null) {
        break missingId;
      }

      id = R.id.group_fee_payable;
      Group groupFeePayable = rootView.findViewById(id);
      if (groupFeePayable == null) {
        break missingId;
      }

      id = R.id.group_fee_portion;
      Group groupFeePortion = rootView.findViewById(id);
      if (groupFeePortion == null) {
        break missingId;
      }

      id = R.id.img_fee_payable;
      ImageButton imgFeePayable = rootView.findViewById(id);
      if (imgFeePayable == null) {
        break missingId;
      }

      id = R.id.img_portion_of_fee;
      ImageButton imgPortionOfFee = rootView.findViewById(id);
      if (imgPortionOfFee == null) {
        break missingId;
      }

      id = R.id.label_amount_to_pay;
      TextView labelAmountToPay = rootView.findViewById(id);
      if (labelAmountToPay == null) {
        break missingId;
      }

      id = R.id.label_fee_payable;
      TextView labelFeePayable = rootView.findViewById(id);
      if (labelFeePayable == null) {
        break missingId;
      }

      id = R.id.layout_price_input;
      // Looked up as a plain View because only the nested binding needs its inner structure.
      View layoutPriceInput = rootView.findViewById(id);
      if (layoutPriceInput == null) {
        break missingId;
      }
      // The nested bind runs before txt_fee_payable, txt_portion_of_fee and view_divider are
      // checked. If one of those three is missing, the nested binding just built is discarded when
      // the exception below is thrown.
      ViewPaymentInputBinding binding_layoutPriceInput = ViewPaymentInputBinding.bind(layoutPriceInput);

      id = R.id.txt_fee_payable;
      TextView txtFeePayable = rootView.findViewById(id);
      if (txtFeePayable == null) {
        break missingId;
      }

      id = R.id.txt_portion_of_fee;
      TextView txtPortionOfFee = rootView.findViewById(id);
      if (txtPortionOfFee == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws a ClassCastException here rather than the missing-view exception.
      return new ListItemBmCheckoutPaymentBinding((ConstraintLayout) rootView, btnPortionHelp,
          groupFeePayable, groupFeePortion, imgFeePayable, imgPortionOfFee, labelAmountToPay,
          labelFeePayable, binding_layoutPriceInput, txtFeePayable, txtPortionOfFee, viewDivider);
    }
    // This point is reached only by a break, so id names the lookup that failed. For example, a
    // layout without view_divider passes the ten earlier lookups and the nested bind, then reports
    // the resource name of view_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
