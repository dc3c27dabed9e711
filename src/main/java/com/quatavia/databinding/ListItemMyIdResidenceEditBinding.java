/*
 * Wraps one inflated list_item_my_id_residence_edit layout and exposes each required child view as
 * a typed final field, so callers don't repeat lookups. Callers either give a LayoutInflater to
 * inflate, which builds the view tree and passes its root to bind, or give an existing root
 * straight to bind. bind looks up every child by resource id in a fixed order, stops at the first
 * one it can't find and throws with that id's resource name. Only when all are found does it call
 * the private constructor, which just stores the references; nothing is reassigned afterwards, so
 * a binding stays tied to the one tree it was built from.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewDefaultEditFieldWithTitle;
import com.quatavia.views.ViewFileAttachmentWithMenu;
import com.quatavia.views.ViewProfileItemStatus;
import com.quatavia.views.spinners.SpinnerCountries;
import com.quatavia.views.spinners.SpinnerVisaType;

/**
 * Holds references only; it doesn't register listeners or change any view, so setting text,
 * visibility or listeners on the fields is left to the code holding the binding. Instances come
 * only from bind, so every field points into the same tree as getRoot.
 */
public final class ListItemMyIdResidenceEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionDivider;

  /**
   * Both attachment fields share one type and differ only by the id bind looks up for them; the
   * same holds for the two SpinnerCountries fields and the five ViewProfileItemStatus fields.
   */
  @NonNull
  public final ViewFileAttachmentWithMenu attachmentStartLivingDoc;

  @NonNull
  public final ViewFileAttachmentWithMenu attachmentStudentSponsorship;

  @NonNull
  public final ImageButton btnArrivalVisaDate;

  @NonNull
  public final ImageButton btnNewVisaDate;

  @NonNull
  public final ImageButton btnStartLivingDate;

  @NonNull
  public final ViewDefaultEditFieldWithTitle editArrivalVisaSubClass;

  @NonNull
  public final ViewDefaultEditFieldWithTitle editNewVisaSubClass;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing this one
   * field shows or hides a whole block of the layout instead of each child separately; the other
   * two Group fields work the same way.
   */
  @NonNull
  public final Group groupArrivalVisaDetails;

  @NonNull
  public final Group groupCitizenshipInfo;

  @NonNull
  public final Group groupNewVisaDetails;

  /**
   * Guidelines are never drawn; they are held here because bind requires every listed id, these
   * included, to be present.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelArrivalVisaDate;

  @NonNull
  public final TextView labelArrivalVisaType;

  @NonNull
  public final TextView labelCitizenshipCountry;

  @NonNull
  public final TextView labelCob;

  @NonNull
  public final TextView labelNewVisaDate;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final TextView labelStartLiving;

  @NonNull
  public final TextView labelVisaDetails;

  @NonNull
  public final SpinnerVisaType spinnerArrivalVisa;

  @NonNull
  public final SpinnerCountries spinnerCitizenshipCountry;

  @NonNull
  public final SpinnerCountries spinnerCob;

  @NonNull
  public final ViewProfileItemStatus statusAusCitizen;

  @NonNull
  public final ViewProfileItemStatus statusLivingInAus;

  @NonNull
  public final ViewProfileItemStatus statusStudentSponsorship;

  @NonNull
  public final ViewProfileItemStatus statusTraveledSince1994;

  @NonNull
  public final ViewProfileItemStatus statusVisaChanged;

  @NonNull
  public final TextView txtArrivalVisaDate;

  @NonNull
  public final TextView txtNewVisaDate;

  @NonNull
  public final TextView txtStartLivingDate;

  /**
   * Private so no instance can hold a null field: bind has already checked every argument. Many
   * parameters share a type (TextView, ImageButton, ViewProfileItemStatus), so reordering them
   * without matching the call in bind would still compile but wire views to the wrong fields.
   */
  private ListItemMyIdResidenceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionDivider, @NonNull ViewFileAttachmentWithMenu attachmentStartLivingDoc,
      @NonNull ViewFileAttachmentWithMenu attachmentStudentSponsorship,
      @NonNull ImageButton btnArrivalVisaDate, @NonNull ImageButton btnNewVisaDate,
      @NonNull ImageButton btnStartLivingDate,
      @NonNull ViewDefaultEditFieldWithTitle editArrivalVisaSubClass,
      @NonNull ViewDefaultEditFieldWithTitle editNewVisaSubClass,
      @NonNull Group groupArrivalVisaDetails, @NonNull Group groupCitizenshipInfo,
      @NonNull Group groupNewVisaDetails, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView labelArrivalVisaDate,
      @NonNull TextView labelArrivalVisaType, @NonNull TextView labelCitizenshipCountry,
      @NonNull TextView labelCob, @NonNull TextView labelNewVisaDate,
      @NonNull TextView labelSectionTitle, @NonNull TextView labelStartLiving,
      @NonNull TextView labelVisaDetails, @NonNull SpinnerVisaType spinnerArrivalVisa,
      @NonNull SpinnerCountries spinnerCitizenshipCountry, @NonNull SpinnerCountries spinnerCob,
      @NonNull ViewProfileItemStatus statusAusCitizen, @NonNull ViewProfileItemStatus statusLivingInAus,
      @NonNull ViewProfileItemStatus statusStudentSponsorship,
      @NonNull ViewProfileItemStatus statusTraveledSince1994,
      @NonNull ViewProfileItemStatus statusVisaChanged, @NonNull TextView txtArrivalVisaDate,
      @NonNull TextView txtNewVisaDate, @NonNull TextView txtStartLivingDate) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.attachmentStartLivingDoc = attachmentStartLivingDoc;
    this.attachmentStudentSponsorship = attachmentStudentSponsorship;
    this.btnArrivalVisaDate = btnArrivalVisaDate;
    this.btnNewVisaDate = btnNewVisaDate;
    this.btnStartLivingDate = btnStartLivingDate;
    this.editArrivalVisaSubClass = editArrivalVisaSubClass;
    this.editNewVisaSubClass = editNewVisaSubClass;
    this.groupArrivalVisaDetails = groupArrivalVisaDetails;
    this.groupCitizenshipInfo = groupCitizenshipInfo;
    this.groupNewVisaDetails = groupNewVisaDetails;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelArrivalVisaDate = labelArrivalVisaDate;
    this.labelArrivalVisaType = labelArrivalVisaType;
    this.labelCitizenshipCountry = labelCitizenshipCountry;
    this.labelCob = labelCob;
    this.labelNewVisaDate = labelNewVisaDate;
    this.labelSectionTitle = labelSectionTitle;
    this.labelStartLiving = labelStartLiving;
    this.labelVisaDetails = labelVisaDetails;
    this.spinnerArrivalVisa = spinnerArrivalVisa;
    this.spinnerCitizenshipCountry = spinnerCitizenshipCountry;
    this.spinnerCob = spinnerCob;
    this.statusAusCitizen = statusAusCitizen;
    this.statusLivingInAus = statusLivingInAus;
    this.statusStudentSponsorship = statusStudentSponsorship;
    this.statusTraveledSince1994 = statusTraveledSince1994;
    this.statusVisaChanged = statusVisaChanged;
    this.txtArrivalVisaDate = txtArrivalVisaDate;
    this.txtNewVisaDate = txtNewVisaDate;
    this.txtStartLivingDate = txtStartLivingDate;
  }

  /**
   * Returns the root that was passed to bind, typed as ConstraintLayout; it is the view to add to
   * a parent or hand to a container, and is never null.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element aren't turned into
   * LayoutParams; whoever adds the root later must supply them or the container's defaults apply.
   */
  @NonNull
  public static ListItemMyIdResidenceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build LayoutParams for the root even if
   * attachToParent is false. If attachToParent is true, parent must be non-null, since
   * parent.addView is called directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ListItemMyIdResidenceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root, and bind would then receive the parent and cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.list_item_my_id_residence_edit, parent, false);
    // Attaching by hand after inflation gives the same tree as attachToRoot true while keeping
    // root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches only root and its descendants, so views elsewhere in the parent are
    // never matched even after attachment.
    return bind(root);
  }

  /**
   * Every listed id must exist under rootView; findViewById checks rootView itself first, then its
   * subtree. If a view with an id exists but has a different class than the local variable, the
   * assignment throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public static ListItemMyIdResidenceEditBinding bind(@NonNull View rootView) {
    // Receives the id of the first view that wasn't found; it is set before every break, which is
    // what makes it definitely assigned where it is read after the block.
    int id;
    // The labeled block is an early exit: any break skips the constructor call and falls to the
    // error path, so the code after the block runs only when some lookup failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so if several ids are missing
      // only the earliest in this sequence is reported; with both label_cob and spinner_cob
      // absent, the message names label_cob.
      View actionDivider = rootView.findViewById(R.id.action_divider);
      if (actionDivider == null) {
        id = R.id.action_divider;
        break missingId;
      }
      ViewFileAttachmentWithMenu attachmentStartLivingDoc = rootView.findViewById(R.id.attachment_start_living_doc);
      if (attachmentStartLivingDoc == null) {
        id = R.id.attachment_start_living_doc;
        break missingId;
      }
      ViewFileAttachmentWithMenu attachmentStudentSponsorship = rootView.findViewById(R.id.attachment_student_sponsorship);
      if (attachmentStudentSponsorship == null) {
        id = R.id.attachment_student_sponsorship;
        break missingId;
      }
      ImageButton btnArrivalVisaDate = rootView.findViewById(R.id.btn_arrival_visa_date);
      if (btnArrivalVisaDate == null) {
        id = R.id.btn_arrival_visa_date;
        break missingId;
      }
      ImageButton btnNewVisaDate = rootView.findViewById(R.id.btn_new_visa_date);
      if (btnNewVisaDate == null) {
        id = R.id.btn_new_visa_date;
        break missingId;
      }
      ImageButton btnStartLivingDate = rootView.findViewById(R.id.btn_start_living_date);
      if (btnStartLivingDate == null) {
        id = R.id.btn_start_living_date;
        break missingId;
      }
      ViewDefaultEditFieldWithTitle editArrivalVisaSubClass = rootView.findViewById(R.id.edit_arrival_visa_sub_class);
      if (editArrivalVisaSubClass == null) {
        id = R.id.edit_arrival_visa_sub_class;
        break missingId;
      }
      ViewDefaultEditFieldWithTitle editNewVisaSubClass = rootView.findViewById(R.id.edit_new_visa_sub_class);
      if (editNewVisaSubClass == null) {
        id = R.id.edit_new_visa_sub_class;
        break missingId;
      }
      // Groups and Guidelines are checked exactly like visible widgets, so a layout without them
      // fails here too.
      Group groupArrivalVisaDetails = rootView.findViewById(R.id.group_arrival_visa_details);
      if (groupArrivalVisaDetails == null) {
        id = R.id.group_arrival_visa_details;
        break missingId;
      }
      Group groupCitizenshipInfo = rootView.findViewById(R.id.group_citizenship_info);
      if (groupCitizenshipInfo == null) {
        id = R.id.group_citizenship_info;
        break missingId;
      }
      Group groupNewVisaDetails = rootView.findViewById(R.id.group_new_visa_details);
      if (groupNewVisaDetails == null) {
        id = R.id.group_new_visa_details;
        break missingId;
      }
      Guideline guidelineEnd = rootView.findViewById(R.id.guideline_end);
      if (guidelineEnd == null) {
        id = R.id.guideline_end;
        break missingId;
      }
      Guideline guidelineStart = rootView.findViewById(R.id.guideline_start);
      if (guidelineStart == null) {
        id = R.id.guideline_start;
        break missingId;
      }
      TextView labelArrivalVisaDate = rootView.findViewById(R.id.label_arrival_visa_date);
      if (labelArrivalVisaDate == null) {
        id = R.id.label_arrival_visa_date;
        break missingId;
      }
      TextView labelArrivalVisaType = rootView.findViewById(R.id.label_arrival_visa_type);
      if (labelArrivalVisaType == null) {
        id = R.id.label_arrival_visa_type;
        break missingId;
      }
      TextView labelCitizenshipCountry = rootView.findViewById(R.id.label_citizenship_country);
      if (labelCitizenshipCountry == null) {
        id = R.id.label_citizenship_country;
        break missingId;
      }
      TextView labelCob = rootView.findViewById(R.id.label_cob);
      if (labelCob == null) {
        id = R.id.label_cob;
        break missingId;
      }
      TextView labelNewVisaDate = rootView.findViewById(R.id.label_new_visa_date);
      if (labelNewVisaDate == null) {
        id = R.id.label_new_visa_date;
        break missingId;
      }
      TextView labelSectionTitle = rootView.findViewById(R.id.label_section_title);
      if (labelSectionTitle == null) {
        id = R.id.label_section_title;
        break missingId;
      }
      TextView labelStartLiving = rootView.findViewById(R.id.label_start_living);
      if (labelStartLiving == null) {
        id = R.id.label_start_living;
        break missingId;
      }
      TextView labelVisaDetails = rootView.findViewById(R.id.label_visa_details);
      if (labelVisaDetails == null) {
        id = R.id.label_visa_details;
        break missingId;
      }
      SpinnerVisaType spinnerArrivalVisa = rootView.findViewById(R.id.spinner_arrival_visa);
      if (spinnerArrivalVisa == null) {
        id = R.id.spinner_arrival_visa;
        break missingId;
      }
      SpinnerCountries spinnerCitizenshipCountry = rootView.findViewById(R.id.spinner_citizenship_country);
      if (spinnerCitizenshipCountry == null) {
        id = R.id.spinner_citizenship_country;
        break missingId;
      }
      SpinnerCountries spinnerCob = rootView.findViewById(R.id.spinner_cob);
      if (spinnerCob == null) {
        id = R.id.spinner_cob;
        break missingId;
      }
      ViewProfileItemStatus statusAusCitizen = rootView.findViewById(R.id.status_aus_citizen);
      if (statusAusCitizen == null) {
        id = R.id.status_aus_citizen;
        break missingId;
      }
      ViewProfileItemStatus statusLivingInAus = rootView.findViewById(R.id.status_living_in_aus);
      if (statusLivingInAus == null) {
        id = R.id.status_living_in_aus;
        break missingId;
      }
      ViewProfileItemStatus statusStudentSponsorship = rootView.findViewById(R.id.status_student_sponsorship);
      if (statusStudentSponsorship == null) {
        id = R.id.status_student_sponsorship;
        break missingId;
      }
      ViewProfileItemStatus statusTraveledSince1994 = rootView.findViewById(R.id.status_traveled_since_1994);
      if (statusTraveledSince1994 == null) {
        id = R.id.status_traveled_since_1994;
        break missingId;
      }
      ViewProfileItemStatus statusVisaChanged = rootView.findViewById(R.id.status_visa_changed);
      if (statusVisaChanged == null) {
        id = R.id.status_visa_changed;
        break missingId;
      }
      TextView txtArrivalVisaDate = rootView.findViewById(R.id.txt_arrival_visa_date);
      if (txtArrivalVisaDate == null) {
        id = R.id.txt_arrival_visa_date;
        break missingId;
      }
      TextView txtNewVisaDate = rootView.findViewById(R.id.txt_new_visa_date);
      if (txtNewVisaDate == null) {
        id = R.id.txt_new_visa_date;
        break missingId;
      }
      // Last lookup; getting past this check means every local is non-null.
      TextView txtStartLivingDate = rootView.findViewById(R.id.txt_start_living_date);
      if (txtStartLivingDate == null) {
        id = R.id.txt_start_living_date;
        break missingId;
      }

      // Throws ClassCastException if rootView isn't a ConstraintLayout, and that check only
      // happens after every child lookup has succeeded.
      return new ListItemMyIdResidenceEditBinding((ConstraintLayout) rootView, actionDivider,
          attachmentStartLivingDoc, attachmentStudentSponsorship, btnArrivalVisaDate,
          btnNewVisaDate, btnStartLivingDate, editArrivalVisaSubClass, editNewVisaSubClass,
          groupArrivalVisaDetails, groupCitizenshipInfo, groupNewVisaDetails, guidelineEnd,
          guidelineStart, labelArrivalVisaDate, labelArrivalVisaType, labelCitizenshipCountry,
          labelCob, labelNewVisaDate, labelSectionTitle, labelStartLiving, labelVisaDetails,
          spinnerArrivalVisa, spinnerCitizenshipCountry, spinnerCob, statusAusCitizen,
          statusLivingInAus, statusStudentSponsorship, statusTraveledSince1994, statusVisaChanged,
          txtArrivalVisaDate, txtNewVisaDate, txtStartLivingDate);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a partly bound object; the
    // @NonNull return type of bind holds only because of this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
