/*
 * Binds an address entry form of street, number, suburb, postcode and unit fields, five spinner
 * widgets, a visibility Group and a centre Guideline, from a layout merged into a caller's
 * container. inflate attaches the layout's views to parent and bind resolves thirteen ids from
 * parent's subtree in a fixed order, keeping parent as the root. Two of the text inputs are plain
 * EditText while four are EditTextWithRequiredState, so only the latter carry the required-state
 * type. If any id is absent, bind throws and names the first absent one.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.spinners.SpinnerAddressUnit;
import com.quatavia.views.spinners.SpinnerCountries;
import com.quatavia.views.spinners.SpinnerFloorUnit;
import com.quatavia.views.spinners.SpinnerStates;
import com.quatavia.views.spinners.SpinnerStretUnit;

import java.util.Objects;

public final class ViewFullAddressBinding implements ViewBinding {
  /**
   * The searched view; after inflate this is the caller's parent, so getRoot returns that
   * container and not a view from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * House and level numbers are plain EditText; a custom subclass placed there still passes the
   * cast, but a non-EditText fails.
   */
  @NonNull
  public final EditText editHouseNumber;

  @NonNull
  public final EditText editLevelNumber;

  /**
   * Postcode, street, street number and suburb use EditTextWithRequiredState; any other view class
   * under these ids causes ClassCastException in bind.
   */
  @NonNull
  public final EditTextWithRequiredState editPostcode;

  @NonNull
  public final EditTextWithRequiredState editStreet;

  @NonNull
  public final EditTextWithRequiredState editStreetNumber;

  @NonNull
  public final EditTextWithRequiredState editSuburb;

  /**
   * A ConstraintLayout Group whose visibility is applied to the views it references; which views
   * those are is set in the layout.
   */
  @NonNull
  public final Group groupHouseInfo;

  /**
   * A Guideline is an invisible anchor for constraints; it is bound like the others, so removing
   * it from the layout breaks bind.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final SpinnerAddressUnit spinnerAddressUnit;

  @NonNull
  public final SpinnerCountries spinnerCountries;

  @NonNull
  public final SpinnerFloorUnit spinnerFloorUnit;

  @NonNull
  public final SpinnerStates spinnerStates;

  /**
   * The field is named spinnerStreetUnit while its class is SpinnerStretUnit and its id is
   * spinner_street_unit; keep all three in step when renaming.
   */
  @NonNull
  public final SpinnerStretUnit spinnerStreetUnit;

  private ViewFullAddressBinding(@NonNull View rootView, @NonNull EditText editHouseNumber,
      @NonNull EditText editLevelNumber, @NonNull EditTextWithRequiredState editPostcode,
      @NonNull EditTextWithRequiredState editStreet,
      @NonNull EditTextWithRequiredState editStreetNumber,
      @NonNull EditTextWithRequiredState editSuburb, @NonNull Group groupHouseInfo,
      @NonNull Guideline guidelineCenter, @NonNull SpinnerAddressUnit spinnerAddressUnit,
      @NonNull SpinnerCountries spinnerCountries, @NonNull SpinnerFloorUnit spinnerFloorUnit,
      @NonNull SpinnerStates spinnerStates, @NonNull SpinnerStretUnit spinnerStreetUnit) {
    this.rootView = rootView;
    this.editHouseNumber = editHouseNumber;
    this.editLevelNumber = editLevelNumber;
    this.editPostcode = editPostcode;
    this.editStreet = editStreet;
    this.editStreetNumber = editStreetNumber;
    this.editSuburb = editSuburb;
    this.groupHouseInfo = groupHouseInfo;
    this.guidelineCenter = guidelineCenter;
    this.spinnerAddressUnit = spinnerAddressUnit;
    this.spinnerCountries = spinnerCountries;
    this.spinnerFloorUnit = spinnerFloorUnit;
    this.spinnerStates = spinnerStates;
    this.spinnerStreetUnit = spinnerStreetUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullAddressBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
    // Without this check a null parent would reach the inflater and bind; here it fails
    // immediately with the name "parent".
    Objects.requireNonNull(parent, "parent");
    // The views are added under parent, and bind(parent) searches the whole parent subtree, so ids
    // already present in parent resolve to the earliest match.
    inflater.inflate(R.layout.view_full_address, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFullAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared: the two plain edit texts, the four
      // required-state fields, the group, the guideline, then the five spinners. The first null
      // stops the search.
      id = R.id.edit_house_number;
      EditText editHouseNumber = (EditText) rootView.findViewById(id);
      if (editHouseNumber == null) {
        break missingId;
      }

      id = R.id.edit_level_number;
      EditText editLevelNumber = (EditText) rootView.findViewById(id);
      if (editLevelNumber == null) {
        break missingId;
      }

      id = R.id.edit_postcode;
      EditTextWithRequiredState editPostcode = (EditTextWithRequiredState) rootView.findViewById(id);
      if (editPostcode == null) {
        break missingId;
      }

      id = R.id.edit_street;
      EditTextWithRequiredState editStreet = (EditTextWithRequiredState) rootView.findViewById(id);
      if (editStreet == null) {
        break missingId;
      }

      id = R.id.edit_street_number;
      EditTextWithRequiredState editStreetNumber = (EditTextWithRequiredState) rootView.findViewById(id);
      if (editStreetNumber == null) {
        break missingId;
      }

      id = R.id.edit_suburb;
      EditTextWithRequiredState editSuburb = (EditTextWithRequiredState) rootView.findViewById(id);
      if (editSuburb == null) {
        break missingId;
      }

      // The group and the guideline are checked after all six text fields, so a missing text field
      // is reported before either of them.
      id = R.id.group_house_info;
      Group groupHouseInfo = (Group) rootView.findViewById(id);
      if (groupHouseInfo == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = (Guideline) rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      // Each spinner id must hold that exact spinner class or a subclass of it; a mismatch throws
      // ClassCastException instead of the missing-view message.
      id = R.id.spinner_address_unit;
      SpinnerAddressUnit spinnerAddressUnit = (SpinnerAddressUnit) rootView.findViewById(id);
      if (spinnerAddressUnit == null) {
        break missingId;
      }

      id = R.id.spinner_countries;
      SpinnerCountries spinnerCountries = (SpinnerCountries) rootView.findViewById(id);
      if (spinnerCountries == null) {
        break missingId;
      }

      id = R.id.spinner_floor_unit;
      SpinnerFloorUnit spinnerFloorUnit = (SpinnerFloorUnit) rootView.findViewById(id);
      if (spinnerFloorUnit == null) {
        break missingId;
      }

      id = R.id.spinner_states;
      SpinnerStates spinnerStates = (SpinnerStates) rootView.findViewById(id);
      if (spinnerStates == null) {
        break missingId;
      }

      // The last lookup; once it passes, all thirteen fields are non-null, as their annotations
      // require.
      id = R.id.spinner_street_unit;
      SpinnerStretUnit spinnerStreetUnit = (SpinnerStretUnit) rootView.findViewById(id);
      if (spinnerStreetUnit == null) {
        break missingId;
      }

      return new ViewFullAddressBinding(rootView, editHouseNumber, editLevelNumber, editPostcode,
          editStreet, editStreetNumber, editSuburb, groupHouseInfo, guidelineCenter,
          spinnerAddressUnit, spinnerCountries, spinnerFloorUnit, spinnerStates, spinnerStreetUnit);
    }
    // For example, if spinner_states and spinner_street_unit are both absent, only spinner_states
    // is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
