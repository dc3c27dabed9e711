/*
 * Inflates or wraps the list_item_bm_payment_info layout and holds typed references to its sixteen
 * required child views plus the ConstraintLayout root. Callers either call inflate, which builds
 * the view tree and passes it to bind, or call bind directly on a tree they already hold, such as
 * a recycled item view. bind looks up each child by id in a fixed order and stops at the first
 * absent one, so a binding it returns has every field set. The instance never changes after that,
 * and getRoot returns the same root every time.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.spinners.SpinnerCardExpiryYear;
import com.quatavia.views.spinners.SpinnerMonth;

/**
 * The constructor is private, so instances come only from bind; the fields are public and final,
 * so callers reach each view directly without repeating findViewById.
 */
public final class ListItemBmPaymentInfoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class before constructing; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View dividerAmount;

  @NonNull
  public final EditText editCardName;

  @NonNull
  public final EditText editCardNumber;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageButton imgAgreement;

  @NonNull
  public final TextView labelAmountCurrency;

  @NonNull
  public final TextView labelCardInfo;

  @NonNull
  public final TextView labelCardName;

  @NonNull
  public final TextView labelCardNumber;

  @NonNull
  public final TextView labelExpiry;

  @NonNull
  public final TextView labelIPayInfo;

  /**
   * Both spinner fields use project view classes, and bind casts to them; if the layout declares
   * another class under these ids, bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final SpinnerMonth spinnerExpiryMonth;

  @NonNull
  public final SpinnerCardExpiryYear spinnerExpiryYear;

  @NonNull
  public final TextView txtAgreement;

  @NonNull
  public final TextView txtAmount;

  private ListItemBmPaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerAmount, @NonNull EditText editCardName, @NonNull EditText editCardNumber,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageButton imgAgreement, @NonNull TextView labelAmountCurrency,
      @NonNull TextView labelCardInfo, @NonNull TextView labelCardName,
      @NonNull TextView labelCardNumber, @NonNull TextView labelExpiry,
      @NonNull TextView labelIPayInfo, @NonNull SpinnerMonth spinnerExpiryMonth,
      @NonNull SpinnerCardExpiryYear spinnerExpiryYear, @NonNull TextView txtAgreement,
      @NonNull TextView txtAmount) {
    this.rootView = rootView;
    this.dividerAmount = dividerAmount;
    this.editCardName = editCardName;
    this.editCardNumber = editCardNumber;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgAgreement = imgAgreement;
    this.labelAmountCurrency = labelAmountCurrency;
    this.labelCardInfo = labelCardInfo;
    this.labelCardName = labelCardName;
    this.labelCardNumber = labelCardNumber;
    this.labelExpiry = labelExpiry;
    this.labelIPayInfo = labelIPayInfo;
    this.spinnerExpiryMonth = spinnerExpiryMonth;
    this.spinnerExpiryYear = spinnerExpiryYear;
    this.txtAgreement = txtAgreement;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent;
    // the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it to build layout params for the root, but it
    // always passes false, so the view is never attached during inflation. Attaching happens
    // separately below, which keeps bind working on the item root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_bm_payment_info, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmPaymentInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Works as a single exit for every failed lookup: a break skips the constructor call and falls
    // through to the error path, with id still holding the value that was not found.
    missingId: {
      id = R.id.divider_amount;
      View dividerAmount = rootView.findViewById(id);
      if (dividerAmount == null) {
        break missingId;
      }

      id = R.id.edit_card_name;
      EditText editCardName = (EditText) rootView.findViewById(id);
      if (editCardName == null) {
        break missingId;
      }

      id = R.id.edit_card_number;
      EditText editCardNumber = (EditText) rootView.findViewById(id);
      if (editCardNumber == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.img_agreement;
      ImageButton imgAgreement = (ImageButton) rootView.findViewById(id);
      if (imgAgreement == null) {
        break missingId;
      }

      id = R.id.label_amount_currency;
      TextView labelAmountCurrency = (TextView) rootView.findViewById(id);
      if (labelAmountCurrency == null) {
        break missingId;
      }

      id = R.id.label_card_info;
      TextView labelCardInfo = (TextView) rootView.findViewById(id);
      if (labelCardInfo == null) {
        break missingId;
      }

      id = R.id.label_card_name;
      TextView labelCardName = (TextView) rootView.findViewById(id);
      if (labelCardName == null) {
        break missingId;
      }

      id = R.id.label_card_number;
      TextView labelCardNumber = (TextView) rootView.findViewById(id);
      if (labelCardNumber == null) {
        break missingId;
      }

      id = R.id.label_expiry;
      TextView labelExpiry = (TextView) rootView.findViewById(id);
      if (labelExpiry == null) {
        break missingId;
      }

      id = R.id.label_i_pay_info;
      TextView labelIPayInfo = (TextView) rootView.findViewById(id);
      if (labelIPayInfo == null) {
        break missingId;
      }

      id = R.id.spinner_expiry_month;
      SpinnerMonth spinnerExpiryMonth = (SpinnerMonth) rootView.findViewById(id);
      if (spinnerExpiryMonth == null) {
        break missingId;
      }

      id = R.id.spinner_expiry_year;
      SpinnerCardExpiryYear spinnerExpiryYear = (SpinnerCardExpiryYear) rootView.findViewById(id);
      if (spinnerExpiryYear == null) {
        break missingId;
      }

      id = R.id.txt_agreement;
      TextView txtAgreement = (TextView) rootView.findViewById(id);
      if (txtAgreement == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = (TextView) rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here, after all the child lookups have passed.
      return new ListItemBmPaymentInfoBinding((ConstraintLayout) rootView, dividerAmount,
          editCardName, editCardNumber, guidelineEnd, guidelineStart, imgAgreement,
          labelAmountCurrency, labelCardInfo, labelCardName, labelCardNumber, labelExpiry,
          labelIPayInfo, spinnerExpiryMonth, spinnerExpiryYear, txtAgreement, txtAmount);
    }
    // Example: if edit_card_number is absent but divider_amount and edit_card_name are present,
    // the third break leaves id at R.id.edit_card_number, and getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    // Throwing instead of returning means no caller ever holds a partly bound item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
