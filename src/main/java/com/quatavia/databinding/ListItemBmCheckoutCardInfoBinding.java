/*
 * Binds the list_item_bm_checkout_card_info layout under a ConstraintLayout root: four EditText
 * inputs (edit_card_name, edit_card_number, edit_cvc, edit_expiry), a label TextView for each, and
 * a center Guideline. inflate builds the view tree and passes it to bind, which finds all nine
 * children or throws for the first one missing, then stores them in final public fields. The
 * binding only hands out the views and sets no input types, listeners or validation, so any checks
 * on typed text belong to its callers.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemBmCheckoutCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit fields are the same views shown on screen, so text read from them reflects current
   * input rather than a copy taken at bind time.
   */
  @NonNull
  public final EditText editCardName;

  @NonNull
  public final EditText editCardNumber;

  @NonNull
  public final EditText editCvc;

  @NonNull
  public final EditText editExpiry;

  /**
   * bind requires guideline_center even though a Guideline shows nothing. Removing it from the
   * layout makes every bind call throw.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView labelCardName;

  @NonNull
  public final TextView labelCardNumber;

  @NonNull
  public final TextView labelCvc;

  @NonNull
  public final TextView labelExpiry;

  /**
   * Parameter order, EditTexts then the Guideline then TextViews, must match the call in bind. The
   * four EditTexts share a type, so mixing two of them up would still compile.
   */
  private ListItemBmCheckoutCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editCardName, @NonNull EditText editCardNumber, @NonNull EditText editCvc,
      @NonNull EditText editExpiry, @NonNull Guideline guidelineCenter,
      @NonNull TextView labelCardName, @NonNull TextView labelCardNumber,
      @NonNull TextView labelCvc, @NonNull TextView labelExpiry) {
    this.rootView = rootView;
    this.editCardName = editCardName;
    this.editCardNumber = editCardNumber;
    this.editCvc = editCvc;
    this.editExpiry = editExpiry;
    this.guidelineCenter = guidelineCenter;
    this.labelCardName = labelCardName;
    this.labelCardNumber = labelCardNumber;
    this.labelCvc = labelCvc;
    this.labelExpiry = labelExpiry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmCheckoutCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmCheckoutCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_bm_checkout_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmCheckoutCardInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Edit fields are checked before labels, so a layout without both edit_cvc and label_cvc
    // reports edit_cvc.
    missingId: {
      id = R.id.edit_card_name;
      EditText editCardName = rootView.findViewById(id);
      if (editCardName == null) {
        break missingId;
      }

      id = R.id.edit_card_number;
      EditText editCardNumber = rootView.findViewById(id);
      if (editCardNumber == null) {
        break missingId;
      }

      id = R.id.edit_cvc;
      EditText editCvc = rootView.findViewById(id);
      if (editCvc == null) {
        break missingId;
      }

      id = R.id.edit_expiry;
      EditText editExpiry = rootView.findViewById(id);
      if (editExpiry == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.label_card_name;
      TextView labelCardName = rootView.findViewById(id);
      if (labelCardName == null) {
        break missingId;
      }

      id = R.id.label_card_number;
      TextView labelCardNumber = rootView.findViewById(id);
      if (labelCardNumber == null) {
        break missingId;
      }

      id = R.id.label_cvc;
      TextView labelCvc = rootView.findViewById(id);
      if (labelCvc == null) {
        break missingId;
      }

      id = R.id.label_expiry;
      TextView labelExpiry = rootView.findViewById(id);
      if (labelExpiry == null) {
        break missingId;
      }

      return new ListItemBmCheckoutCardInfoBinding((ConstraintLayout) rootView, editCardName,
          editCardNumber, editCvc, editExpiry, guidelineCenter, labelCardName, labelCardNumber,
          labelCvc, labelExpiry);
    }
    // Only the first missing id is named. Fixing it and binding again may surface the next missing
    // one in this order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
