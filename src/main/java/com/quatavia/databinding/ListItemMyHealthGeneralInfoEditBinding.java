/*
 * Holds typed references to the views of the list_item_my_health_general_info_edit layout, so
 * callers can reach its edit fields, spinners, labels and copy-to-all controls without repeated
 * lookups. A caller either inflates the layout through one of the inflate overloads, both of which
 * end in bind, or hands an already inflated root to bind directly. bind looks up every required id
 * once. It either returns a binding with all views filled in or throws, so a returned instance
 * never holds a null view.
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
import com.quatavia.views.ViewProfileItemStatus;
import com.quatavia.views.spinners.SpinnerBloodType;
import com.quatavia.views.spinners.SpinnerHealthFund;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and set once, so a binding mirrors exactly one inflated view tree for its whole life.
 */
public final class ListItemMyHealthGeneralInfoEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to ConstraintLayout, so a layout
   * whose root is any other view class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEditCopyToAll;

  @NonNull
  public final EditText editFundNumber;

  @NonNull
  public final EditText editHeight;

  @NonNull
  public final EditText editWeight;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view, but it still has an id and is looked
   * up like the rest, so it must stay in the layout.
   */
  @NonNull
  public final Group groupEditCopyToAll;

  /**
   * Guidelines only position other views; they are held here because bind requires them, and
   * removing either one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final SpinnerBloodType spinnerBloodType;

  @NonNull
  public final SpinnerHealthFund spinnerHealthCover;

  @NonNull
  public final ViewProfileItemStatus statusCopyToAll;

  @NonNull
  public final TextView txtBloodType;

  @NonNull
  public final TextView txtCopiedToAllDescription;

  @NonNull
  public final TextView txtHeight;

  @NonNull
  public final TextView txtHeightUnit;

  @NonNull
  public final TextView txtPrivateHealthLabel;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWeight;

  @NonNull
  public final TextView txtWeightUnit;

  /**
   * Only stores the references it is given. All checks for missing views happen in bind before
   * this runs, so no argument is null here.
   */
  private ListItemMyHealthGeneralInfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEditCopyToAll, @NonNull EditText editFundNumber,
      @NonNull EditText editHeight, @NonNull EditText editWeight,
      @NonNull Group groupEditCopyToAll, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull SpinnerBloodType spinnerBloodType,
      @NonNull SpinnerHealthFund spinnerHealthCover, @NonNull ViewProfileItemStatus statusCopyToAll,
      @NonNull TextView txtBloodType, @NonNull TextView txtCopiedToAllDescription,
      @NonNull TextView txtHeight, @NonNull TextView txtHeightUnit,
      @NonNull TextView txtPrivateHealthLabel, @NonNull TextView txtTitle,
      @NonNull TextView txtWeight, @NonNull TextView txtWeightUnit) {
    this.rootView = rootView;
    this.btnEditCopyToAll = btnEditCopyToAll;
    this.editFundNumber = editFundNumber;
    this.editHeight = editHeight;
    this.editWeight = editWeight;
    this.groupEditCopyToAll = groupEditCopyToAll;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.spinnerBloodType = spinnerBloodType;
    this.spinnerHealthCover = spinnerHealthCover;
    this.statusCopyToAll = statusCopyToAll;
    this.txtBloodType = txtBloodType;
    this.txtCopiedToAllDescription = txtCopiedToAllDescription;
    this.txtHeight = txtHeight;
    this.txtHeightUnit = txtHeightUnit;
    this.txtPrivateHealthLabel = txtPrivateHealthLabel;
    this.txtTitle = txtTitle;
    this.txtWeight = txtWeight;
    this.txtWeightUnit = txtWeightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ListItemMyHealthGeneralInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyHealthGeneralInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent but leaves attaching to the step below, so root is the layout's own root view rather
    // than the parent.
    View root = inflater.inflate(R.layout.list_item_my_health_general_info_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order, and the first one not found ends the search, so only
   * that one id is reported even if several are absent.
   */
  @NonNull
  public static ListItemMyHealthGeneralInfoEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found. For example, if btn_edit_copy_to_all and edit_fund_number are found but edit_height
      // is not, the break leaves id equal to R.id.edit_height.
      id = R.id.btn_edit_copy_to_all;
      // findViewById searches rootView and its descendants. If a view with this id exists but is
      // not a TextView, the cast throws a ClassCastException instead of taking the missing-view
      // path.
      TextView btnEditCopyToAll = (TextView) rootView.findViewById(id);
      if (btnEditCopyToAll == null) {
        break missingId;
      }

      id = R.id.edit_fund_number;
      EditText editFundNumber = (EditText) rootView.findViewById(id);
      if (editFundNumber == null) {
        break missingId;
      }

      id = R.id.edit_height;
      EditText editHeight = (EditText) rootView.findViewById(id);
      if (editHeight == null) {
        break missingId;
      }

      id = R.id.edit_weight;
      EditText editWeight = (EditText) rootView.findViewById(id);
      if (editWeight == null) {
        break missingId;
      }

      id = R.id.group_edit_copy_to_all;
      Group groupEditCopyToAll = (Group) rootView.findViewById(id);
      if (groupEditCopyToAll == null) {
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

      id = R.id.spinner_blood_type;
      SpinnerBloodType spinnerBloodType = (SpinnerBloodType) rootView.findViewById(id);
      if (spinnerBloodType == null) {
        break missingId;
      }

      id = R.id.spinner_health_cover;
      SpinnerHealthFund spinnerHealthCover = (SpinnerHealthFund) rootView.findViewById(id);
      if (spinnerHealthCover == null) {
        break missingId;
      }

      id = R.id.status_copy_to_all;
      ViewProfileItemStatus statusCopyToAll = (ViewProfileItemStatus) rootView.findViewById(id);
      if (statusCopyToAll == null) {
        break missingId;
      }

      id = R.id.txt_blood_type;
      TextView txtBloodType = (TextView) rootView.findViewById(id);
      if (txtBloodType == null) {
        break missingId;
      }

      id = R.id.txt_copied_to_all_description;
      TextView txtCopiedToAllDescription = (TextView) rootView.findViewById(id);
      if (txtCopiedToAllDescription == null) {
        break missingId;
      }

      id = R.id.txt_height;
      TextView txtHeight = (TextView) rootView.findViewById(id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txt_height_unit;
      TextView txtHeightUnit = (TextView) rootView.findViewById(id);
      if (txtHeightUnit == null) {
        break missingId;
      }

      id = R.id.txt_private_health_label;
      TextView txtPrivateHealthLabel = (TextView) rootView.findViewById(id);
      if (txtPrivateHealthLabel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_weight;
      TextView txtWeight = (TextView) rootView.findViewById(id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.txt_weight_unit;
      TextView txtWeightUnit = (TextView) rootView.findViewById(id);
      if (txtWeightUnit == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. Arguments must follow the constructor's
      // parameter order exactly, since many share a type and a swap would still compile.
      return new ListItemMyHealthGeneralInfoEditBinding((ConstraintLayout) rootView,
          btnEditCopyToAll, editFundNumber, editHeight, editWeight, groupEditCopyToAll,
          guidelineEnd, guidelineStart, spinnerBloodType, spinnerHealthCover, statusCopyToAll,
          txtBloodType, txtCopiedToAllDescription, txtHeight, txtHeightUnit, txtPrivateHealthLabel,
          txtTitle, txtWeight, txtWeightUnit);
    }
    // Reached only through a break. The label and this local share the name missingId, which Java
    // allows because labels live in their own namespace. getResourceName turns the numeric id into
    // a name of the form package:id/entry, so the example above gives one ending in
    // id/edit_height.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, so nothing in the signature makes callers handle it,
    // and both inflate overloads pass it straight through.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
