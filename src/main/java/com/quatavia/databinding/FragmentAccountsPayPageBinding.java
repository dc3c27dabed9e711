/*
 * Binds the views of the fragment_accounts_pay_page layout to typed, final fields so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required ID in a fixed order and either returns a fully
 * populated instance or throws, naming the first ID it could not find. The private constructor is
 * reached only from bind, so every instance holds a non-null reference for each field. The object
 * keeps no state beyond these references and has no logic of its own.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewSimpleDateSelector;
import com.quatavia.views.ViewSlideToProceed;
import com.quatavia.views.ViewToolbarWithArrow;
import com.quatavia.views.spinners.CustomSpinner;
import com.quatavia.views.spinners.EmptyKeyValueSpinner;

public final class FragmentAccountsPayPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to ConstraintLayout, so a layout whose top element is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPayNow;

  @NonNull
  public final TextView btnSchedule;

  /**
   * A ConstraintLayout Group draws nothing itself and applies visibility changes to the views it
   * references; those views are listed in the layout, not here.
   */
  @NonNull
  public final Group dateGroup;

  @NonNull
  public final EditText editPaymentAmount;

  /**
   * Guidelines are invisible positioning helpers, yet bind still requires this one to exist, just
   * like the visible widgets.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelDollarSign;

  @NonNull
  public final TextView labelDue;

  @NonNull
  public final TextView labelPayMethod;

  @NonNull
  public final TextView labelPaymentDate;

  @NonNull
  public final ViewSimpleDateSelector paymentDateSelector;

  @NonNull
  public final CustomSpinner serviceSpinner;

  /**
   * Typed as EmptyKeyValueSpinner while serviceSpinner is a CustomSpinner; bind casts each found
   * view to its field's type, so the layout element with this ID must be that class or a subclass.
   */
  @NonNull
  public final EmptyKeyValueSpinner spinnerPaymentMethodSelection;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ViewToolbarWithArrow toolbar;

  @NonNull
  public final TextView txtDue;

  @NonNull
  public final ViewSlideToProceed viewSlideToProceed;

  /**
   * Private so instances come only from bind, after every view has been checked for null; the
   * arguments are stored as given.
   */
  private FragmentAccountsPayPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPayNow, @NonNull TextView btnSchedule, @NonNull Group dateGroup,
      @NonNull EditText editPaymentAmount, @NonNull Guideline endGuideline,
      @NonNull View headerBackground, @NonNull TextView labelAmount,
      @NonNull TextView labelDollarSign, @NonNull TextView labelDue, @NonNull TextView labelPayMethod,
      @NonNull TextView labelPaymentDate, @NonNull ViewSimpleDateSelector paymentDateSelector,
      @NonNull CustomSpinner serviceSpinner, @NonNull EmptyKeyValueSpinner spinnerPaymentMethodSelection,
      @NonNull Guideline startGuideline, @NonNull ViewToolbarWithArrow toolbar,
      @NonNull TextView txtDue, @NonNull ViewSlideToProceed viewSlideToProceed) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.btnSchedule = btnSchedule;
    this.dateGroup = dateGroup;
    this.editPaymentAmount = editPaymentAmount;
    this.endGuideline = endGuideline;
    this.headerBackground = headerBackground;
    this.labelAmount = labelAmount;
    this.labelDollarSign = labelDollarSign;
    this.labelDue = labelDue;
    this.labelPayMethod = labelPayMethod;
    this.labelPaymentDate = labelPaymentDate;
    this.paymentDateSelector = paymentDateSelector;
    this.serviceSpinner = serviceSpinner;
    this.spinnerPaymentMethodSelection = spinnerPaymentMethodSelection;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
    this.txtDue = txtDue;
    this.viewSlideToProceed = viewSlideToProceed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element are not turned into
   * layout parameters and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentAccountsPayPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsPayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent while still returning the inflated root itself rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_accounts_pay_page, parent, false);
    // Attaching happens separately after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsPayPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btnPayNow;
      // findViewById searches rootView and all its descendants, and the result is cast to the
      // local's type, so a view with the right ID but an unrelated class throws ClassCastException
      // instead of being reported as missing.
      TextView btnPayNow = rootView.findViewById(id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.btnSchedule;
      TextView btnSchedule = rootView.findViewById(id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.dateGroup;
      Group dateGroup = rootView.findViewById(id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.editPaymentAmount;
      EditText editPaymentAmount = rootView.findViewById(id);
      if (editPaymentAmount == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      View headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.labelAmount;
      TextView labelAmount = rootView.findViewById(id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.labelDollarSign;
      TextView labelDollarSign = rootView.findViewById(id);
      if (labelDollarSign == null) {
        break missingId;
      }

      id = R.id.labelDue;
      TextView labelDue = rootView.findViewById(id);
      if (labelDue == null) {
        break missingId;
      }

      id = R.id.labelPayMethod;
      TextView labelPayMethod = rootView.findViewById(id);
      if (labelPayMethod == null) {
        break missingId;
      }

      id = R.id.labelPaymentDate;
      TextView labelPaymentDate = rootView.findViewById(id);
      if (labelPaymentDate == null) {
        break missingId;
      }

      id = R.id.paymentDateSelector;
      ViewSimpleDateSelector paymentDateSelector = rootView.findViewById(id);
      if (paymentDateSelector == null) {
        break missingId;
      }

      id = R.id.serviceSpinner;
      CustomSpinner serviceSpinner = rootView.findViewById(id);
      if (serviceSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentMethodSelection;
      EmptyKeyValueSpinner spinnerPaymentMethodSelection = rootView.findViewById(id);
      if (spinnerPaymentMethodSelection == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ViewToolbarWithArrow toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDue;
      TextView txtDue = rootView.findViewById(id);
      if (txtDue == null) {
        break missingId;
      }

      id = R.id.viewSlideToProceed;
      ViewSlideToProceed viewSlideToProceed = rootView.findViewById(id);
      if (viewSlideToProceed == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast of rootView assumes the
      // layout's top element is a ConstraintLayout.
      return new FragmentAccountsPayPageBinding((ConstraintLayout) rootView, btnPayNow, btnSchedule,
          dateGroup, editPaymentAmount, endGuideline, headerBackground, labelAmount,
          labelDollarSign, labelDue, labelPayMethod, labelPaymentDate, paymentDateSelector,
          serviceSpinner, spinnerPaymentMethodSelection, startGuideline, toolbar, txtDue,
          viewSlideToProceed);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable name rather than an integer; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent required view ends here; there is no partial or fallback binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
