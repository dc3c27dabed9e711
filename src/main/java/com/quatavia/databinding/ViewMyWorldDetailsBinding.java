/*
 * Binds the view_my_world_details layout by holding typed references to its ConstraintLayout root
 * and to 49 child views: eleven barriers, four contact items, eleven groups, one guideline, eleven
 * labels and eleven text views. Control always runs from inflate to bind and then to the private
 * constructor, so bind is the only way to get an instance. bind checks every id before building
 * anything, so callers get either a fully populated binding or an exception naming the first
 * missing view. All fields are final and set once, so a binding stays tied to the view tree it was
 * built from.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewMyWorldContactItem;

/**
 * Each instance belongs to one inflated view tree; to bind a different tree, call bind again
 * instead of reusing this object.
 */
public final class ViewMyWorldDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout barriers. The views each one references are set in the layout XML, so the
   * positions they produce depend on that XML, not on this class.
   */
  @NonNull
  public final Barrier barrierAboriginal;

  @NonNull
  public final Barrier barrierAddress;

  @NonNull
  public final Barrier barrierBankAccountDetails;

  @NonNull
  public final Barrier barrierBillingMaster;

  @NonNull
  public final Barrier barrierDisabilityStatus;

  @NonNull
  public final Barrier barrierGender;

  @NonNull
  public final Barrier barrierLanguages;

  @NonNull
  public final Barrier barrierOccupation;

  @NonNull
  public final Barrier barrierPlaceOfWork;

  @NonNull
  public final Barrier barrierPob;

  @NonNull
  public final Barrier barrierWorkHours;

  /**
   * Custom contact views found by id like the others; whatever they contain is not bound here.
   */
  @NonNull
  public final ViewMyWorldContactItem contactEmail;

  @NonNull
  public final ViewMyWorldContactItem contactPhoneHome;

  @NonNull
  public final ViewMyWorldContactItem contactPhoneMob;

  @NonNull
  public final ViewMyWorldContactItem contactPhoneWork;

  /**
   * ConstraintLayout groups, which show or hide all the views they reference together. Setting
   * visibility on a group's member alone can be overridden the next time the group's own
   * visibility is applied.
   */
  @NonNull
  public final Group groupAboriginal;

  @NonNull
  public final Group groupAddress;

  @NonNull
  public final Group groupBankAccountDetails;

  @NonNull
  public final Group groupBillingMaster;

  @NonNull
  public final Group groupDisabilityStatus;

  @NonNull
  public final Group groupGender;

  @NonNull
  public final Group groupLanguages;

  @NonNull
  public final Group groupOccupation;

  @NonNull
  public final Group groupPlaceOfWork;

  @NonNull
  public final Group groupPob;

  @NonNull
  public final Group groupWorkHours;

  /**
   * The contact-item binding looks up this same id. findViewById searches depth-first and returns
   * the first match, so a nested view carrying this id could be found instead if it comes earlier
   * in child order.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The caption views; the txt fields below hold the matching values.
   */
  @NonNull
  public final TextView labelAboriginal;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelBankAccountDetails;

  @NonNull
  public final TextView labelBillingMaster;

  @NonNull
  public final TextView labelDisabilityStatus;

  @NonNull
  public final TextView labelGender;

  @NonNull
  public final TextView labelLanguages;

  @NonNull
  public final TextView labelOccupation;

  @NonNull
  public final TextView labelPlaceOfWork;

  @NonNull
  public final TextView labelPob;

  @NonNull
  public final TextView labelWorkHours;

  /**
   * Value text views, one for each label above.
   */
  @NonNull
  public final TextView txtAboriginal;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBankAccountDetails;

  @NonNull
  public final TextView txtBillingMaster;

  @NonNull
  public final TextView txtDisabilityStatus;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtLanguages;

  @NonNull
  public final TextView txtOccupation;

  @NonNull
  public final TextView txtPlaceOfWork;

  @NonNull
  public final TextView txtPob;

  @NonNull
  public final TextView txtWorkHours;

  /**
   * Private, so bind is the only caller. Arguments come in long runs of the same type, so swapping
   * two TextViews here or at the call in bind would still compile while silently crossing the
   * fields.
   */
  private ViewMyWorldDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAboriginal, @NonNull Barrier barrierAddress,
      @NonNull Barrier barrierBankAccountDetails, @NonNull Barrier barrierBillingMaster,
      @NonNull Barrier barrierDisabilityStatus, @NonNull Barrier barrierGender,
      @NonNull Barrier barrierLanguages, @NonNull Barrier barrierOccupation,
      @NonNull Barrier barrierPlaceOfWork, @NonNull Barrier barrierPob,
      @NonNull Barrier barrierWorkHours, @NonNull ViewMyWorldContactItem contactEmail,
      @NonNull ViewMyWorldContactItem contactPhoneHome,
      @NonNull ViewMyWorldContactItem contactPhoneMob,
      @NonNull ViewMyWorldContactItem contactPhoneWork, @NonNull Group groupAboriginal,
      @NonNull Group groupAddress, @NonNull Group groupBankAccountDetails,
      @NonNull Group groupBillingMaster, @NonNull Group groupDisabilityStatus,
      @NonNull Group groupGender, @NonNull Group groupLanguages, @NonNull Group groupOccupation,
      @NonNull Group groupPlaceOfWork, @NonNull Group groupPob, @NonNull Group groupWorkHours,
      @NonNull Guideline guideline, @NonNull TextView labelAboriginal,
      @NonNull TextView labelAddress, @NonNull TextView labelBankAccountDetails,
      @NonNull TextView labelBillingMaster, @NonNull TextView labelDisabilityStatus,
      @NonNull TextView labelGender, @NonNull TextView labelLanguages,
      @NonNull TextView labelOccupation, @NonNull TextView labelPlaceOfWork,
      @NonNull TextView labelPob, @NonNull TextView labelWorkHours,
      @NonNull TextView txtAboriginal, @NonNull TextView txtAddress,
      @NonNull TextView txtBankAccountDetails, @NonNull TextView txtBillingMaster,
      @NonNull TextView txtDisabilityStatus, @NonNull TextView txtGender,
      @NonNull TextView txtLanguages, @NonNull TextView txtOccupation,
      @NonNull TextView txtPlaceOfWork, @NonNull TextView txtPob,
      @NonNull TextView txtWorkHours) {
    this.rootView = rootView;
    this.barrierAboriginal = barrierAboriginal;
    this.barrierAddress = barrierAddress;
    this.barrierBankAccountDetails = barrierBankAccountDetails;
    this.barrierBillingMaster = barrierBillingMaster;
    this.barrierDisabilityStatus = barrierDisabilityStatus;
    this.barrierGender = barrierGender;
    this.barrierLanguages = barrierLanguages;
    this.barrierOccupation = barrierOccupation;
    this.barrierPlaceOfWork = barrierPlaceOfWork;
    this.barrierPob = barrierPob;
    this.barrierWorkHours = barrierWorkHours;
    this.contactEmail = contactEmail;
    this.contactPhoneHome = contactPhoneHome;
    this.contactPhoneMob = contactPhoneMob;
    this.contactPhoneWork = contactPhoneWork;
    this.groupAboriginal = groupAboriginal;
    this.groupAddress = groupAddress;
    this.groupBankAccountDetails = groupBankAccountDetails;
    this.groupBillingMaster = groupBillingMaster;
    this.groupDisabilityStatus = groupDisabilityStatus;
    this.groupGender = groupGender;
    this.groupLanguages = groupLanguages;
    this.groupOccupation = groupOccupation;
    this.groupPlaceOfWork = groupPlaceOfWork;
    this.groupPob = groupPob;
    this.groupWorkHours = groupWorkHours;
    this.guideline = guideline;
    this.labelAboriginal = labelAboriginal;
    this.labelAddress = labelAddress;
    this.labelBankAccountDetails = labelBankAccountDetails;
    this.labelBillingMaster = labelBillingMaster;
    this.labelDisabilityStatus = labelDisabilityStatus;
    this.labelGender = labelGender;
    this.labelLanguages = labelLanguages;
    this.labelOccupation = labelOccupation;
    this.labelPlaceOfWork = labelPlaceOfWork;
    this.labelPob = labelPob;
    this.labelWorkHours = labelWorkHours;
    this.txtAboriginal = txtAboriginal;
    this.txtAddress = txtAddress;
    this.txtBankAccountDetails = txtBankAccountDetails;
    this.txtBillingMaster = txtBillingMaster;
    this.txtDisabilityStatus = txtDisabilityStatus;
    this.txtGender = txtGender;
    this.txtLanguages = txtLanguages;
    this.txtOccupation = txtOccupation;
    this.txtPlaceOfWork = txtPlaceOfWork;
    this.txtPob = txtPob;
    this.txtWorkHours = txtWorkHours;
  }

  /**
   * Returns the same root object bind received, so it can be added to a container or handed to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams for the root, so layout_width and
   * layout_height on the layout's root element are ignored.
   */
  @NonNull
  public static ViewMyWorldDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ViewMyWorldDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_my_world_details, parent, false);
    // Attaching after inflation keeps root as the layout's own root while still adding it to the
    // parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw here, after the root may already have been added to the
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the root of a view_my_world_details layout and a ConstraintLayout. If several
   * ids are absent, only the first in this sequence is reported; for example, with both
   * barrier_address and txt_pob missing, the message names barrier_address.
   */
  @NonNull
  public static ViewMyWorldDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed,
      // which the code after the block turns into a name.
      id = R.id.barrier_aboriginal;
      Barrier barrierAboriginal = rootView.findViewById(id);
      if (barrierAboriginal == null) {
        break missingId;
      }

      id = R.id.barrier_address;
      Barrier barrierAddress = rootView.findViewById(id);
      if (barrierAddress == null) {
        break missingId;
      }

      id = R.id.barrier_bank_account_details;
      Barrier barrierBankAccountDetails = rootView.findViewById(id);
      if (barrierBankAccountDetails == null) {
        break missingId;
      }

      id = R.id.barrier_billing_master;
      Barrier barrierBillingMaster = rootView.findViewById(id);
      if (barrierBillingMaster == null) {
        break missingId;
      }

      id = R.id.barrier_disability_status;
      Barrier barrierDisabilityStatus = rootView.findViewById(id);
      if (barrierDisabilityStatus == null) {
        break missingId;
      }

      id = R.id.barrier_gender;
      Barrier barrierGender = rootView.findViewById(id);
      if (barrierGender == null) {
        break missingId;
      }

      id = R.id.barrier_languages;
      Barrier barrierLanguages = rootView.findViewById(id);
      if (barrierLanguages == null) {
        break missingId;
      }

      id = R.id.barrier_occupation;
      Barrier barrierOccupation = rootView.findViewById(id);
      if (barrierOccupation == null) {
        break missingId;
      }

      id = R.id.barrier_place_of_work;
      Barrier barrierPlaceOfWork = rootView.findViewById(id);
      if (barrierPlaceOfWork == null) {
        break missingId;
      }

      id = R.id.barrier_pob;
      Barrier barrierPob = rootView.findViewById(id);
      if (barrierPob == null) {
        break missingId;
      }

      id = R.id.barrier_work_hours;
      Barrier barrierWorkHours = rootView.findViewById(id);
      if (barrierWorkHours == null) {
        break missingId;
      }

      id = R.id.contact_email;
      ViewMyWorldContactItem contactEmail = rootView.findViewById(id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_phone_home;
      ViewMyWorldContactItem contactPhoneHome = rootView.findViewById(id);
      if (contactPhoneHome == null) {
        break missingId;
      }

      id = R.id.contact_phone_mob;
      ViewMyWorldContactItem contactPhoneMob = rootView.findViewById(id);
      if (contactPhoneMob == null) {
        break missingId;
      }

      id = R.id.contact_phone_work;
      ViewMyWorldContactItem contactPhoneWork = rootView.findViewById(id);
      if (contactPhoneWork == null) {
        break missingId;
      }

      id = R.id.group_aboriginal;
      Group groupAboriginal = rootView.findViewById(id);
      if (groupAboriginal == null) {
        break missingId;
      }

      id = R.id.group_address;
      Group groupAddress = rootView.findViewById(id);
      if (groupAddress == null) {
        break missingId;
      }

      id = R.id.group_bank_account_details;
      Group groupBankAccountDetails = rootView.findViewById(id);
      if (groupBankAccountDetails == null) {
        break missingId;
      }

      id = R.id.group_billing_master;
      Group groupBillingMaster = rootView.findViewById(id);
      if (groupBillingMaster == null) {
        break missingId;
      }

      id = R.id.group_disability_status;
      Group groupDisabilityStatus = rootView.findViewById(id);
      if (groupDisabilityStatus == null) {
        break missingId;
      }

      id = R.id.group_gender;
      Group groupGender = rootView.findViewById(id);
      if (groupGender == null) {
        break missingId;
      }

      id = R.id.group_languages;
      Group groupLanguages = rootView.findViewById(id);
      if (groupLanguages == null) {
        break missingId;
      }

      id = R.id.group_occupation;
      Group groupOccupation = rootView.findViewById(id);
      if (groupOccupation == null) {
        break missingId;
      }

      id = R.id.group_place_of_work;
      Group groupPlaceOfWork = rootView.findViewById(id);
      if (groupPlaceOfWork == null) {
        break missingId;
      }

      id = R.id.group_pob;
      Group groupPob = rootView.findViewById(id);
      if (groupPob == null) {
        break missingId;
      }

      id = R.id.group_work_hours;
      Group groupWorkHours = rootView.findViewById(id);
      if (groupWorkHours == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.label_aboriginal;
      TextView labelAboriginal = rootView.findViewById(id);
      if (labelAboriginal == null) {
        break missingId;
      }

      id = R.id.label_address;
      TextView labelAddress = rootView.findViewById(id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_bank_account_details;
      TextView labelBankAccountDetails = rootView.findViewById(id);
      if (labelBankAccountDetails == null) {
        break missingId;
      }

      id = R.id.label_billing_master;
      TextView labelBillingMaster = rootView.findViewById(id);
      if (labelBillingMaster == null) {
        break missingId;
      }

      id = R.id.label_disability_status;
      TextView labelDisabilityStatus = rootView.findViewById(id);
      if (labelDisabilityStatus == null) {
        break missingId;
      }

      id = R.id.label_gender;
      TextView labelGender = rootView.findViewById(id);
      if (labelGender == null) {
        break missingId;
      }

      id = R.id.label_languages;
      TextView labelLanguages = rootView.findViewById(id);
      if (labelLanguages == null) {
        break missingId;
      }

      id = R.id.label_occupation;
      TextView labelOccupation = rootView.findViewById(id);
      if (labelOccupation == null) {
        break missingId;
      }

      id = R.id.label_place_of_work;
      TextView labelPlaceOfWork = rootView.findViewById(id);
      if (labelPlaceOfWork == null) {
        break missingId;
      }

      id = R.id.label_pob;
      TextView labelPob = rootView.findViewById(id);
      if (labelPob == null) {
        break missingId;
      }

      id = R.id.label_work_hours;
      TextView labelWorkHours = rootView.findViewById(id);
      if (labelWorkHours == null) {
        break missingId;
      }

      id = R.id.txt_aboriginal;
      TextView txtAboriginal = rootView.findViewById(id);
      if (txtAboriginal == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_bank_account_details;
      TextView txtBankAccountDetails = rootView.findViewById(id);
      if (txtBankAccountDetails == null) {
        break missingId;
      }

      id = R.id.txt_billing_master;
      TextView txtBillingMaster = rootView.findViewById(id);
      if (txtBillingMaster == null) {
        break missingId;
      }

      id = R.id.txt_disability_status;
      TextView txtDisabilityStatus = rootView.findViewById(id);
      if (txtDisabilityStatus == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      TextView txtGender = rootView.findViewById(id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txt_languages;
      TextView txtLanguages = rootView.findViewById(id);
      if (txtLanguages == null) {
        break missingId;
      }

      id = R.id.txt_occupation;
      TextView txtOccupation = rootView.findViewById(id);
      if (txtOccupation == null) {
        break missingId;
      }

      id = R.id.txt_place_of_work;
      TextView txtPlaceOfWork = rootView.findViewById(id);
      if (txtPlaceOfWork == null) {
        break missingId;
      }

      id = R.id.txt_pob;
      TextView txtPob = rootView.findViewById(id);
      if (txtPob == null) {
        break missingId;
      }

      id = R.id.txt_work_hours;
      TextView txtWorkHours = rootView.findViewById(id);
      if (txtWorkHours == null) {
        break missingId;
      }

      // Reached only when all 49 lookups succeed. The cast throws ClassCastException if the root
      // is some other view type, even though every child was found.
      return new ViewMyWorldDetailsBinding((ConstraintLayout) rootView, barrierAboriginal,
          barrierAddress, barrierBankAccountDetails, barrierBillingMaster, barrierDisabilityStatus,
          barrierGender, barrierLanguages, barrierOccupation, barrierPlaceOfWork, barrierPob,
          barrierWorkHours, contactEmail, contactPhoneHome, contactPhoneMob, contactPhoneWork,
          groupAboriginal, groupAddress, groupBankAccountDetails, groupBillingMaster,
          groupDisabilityStatus, groupGender, groupLanguages, groupOccupation, groupPlaceOfWork,
          groupPob, groupWorkHours, guideline, labelAboriginal, labelAddress,
          labelBankAccountDetails, labelBillingMaster, labelDisabilityStatus, labelGender,
          labelLanguages, labelOccupation, labelPlaceOfWork, labelPob, labelWorkHours,
          txtAboriginal, txtAddress, txtBankAccountDetails, txtBillingMaster, txtDisabilityStatus,
          txtGender, txtLanguages, txtOccupation, txtPlaceOfWork, txtPob, txtWorkHours);
    }
    // getResourceName gives the full form, such as "<package>:id/txt_pob", so the exception
    // message names the view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
