/*
 * Binds the ten required views of the fragment_accounts_transactions layout to typed final fields.
 * inflate builds the tree and passes its root to bind, which looks up every ID in order and either
 * returns a complete instance or throws, naming the first missing ID. Layout IDs here are
 * snake_case while field names are camelCase, so R.id.btn_date_from maps to btnDateFrom, and
 * searching the XML by field name will not find the ID.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

public final class FragmentAccountsTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDateFrom;

  @NonNull
  public final ImageButton btnDateTo;

  @NonNull
  public final View dateBarDivider;

  @NonNull
  public final LinearLayout layoutPaymentsDate;

  @NonNull
  public final TextView lblFrom;

  @NonNull
  public final TextView lblTo;

  @NonNull
  public final ViewLoadingPanel loadingPanel;

  /**
   * Only the view is bound here; nothing in this class sets an adapter on the list.
   */
  @NonNull
  public final RecyclerView paymentsList;

  @NonNull
  public final TextView txtDateFrom;

  @NonNull
  public final TextView txtDateTo;

  /**
   * Private, and its only caller is bind, so each of the ten references is non-null whenever an
   * instance exists.
   */
  private FragmentAccountsTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDateFrom, @NonNull ImageButton btnDateTo,
      @NonNull View dateBarDivider, @NonNull LinearLayout layoutPaymentsDate,
      @NonNull TextView lblFrom, @NonNull TextView lblTo, @NonNull ViewLoadingPanel loadingPanel,
      @NonNull RecyclerView paymentsList, @NonNull TextView txtDateFrom,
      @NonNull TextView txtDateTo) {
    this.rootView = rootView;
    this.btnDateFrom = btnDateFrom;
    this.btnDateTo = btnDateTo;
    this.dateBarDivider = dateBarDivider;
    this.layoutPaymentsDate = layoutPaymentsDate;
    this.lblFrom = lblFrom;
    this.lblTo = lblTo;
    this.loadingPanel = loadingPanel;
    this.paymentsList = paymentsList;
    this.txtDateFrom = txtDateFrom;
    this.txtDateTo = txtDateTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast and stored; the same object comes back on every
    // call.
    return rootView;
  }

  @NonNull
  public static FragmentAccountsTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets layout parameters, but not attached, so the
    // returned view is the layout's own root, which bind expects to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_accounts_transactions, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsTransactionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btn_date_from;
      // The lookup covers rootView and all its descendants, and the assignment casts to
      // ImageButton, so a view with this ID but another class ends in a ClassCastException instead
      // of the missing-view message.
      ImageButton btnDateFrom = rootView.findViewById(id);
      if (btnDateFrom == null) {
        break missingId;
      }

      id = R.id.btn_date_to;
      ImageButton btnDateTo = rootView.findViewById(id);
      if (btnDateTo == null) {
        break missingId;
      }

      id = R.id.date_bar_divider;
      View dateBarDivider = rootView.findViewById(id);
      if (dateBarDivider == null) {
        break missingId;
      }

      id = R.id.layout_payments_date;
      LinearLayout layoutPaymentsDate = rootView.findViewById(id);
      if (layoutPaymentsDate == null) {
        break missingId;
      }

      id = R.id.lbl_from;
      TextView lblFrom = rootView.findViewById(id);
      if (lblFrom == null) {
        break missingId;
      }

      id = R.id.lbl_to;
      TextView lblTo = rootView.findViewById(id);
      if (lblTo == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      ViewLoadingPanel loadingPanel = rootView.findViewById(id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.payments_list;
      RecyclerView paymentsList = rootView.findViewById(id);
      if (paymentsList == null) {
        break missingId;
      }

      id = R.id.txt_date_from;
      TextView txtDateFrom = rootView.findViewById(id);
      if (txtDateFrom == null) {
        break missingId;
      }

      id = R.id.txt_date_to;
      TextView txtDateTo = rootView.findViewById(id);
      if (txtDateTo == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new FragmentAccountsTransactionsBinding((ConstraintLayout) rootView, btnDateFrom,
          btnDateTo, dateBarDivider, layoutPaymentsDate, lblFrom, lblTo, loadingPanel, paymentsList,
          txtDateFrom, txtDateTo);
    }
    // Converts the int ID to its package:type/entry name for the message; it is computed only when
    // a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
