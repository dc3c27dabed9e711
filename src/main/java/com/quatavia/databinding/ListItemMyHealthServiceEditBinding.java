/*
 * Holds typed references to the views of the list_item_my_health_service_edit layout: name,
 * doctor, phone, email and address inputs, the country, state and title spinners, a remove button
 * and section labels. Callers get an instance from an inflate overload, which inflates the layout
 * and then calls bind, or from bind on an existing root. bind resolves all twenty-one views once
 * and either returns a complete binding or throws on the first one it cannot find. After that,
 * callers read the public final fields directly instead of searching the tree again.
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
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.ViewProfileItemStatus;
import com.quatavia.views.spinners.SpinnerCountries;
import com.quatavia.views.spinners.SpinnerStates;
import com.quatavia.views.spinners.SpinnerTitles;

/**
 * The constructor is private, so bind is the only way to build one. All fields are final, which
 * ties each instance to the single view tree it was bound to.
 */
public final class ListItemMyHealthServiceEditBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout. bind casts the root view to that type, so the
   * layout's root must be a ConstraintLayout or bind throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four inputs (this one, editPhone, editServiceName and editStreet) are typed
   * EditTextWithRequiredState, while the rest are plain EditText. If the class used in the layout
   * changes, the field type and its cast in bind must change with it, or the cast throws.
   */
  @NonNull
  public final EditTextWithRequiredState editDocFirstName;

  @NonNull
  public final EditText editDocLastName;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditTextWithRequiredState editPhone;

  @NonNull
  public final EditText editPostcode;

  @NonNull
  public final EditTextWithRequiredState editServiceName;

  @NonNull
  public final EditTextWithRequiredState editStreet;

  @NonNull
  public final EditText editSuburb;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageButton imgRemove;

  @NonNull
  public final SpinnerCountries spinnerCountries;

  @NonNull
  public final SpinnerStates spinnerStates;

  @NonNull
  public final SpinnerTitles spinnerTitle;

  /**
   * Named after its layout id, switch_copy_to_all, although its type is ViewProfileItemStatus, the
   * same type the general-info binding holds as statusCopyToAll.
   */
  @NonNull
  public final ViewProfileItemStatus switchCopyToAll;

  @NonNull
  public final TextView txtAddressTitle;

  @NonNull
  public final TextView txtDoctorTitle;

  @NonNull
  public final TextView txtEmailTitle;

  @NonNull
  public final TextView txtPhoneTitle;

  @NonNull
  public final TextView txtServiceNameTitle;

  @NonNull
  public final TextView txtServiceType;

  /**
   * Only copies references. bind has already rejected any missing view before calling this, so
   * every argument is non-null.
   */
  private ListItemMyHealthServiceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithRequiredState editDocFirstName, @NonNull EditText editDocLastName,
      @NonNull EditText editEmail, @NonNull EditTextWithRequiredState editPhone,
      @NonNull EditText editPostcode, @NonNull EditTextWithRequiredState editServiceName,
      @NonNull EditTextWithRequiredState editStreet, @NonNull EditText editSuburb,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageButton imgRemove, @NonNull SpinnerCountries spinnerCountries,
      @NonNull SpinnerStates spinnerStates, @NonNull SpinnerTitles spinnerTitle,
      @NonNull ViewProfileItemStatus switchCopyToAll, @NonNull TextView txtAddressTitle,
      @NonNull TextView txtDoctorTitle, @NonNull TextView txtEmailTitle,
      @NonNull TextView txtPhoneTitle, @NonNull TextView txtServiceNameTitle,
      @NonNull TextView txtServiceType) {
    this.rootView = rootView;
    this.editDocFirstName = editDocFirstName;
    this.editDocLastName = editDocLastName;
    this.editEmail = editEmail;
    this.editPhone = editPhone;
    this.editPostcode = editPostcode;
    this.editServiceName = editServiceName;
    this.editStreet = editStreet;
    this.editSuburb = editSuburb;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgRemove = imgRemove;
    this.spinnerCountries = spinnerCountries;
    this.spinnerStates = spinnerStates;
    this.spinnerTitle = spinnerTitle;
    this.switchCopyToAll = switchCopyToAll;
    this.txtAddressTitle = txtAddressTitle;
    this.txtDoctorTitle = txtDoctorTitle;
    this.txtEmailTitle = txtEmailTitle;
    this.txtPhoneTitle = txtPhoneTitle;
    this.txtServiceNameTitle = txtServiceNameTitle;
    this.txtServiceType = txtServiceType;
  }

  /**
   * Returns the same view that was passed to bind, the top of the tree that every field belongs
   * to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching, so the root has
   * no container layout parameters.
   */
  @NonNull
  public static ListItemMyHealthServiceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyHealthServiceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose, so the inflater returns the layout's own root instead of
    // parent, which bind needs as rootView. The parent still supplies layout parameters when it is
    // given.
    View root = inflater.inflate(R.layout.list_item_my_health_service_edit, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and each view found is checked for null at once, so the first
   * missing view stops the search and later ones are never tried.
   */
  @NonNull
  public static ListItemMyHealthServiceEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Assigning id before every lookup keeps it equal to the view being searched for. For
      // example, if the first seven inputs are found but edit_suburb is not, the break leaves id
      // as R.id.edit_suburb.
      id = R.id.edit_doc_first_name;
      // The cast throws a ClassCastException if a view with this id exists but has another class.
      // That is a separate failure from the null check below.
      EditTextWithRequiredState editDocFirstName = (EditTextWithRequiredState) rootView.findViewById(id);
      if (editDocFirstName == null) {
        break missingId;
      }

      id = R.id.edit_doc_last_name;
      EditText editDocLastName = (EditText) rootView.findViewById(id);
      if (editDocLastName == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = (EditText) rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditTextWithRequiredState editPhone = (EditTextWithRequiredState) rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_postcode;
      EditText editPostcode = (EditText) rootView.findViewById(id);
      if (editPostcode == null) {
        break missingId;
      }

      id = R.id.edit_service_name;
      EditTextWithRequiredState editServiceName = (EditTextWithRequiredState) rootView.findViewById(id);
      if (editServiceName == null) {
        break missingId;
      }

      id = R.id.edit_street;
      EditTextWithRequiredState editStreet = (EditTextWithRequiredState) rootView.findViewById(id);
      if (editStreet == null) {
        break missingId;
      }

      id = R.id.edit_suburb;
      EditText editSuburb = (EditText) rootView.findViewById(id);
      if (editSuburb == null) {
        break missingId;
      }

      // guideline_end and guideline_start are also used by the general-info item. findViewById
      // searches only this rootView's subtree, so each inflated list item binds its own copies
      // without clashing.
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

      id = R.id.img_remove;
      ImageButton imgRemove = (ImageButton) rootView.findViewById(id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.spinner_countries;
      SpinnerCountries spinnerCountries = (SpinnerCountries) rootView.findViewById(id);
      if (spinnerCountries == null) {
        break missingId;
      }

      id = R.id.spinner_states;
      SpinnerStates spinnerStates = (SpinnerStates) rootView.findViewById(id);
      if (spinnerStates == null) {
        break missingId;
      }

      id = R.id.spinner_title;
      SpinnerTitles spinnerTitle = (SpinnerTitles) rootView.findViewById(id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = R.id.switch_copy_to_all;
      ViewProfileItemStatus switchCopyToAll = (ViewProfileItemStatus) rootView.findViewById(id);
      if (switchCopyToAll == null) {
        break missingId;
      }

      id = R.id.txt_address_title;
      TextView txtAddressTitle = (TextView) rootView.findViewById(id);
      if (txtAddressTitle == null) {
        break missingId;
      }

      id = R.id.txt_doctor_title;
      TextView txtDoctorTitle = (TextView) rootView.findViewById(id);
      if (txtDoctorTitle == null) {
        break missingId;
      }

      id = R.id.txt_email_title;
      TextView txtEmailTitle = (TextView) rootView.findViewById(id);
      if (txtEmailTitle == null) {
        break missingId;
      }

      id = R.id.txt_phone_title;
      TextView txtPhoneTitle = (TextView) rootView.findViewById(id);
      if (txtPhoneTitle == null) {
        break missingId;
      }

      id = R.id.txt_service_name_title;
      TextView txtServiceNameTitle = (TextView) rootView.findViewById(id);
      if (txtServiceNameTitle == null) {
        break missingId;
      }

      id = R.id.txt_service_type;
      TextView txtServiceType = (TextView) rootView.findViewById(id);
      if (txtServiceType == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null. The argument order must match
      // the constructor's parameters, since several share a type and a swap would compile without
      // error.
      return new ListItemMyHealthServiceEditBinding((ConstraintLayout) rootView, editDocFirstName,
          editDocLastName, editEmail, editPhone, editPostcode, editServiceName, editStreet,
          editSuburb, guidelineEnd, guidelineStart, imgRemove, spinnerCountries, spinnerStates,
          spinnerTitle, switchCopyToAll, txtAddressTitle, txtDoctorTitle, txtEmailTitle,
          txtPhoneTitle, txtServiceNameTitle, txtServiceType);
    }
    // Reached only by a break from the labeled block, with id still holding the failed lookup's
    // id. getResourceName gives a readable name of the form package:id/entry, so the example above
    // produces one ending in id/edit_suburb.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate callers see it with no declared exception. The message carries the
    // resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
