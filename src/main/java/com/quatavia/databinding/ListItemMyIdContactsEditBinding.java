/*
 * Wraps one inflated list_item_my_id_contacts_edit layout so callers reach each contact and
 * address field through a typed final field instead of repeated lookups. Control runs from inflate
 * to bind to the private constructor. inflate builds the view tree. bind finds every listed child
 * by id and either passes all of them to the constructor or throws. The constructor only stores
 * the references. An instance therefore points into that single view tree for its whole life, and
 * getRoot hands back the top-level ConstraintLayout that holds them.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.ViewFieldWithDisclosure;
import com.quatavia.views.ViewProfileItemStatus;
import com.quatavia.views.spinners.SpinnerAddressUnit;
import com.quatavia.views.spinners.SpinnerCountries;
import com.quatavia.views.spinners.SpinnerFloorUnit;
import com.quatavia.views.spinners.SpinnerPreferredContactMethod;
import com.quatavia.views.spinners.SpinnerStates;
import com.quatavia.views.spinners.SpinnerStretUnit;

public final class ListItemMyIdContactsEditBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, as the ViewBinding interface
   * expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the farthest edge of the views it
   * references, so views constrained to it move when those views change size or visibility.
   */
  @NonNull
  public final Barrier barrierCopyToChildren;

  @NonNull
  public final EditTextWithRequiredState editEmail;

  @NonNull
  public final EditText editHouseNumber;

  @NonNull
  public final EditText editLevelNumber;

  @NonNull
  public final EditTextWithRequiredState editPhoneHome;

  @NonNull
  public final EditTextWithRequiredState editPhoneMobile;

  @NonNull
  public final EditTextWithRequiredState editPhoneWork;

  @NonNull
  public final EditTextWithRequiredState editPostcode;

  @NonNull
  public final EditTextWithRequiredState editStreet;

  @NonNull
  public final EditText editStreetNumber;

  @NonNull
  public final EditTextWithRequiredState editSuburb;

  @NonNull
  public final EditText editWebsite;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the group references,
   * so several fields can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupHouseInfo;

  @NonNull
  public final Group groupOnlyParentFields;

  /**
   * Guidelines draw nothing; holding them lets code read or move the anchor lines that other views
   * in the layout are constrained to.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelPhoneHome;

  @NonNull
  public final TextView labelPhoneMobile;

  @NonNull
  public final TextView labelPhoneWork;

  @NonNull
  public final TextView labelPreferredContact;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelWebsite;

  @NonNull
  public final SpinnerAddressUnit spinnerAddressUnit;

  @NonNull
  public final SpinnerCountries spinnerCountries;

  @NonNull
  public final SpinnerFloorUnit spinnerFloorUnit;

  @NonNull
  public final SpinnerPreferredContactMethod spinnerPreferredContact;

  @NonNull
  public final SpinnerStates spinnerStates;

  @NonNull
  public final SpinnerStretUnit spinnerStreetUnit;

  @NonNull
  public final ViewProfileItemStatus switchCopyToChildren;

  @NonNull
  public final ViewFieldWithDisclosure viewCopyToChildren;

  private ListItemMyIdContactsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCopyToChildren, @NonNull EditTextWithRequiredState editEmail,
      @NonNull EditText editHouseNumber, @NonNull EditText editLevelNumber,
      @NonNull EditTextWithRequiredState editPhoneHome,
      @NonNull EditTextWithRequiredState editPhoneMobile,
      @NonNull EditTextWithRequiredState editPhoneWork,
      @NonNull EditTextWithRequiredState editPostcode,
      @NonNull EditTextWithRequiredState editStreet, @NonNull EditText editStreetNumber,
      @NonNull EditTextWithRequiredState editSuburb, @NonNull EditText editWebsite,
      @NonNull Group groupHouseInfo, @NonNull Group groupOnlyParentFields,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView labelEmail,
      @NonNull TextView labelPhoneHome, @NonNull TextView labelPhoneMobile,
      @NonNull TextView labelPhoneWork, @NonNull TextView labelPreferredContact,
      @NonNull TextView labelSectionTitle, @NonNull TextView labelTitle,
      @NonNull TextView labelWebsite, @NonNull SpinnerAddressUnit spinnerAddressUnit,
      @NonNull SpinnerCountries spinnerCountries, @NonNull SpinnerFloorUnit spinnerFloorUnit,
      @NonNull SpinnerPreferredContactMethod spinnerPreferredContact,
      @NonNull SpinnerStates spinnerStates, @NonNull SpinnerStretUnit spinnerStreetUnit,
      @NonNull ViewProfileItemStatus switchCopyToChildren,
      @NonNull ViewFieldWithDisclosure viewCopyToChildren) {
    this.rootView = rootView;
    this.barrierCopyToChildren = barrierCopyToChildren;
    this.editEmail = editEmail;
    this.editHouseNumber = editHouseNumber;
    this.editLevelNumber = editLevelNumber;
    this.editPhoneHome = editPhoneHome;
    this.editPhoneMobile = editPhoneMobile;
    this.editPhoneWork = editPhoneWork;
    this.editPostcode = editPostcode;
    this.editStreet = editStreet;
    this.editStreetNumber = editStreetNumber;
    this.editSuburb = editSuburb;
    this.editWebsite = editWebsite;
    this.groupHouseInfo = groupHouseInfo;
    this.groupOnlyParentFields = groupOnlyParentFields;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelEmail = labelEmail;
    this.labelPhoneHome = labelPhoneHome;
    this.labelPhoneMobile = labelPhoneMobile;
    this.labelPhoneWork = labelPhoneWork;
    this.labelPreferredContact = labelPreferredContact;
    this.labelSectionTitle = labelSectionTitle;
    this.labelTitle = labelTitle;
    this.labelWebsite = labelWebsite;
    this.spinnerAddressUnit = spinnerAddressUnit;
    this.spinnerCountries = spinnerCountries;
    this.spinnerFloorUnit = spinnerFloorUnit;
    this.spinnerPreferredContact = spinnerPreferredContact;
    this.spinnerStates = spinnerStates;
    this.spinnerStreetUnit = spinnerStreetUnit;
    this.switchCopyToChildren = switchCopyToChildren;
    this.viewCopyToChildren = viewCopyToChildren;
  }

  /**
   * Returns the same view object that bind received, so adding it to a parent puts the whole bound
   * form on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot build layout params for the root, so the layout_
   * attributes on the XML root element are dropped; use the three-argument form when the eventual
   * parent is known.
   */
  @NonNull
  public static ListItemMyIdContactsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdContactsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching layout params for the root.
    // Because attachToRoot is false, inflate returns the inflated root itself rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.list_item_my_id_contacts_edit, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, as long as its root is a ConstraintLayout and it
   * contains every id looked up below.
   */
  @NonNull
  public static ListItemMyIdContactsEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor, so a partly found tree never yields a binding. Lookups run in this fixed order
    // and stop at the first null. For example, if both edit_email and edit_website are missing,
    // only edit_email is named.
    missingId: {
      id = R.id.barrier_copy_to_children;
      // findViewById searches rootView and all its descendants and returns the first match, so a
      // duplicated id in the layout binds whichever copy is found first.
      Barrier barrierCopyToChildren = rootView.findViewById(id);
      if (barrierCopyToChildren == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditTextWithRequiredState editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_house_number;
      EditText editHouseNumber = rootView.findViewById(id);
      if (editHouseNumber == null) {
        break missingId;
      }

      id = R.id.edit_level_number;
      EditText editLevelNumber = rootView.findViewById(id);
      if (editLevelNumber == null) {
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

      id = R.id.edit_postcode;
      EditTextWithRequiredState editPostcode = rootView.findViewById(id);
      if (editPostcode == null) {
        break missingId;
      }

      id = R.id.edit_street;
      EditTextWithRequiredState editStreet = rootView.findViewById(id);
      if (editStreet == null) {
        break missingId;
      }

      id = R.id.edit_street_number;
      EditText editStreetNumber = rootView.findViewById(id);
      if (editStreetNumber == null) {
        break missingId;
      }

      id = R.id.edit_suburb;
      EditTextWithRequiredState editSuburb = rootView.findViewById(id);
      if (editSuburb == null) {
        break missingId;
      }

      id = R.id.edit_website;
      EditText editWebsite = rootView.findViewById(id);
      if (editWebsite == null) {
        break missingId;
      }

      id = R.id.group_house_info;
      Group groupHouseInfo = rootView.findViewById(id);
      if (groupHouseInfo == null) {
        break missingId;
      }

      id = R.id.group_only_parent_fields;
      Group groupOnlyParentFields = rootView.findViewById(id);
      if (groupOnlyParentFields == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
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

      id = R.id.label_preferred_contact;
      TextView labelPreferredContact = rootView.findViewById(id);
      if (labelPreferredContact == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = rootView.findViewById(id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.label_website;
      TextView labelWebsite = rootView.findViewById(id);
      if (labelWebsite == null) {
        break missingId;
      }

      // Each view is assigned to its own subclass type. If the XML declares a different class
      // under the same id, this assignment throws ClassCastException instead of taking the
      // missing-view path.
      id = R.id.spinner_address_unit;
      SpinnerAddressUnit spinnerAddressUnit = rootView.findViewById(id);
      if (spinnerAddressUnit == null) {
        break missingId;
      }

      id = R.id.spinner_countries;
      SpinnerCountries spinnerCountries = rootView.findViewById(id);
      if (spinnerCountries == null) {
        break missingId;
      }

      id = R.id.spinner_floor_unit;
      SpinnerFloorUnit spinnerFloorUnit = rootView.findViewById(id);
      if (spinnerFloorUnit == null) {
        break missingId;
      }

      id = R.id.spinner_preferred_contact;
      SpinnerPreferredContactMethod spinnerPreferredContact = rootView.findViewById(id);
      if (spinnerPreferredContact == null) {
        break missingId;
      }

      id = R.id.spinner_states;
      SpinnerStates spinnerStates = rootView.findViewById(id);
      if (spinnerStates == null) {
        break missingId;
      }

      id = R.id.spinner_street_unit;
      SpinnerStretUnit spinnerStreetUnit = rootView.findViewById(id);
      if (spinnerStreetUnit == null) {
        break missingId;
      }

      id = R.id.switch_copy_to_children;
      ViewProfileItemStatus switchCopyToChildren = rootView.findViewById(id);
      if (switchCopyToChildren == null) {
        break missingId;
      }

      id = R.id.view_copy_to_children;
      ViewFieldWithDisclosure viewCopyToChildren = rootView.findViewById(id);
      if (viewCopyToChildren == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ListItemMyIdContactsEditBinding((ConstraintLayout) rootView,
          barrierCopyToChildren, editEmail, editHouseNumber, editLevelNumber, editPhoneHome,
          editPhoneMobile, editPhoneWork, editPostcode, editStreet, editStreetNumber, editSuburb,
          editWebsite, groupHouseInfo, groupOnlyParentFields, guidelineCenter, guidelineEnd,
          guidelineStart, labelEmail, labelPhoneHome, labelPhoneMobile, labelPhoneWork,
          labelPreferredContact, labelSectionTitle, labelTitle, labelWebsite, spinnerAddressUnit,
          spinnerCountries, spinnerFloorUnit, spinnerPreferredContact, spinnerStates,
          spinnerStreetUnit, switchCopyToChildren, viewCopyToChildren);
    }
    // Here id still holds the last value assigned, which is the lookup that returned null.
    // getResourceName turns it into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception means the layout no longer matches this class, for example when a view was
    // removed from the XML or given another id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
