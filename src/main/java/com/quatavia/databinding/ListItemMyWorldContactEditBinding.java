/*
 * Gives typed access to the editable contact fields of a list item: email, three phone inputs,
 * street, suburb, postcode, place of birth, country and state spinners, plus their labels and
 * titles. The inflate overloads create the view tree from the edit layout and hand it to bind.
 * Bind looks up every view by id in a fixed order and throws with the name of the first absent
 * one. Only a fully resolved tree yields a binding, so callers can use any field without null
 * checks.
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
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.spinners.SpinnerCountries;
import com.quatavia.views.spinners.SpinnerStates;

public final class ListItemMyWorldContactEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditTextWithRequiredState editPhoneHome;

  @NonNull
  public final EditTextWithRequiredState editPhoneMobile;

  @NonNull
  public final EditTextWithRequiredState editPhoneWork;

  /**
   * Same SpinnerCountries type as spinnerCountries but found under its own id,
   * edit_place_of_birth, so the two are separate views.
   */
  @NonNull
  public final SpinnerCountries editPlaceOfBirth;

  @NonNull
  public final EditText editPostcode;

  @NonNull
  public final EditTextWithRequiredState editStreet;

  @NonNull
  public final EditText editSuburb;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelPhoneHome;

  @NonNull
  public final TextView labelPhoneMobile;

  @NonNull
  public final TextView labelPhoneWork;

  @NonNull
  public final TextView labelPlaceOfBirth;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final SpinnerCountries spinnerCountries;

  @NonNull
  public final SpinnerStates spinnerStates;

  @NonNull
  public final TextView txtAddressTitle;

  /**
   * Eighteen positional arguments, many sharing EditText or TextView types; a reordering here or
   * at the call in bind compiles but binds fields to the wrong views.
   */
  private ListItemMyWorldContactEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editEmail, @NonNull EditTextWithRequiredState editPhoneHome,
      @NonNull EditTextWithRequiredState editPhoneMobile,
      @NonNull EditTextWithRequiredState editPhoneWork,
      @NonNull SpinnerCountries editPlaceOfBirth, @NonNull EditText editPostcode,
      @NonNull EditTextWithRequiredState editStreet, @NonNull EditText editSuburb,
      @NonNull TextView labelEmail, @NonNull TextView labelPhoneHome,
      @NonNull TextView labelPhoneMobile, @NonNull TextView labelPhoneWork,
      @NonNull TextView labelPlaceOfBirth, @NonNull TextView labelSectionTitle,
      @NonNull SpinnerCountries spinnerCountries, @NonNull SpinnerStates spinnerStates,
      @NonNull TextView txtAddressTitle) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.editPhoneHome = editPhoneHome;
    this.editPhoneMobile = editPhoneMobile;
    this.editPhoneWork = editPhoneWork;
    this.editPlaceOfBirth = editPlaceOfBirth;
    this.editPostcode = editPostcode;
    this.editStreet = editStreet;
    this.editSuburb = editSuburb;
    this.labelEmail = labelEmail;
    this.labelPhoneHome = labelPhoneHome;
    this.labelPhoneMobile = labelPhoneMobile;
    this.labelPhoneWork = labelPhoneWork;
    this.labelPlaceOfBirth = labelPlaceOfBirth;
    this.labelSectionTitle = labelSectionTitle;
    this.spinnerCountries = spinnerCountries;
    this.spinnerStates = spinnerStates;
    this.txtAddressTitle = txtAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout, so the layout's outer element must be
    // of that type.
    return rootView;
  }

  @NonNull
  public static ListItemMyWorldContactEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller places the root later, and its XML layout_ attributes
    // are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyWorldContactEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false yields the item root plus parent-derived layout
    // params; attaching is left to the next step.
    View root = inflater.inflate(R.layout.list_item_my_world_contact_edit, parent, false);
    // Callers passing true must also pass a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view error from bind surfaces after the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ListItemMyWorldContactEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The id variable is reassigned before each lookup, so after a break it holds the id that
    // failed; for example, with edit_suburb absent, the later labels, spinners and title are not
    // searched and the message names edit_suburb.
    missingId: {
      id = R.id.edit_email;
      EditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_phone_home;
      EditTextWithRequiredState editPhoneHome = rootView.findViewById(id);
      if (editPhoneHome == null) {
        break missingId;
      }

      id = R.id.edit_phone_mobile;
      EditTextWithRequiredState editPhoneMobile = rootView.findViewById(id);
      if (editPhoneMobile == null) {
        break missingId;
      }

      id = R.id.edit_phone_work;
      EditTextWithRequiredState editPhoneWork = rootView.findViewById(id);
      if (editPhoneWork == null) {
        break missingId;
      }

      id = R.id.edit_place_of_birth;
      // findViewById searches the root and its descendants; a view with this id but an unrelated
      // class causes ClassCastException at this assignment, not a null.
      SpinnerCountries editPlaceOfBirth = rootView.findViewById(id);
      if (editPlaceOfBirth == null) {
        break missingId;
      }

      id = R.id.edit_postcode;
      EditText editPostcode = rootView.findViewById(id);
      if (editPostcode == null) {
        break missingId;
      }

      id = R.id.edit_street;
      EditTextWithRequiredState editStreet = rootView.findViewById(id);
      if (editStreet == null) {
        break missingId;
      }

      id = R.id.edit_suburb;
      EditText editSuburb = rootView.findViewById(id);
      if (editSuburb == null) {
        break missingId;
      }

      id = R.id.label_email;
      TextView labelEmail = rootView.findViewById(id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.label_phone_home;
      TextView labelPhoneHome = rootView.findViewById(id);
      if (labelPhoneHome == null) {
        break missingId;
      }

      id = R.id.label_phone_mobile;
      TextView labelPhoneMobile = rootView.findViewById(id);
      if (labelPhoneMobile == null) {
        break missingId;
      }

      id = R.id.label_phone_work;
      TextView labelPhoneWork = rootView.findViewById(id);
      if (labelPhoneWork == null) {
        break missingId;
      }

      id = R.id.label_place_of_birth;
      TextView labelPlaceOfBirth = rootView.findViewById(id);
      if (labelPlaceOfBirth == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.spinner_countries;
      SpinnerCountries spinnerCountries = rootView.findViewById(id);
      if (spinnerCountries == null) {
        break missingId;
      }

      id = R.id.spinner_states;
      SpinnerStates spinnerStates = rootView.findViewById(id);
      if (spinnerStates == null) {
        break missingId;
      }

      id = R.id.txt_address_title;
      TextView txtAddressTitle = rootView.findViewById(id);
      if (txtAddressTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all seventeen lookups, so a root that is not a
      // ConstraintLayout is reported only when every child exists.
      return new ListItemMyWorldContactEditBinding((ConstraintLayout) rootView, editEmail,
          editPhoneHome, editPhoneMobile, editPhoneWork, editPlaceOfBirth, editPostcode, editStreet,
          editSuburb, labelEmail, labelPhoneHome, labelPhoneMobile, labelPhoneWork, labelPlaceOfBirth,
          labelSectionTitle, spinnerCountries, spinnerStates, txtAddressTitle);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
