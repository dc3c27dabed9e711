/*
 * Wraps the views of the list_item_my_id_residence_view layout in an object whose final fields
 * point straight at its children, so callers never search the view tree themselves. Both inflate
 * methods build the tree and pass its root to bind. bind looks up every required child by resource
 * ID in a fixed order. It then either hands them all to the private constructor or throws, naming
 * the first ID it could not find. A binding is therefore never half filled: once built, every
 * field is non-null and never changes, and getRoot returns the same root that bind received.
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
import com.quatavia.views.ViewFileAttachmentDetails;
import com.quatavia.views.ViewProfileItemStatus;

/**
 * Holds no state beyond the view references set once in the constructor; getRoot is the only
 * instance method.
 */
public final class ListItemMyIdResidenceViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class before storing it; kept
   * private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier fields are ConstraintLayout helpers that position other views rather than showing
   * content, yet bind still requires each one to be present.
   */
  @NonNull
  public final Barrier barrierArrivalVisaClass;

  @NonNull
  public final Barrier barrierArrivalVisaDate;

  @NonNull
  public final Barrier barrierCitizenship;

  @NonNull
  public final Barrier barrierCob;

  @NonNull
  public final Barrier barrierNewVisaClass;

  @NonNull
  public final Barrier barrierNewVisaDate;

  @NonNull
  public final Barrier barrierVisaType;

  /**
   * A ConstraintLayout Group passes its visibility to every view it references, so a change to one
   * of these fields shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupCitizenshipInfo;

  @NonNull
  public final Group groupVisaDetailsArrival;

  @NonNull
  public final Group groupVisaDetailsNew;

  /**
   * Also a layout helper with no content; held so code can read or move the guide other views are
   * constrained to.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView labelArrivalVisaClass;

  @NonNull
  public final TextView labelArrivalVisaDate;

  @NonNull
  public final TextView labelCitizenship;

  @NonNull
  public final TextView labelCob;

  @NonNull
  public final TextView labelNewVisaClass;

  @NonNull
  public final TextView labelNewVisaDate;

  @NonNull
  public final TextView labelStartLiving;

  @NonNull
  public final TextView labelVisaDetails;

  @NonNull
  public final TextView labelVisaType;

  /**
   * ViewProfileItemStatus is a custom view type. bind only checks that a view with the matching ID
   * exists and is of this class, not what state it shows.
   */
  @NonNull
  public final ViewProfileItemStatus switchBornInAus;

  @NonNull
  public final ViewProfileItemStatus switchLivingInAus;

  @NonNull
  public final ViewProfileItemStatus switchSince1994;

  @NonNull
  public final ViewProfileItemStatus switchSponsorStudent;

  @NonNull
  public final ViewProfileItemStatus switchVisaChanged;

  /**
   * bind checks only that each of these TextViews exists; it never checks their text or
   * visibility.
   */
  @NonNull
  public final TextView txtArrivalVisaClass;

  @NonNull
  public final TextView txtArrivalVisaDate;

  @NonNull
  public final TextView txtCitizenship;

  @NonNull
  public final TextView txtCob;

  @NonNull
  public final TextView txtNewVisaClass;

  @NonNull
  public final TextView txtNewVisaDate;

  @NonNull
  public final TextView txtStartLiving;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVisaType;

  /**
   * Both ViewFileAttachmentDetails views are required like the rest, so a layout without either
   * one makes bind throw.
   */
  @NonNull
  public final ViewFileAttachmentDetails viewAttachmentSponsorship;

  @NonNull
  public final ViewFileAttachmentDetails viewAttachmentStartLiving;

  /**
   * Private, so instances come only from bind, which guarantees each argument is non-null; the
   * constructor itself stores the references without any checks.
   */
  private ListItemMyIdResidenceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierArrivalVisaClass, @NonNull Barrier barrierArrivalVisaDate,
      @NonNull Barrier barrierCitizenship, @NonNull Barrier barrierCob,
      @NonNull Barrier barrierNewVisaClass, @NonNull Barrier barrierNewVisaDate,
      @NonNull Barrier barrierVisaType, @NonNull Group groupCitizenshipInfo,
      @NonNull Group groupVisaDetailsArrival, @NonNull Group groupVisaDetailsNew,
      @NonNull Guideline guidelineCenter, @NonNull TextView labelArrivalVisaClass,
      @NonNull TextView labelArrivalVisaDate, @NonNull TextView labelCitizenship,
      @NonNull TextView labelCob, @NonNull TextView labelNewVisaClass,
      @NonNull TextView labelNewVisaDate, @NonNull TextView labelStartLiving,
      @NonNull TextView labelVisaDetails, @NonNull TextView labelVisaType,
      @NonNull ViewProfileItemStatus switchBornInAus,
      @NonNull ViewProfileItemStatus switchLivingInAus,
      @NonNull ViewProfileItemStatus switchSince1994,
      @NonNull ViewProfileItemStatus switchSponsorStudent,
      @NonNull ViewProfileItemStatus switchVisaChanged, @NonNull TextView txtArrivalVisaClass,
      @NonNull TextView txtArrivalVisaDate, @NonNull TextView txtCitizenship, @NonNull TextView txtCob,
      @NonNull TextView txtNewVisaClass, @NonNull TextView txtNewVisaDate,
      @NonNull TextView txtStartLiving, @NonNull TextView txtTitle, @NonNull TextView txtVisaType,
      @NonNull ViewFileAttachmentDetails viewAttachmentSponsorship,
      @NonNull ViewFileAttachmentDetails viewAttachmentStartLiving) {
    this.rootView = rootView;
    this.barrierArrivalVisaClass = barrierArrivalVisaClass;
    this.barrierArrivalVisaDate = barrierArrivalVisaDate;
    this.barrierCitizenship = barrierCitizenship;
    this.barrierCob = barrierCob;
    this.barrierNewVisaClass = barrierNewVisaClass;
    this.barrierNewVisaDate = barrierNewVisaDate;
    this.barrierVisaType = barrierVisaType;
    this.groupCitizenshipInfo = groupCitizenshipInfo;
    this.groupVisaDetailsArrival = groupVisaDetailsArrival;
    this.groupVisaDetailsNew = groupVisaDetailsNew;
    this.guidelineCenter = guidelineCenter;
    this.labelArrivalVisaClass = labelArrivalVisaClass;
    this.labelArrivalVisaDate = labelArrivalVisaDate;
    this.labelCitizenship = labelCitizenship;
    this.labelCob = labelCob;
    this.labelNewVisaClass = labelNewVisaClass;
    this.labelNewVisaDate = labelNewVisaDate;
    this.labelStartLiving = labelStartLiving;
    this.labelVisaDetails = labelVisaDetails;
    this.labelVisaType = labelVisaType;
    this.switchBornInAus = switchBornInAus;
    this.switchLivingInAus = switchLivingInAus;
    this.switchSince1994 = switchSince1994;
    this.switchSponsorStudent = switchSponsorStudent;
    this.switchVisaChanged = switchVisaChanged;
    this.txtArrivalVisaClass = txtArrivalVisaClass;
    this.txtArrivalVisaDate = txtArrivalVisaDate;
    this.txtCitizenship = txtCitizenship;
    this.txtCob = txtCob;
    this.txtNewVisaClass = txtNewVisaClass;
    this.txtNewVisaDate = txtNewVisaDate;
    this.txtStartLiving = txtStartLiving;
    this.txtTitle = txtTitle;
    this.txtVisaType = txtVisaType;
    this.viewAttachmentSponsorship = viewAttachmentSponsorship;
    this.viewAttachmentStartLiving = viewAttachmentStartLiving;
  }

  /**
   * Returns the exact view passed to bind, so the root and the child fields always belong to the
   * same tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout_ attributes are not turned into
   * LayoutParams; the caller must supply params, or add the view where a parent creates them.
   */
  @NonNull
  public static ListItemMyIdResidenceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdResidenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so that inflate returns the layout's own root rather than
    // parent, which is what bind needs. Parent is still passed so LayoutParams are built for it,
    // and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.list_item_my_id_residence_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups whether or not the root was attached.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a ConstraintLayout that holds
   * every ID below. Each lookup searches rootView and its descendants.
   */
  @NonNull
  public static ListItemMyIdResidenceViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was just not found.
    int id;
    // Any missing view breaks out of this labeled block to the throw below; only a run with every
    // lookup succeeding reaches the return inside. The order decides what is reported: if both
    // txt_cob and txt_title are absent, txt_cob is checked first, so the message names txt_cob.
    missingId: {
      id = R.id.barrier_arrival_visa_class;
      // findViewById is generic, so the cast to Barrier happens at this assignment. A view with
      // this ID but another class throws ClassCastException here instead of reaching the null
      // check.
      Barrier barrierArrivalVisaClass = rootView.findViewById(id);
      if (barrierArrivalVisaClass == null) {
        break missingId;
      }

      id = R.id.barrier_arrival_visa_date;
      Barrier barrierArrivalVisaDate = rootView.findViewById(id);
      if (barrierArrivalVisaDate == null) {
        break missingId;
      }

      id = R.id.barrier_citizenship;
      Barrier barrierCitizenship = rootView.findViewById(id);
      if (barrierCitizenship == null) {
        break missingId;
      }

      id = R.id.barrier_cob;
      Barrier barrierCob = rootView.findViewById(id);
      if (barrierCob == null) {
        break missingId;
      }

      id = R.id.barrier_new_visa_class;
      Barrier barrierNewVisaClass = rootView.findViewById(id);
      if (barrierNewVisaClass == null) {
        break missingId;
      }

      id = R.id.barrier_new_visa_date;
      Barrier barrierNewVisaDate = rootView.findViewById(id);
      if (barrierNewVisaDate == null) {
        break missingId;
      }

      id = R.id.barrier_visa_type;
      Barrier barrierVisaType = rootView.findViewById(id);
      if (barrierVisaType == null) {
        break missingId;
      }

      id = R.id.group_citizenship_info;
      Group groupCitizenshipInfo = rootView.findViewById(id);
      if (groupCitizenshipInfo == null) {
        break missingId;
      }

      id = R.id.group_visa_details_arrival;
      Group groupVisaDetailsArrival = rootView.findViewById(id);
      if (groupVisaDetailsArrival == null) {
        break missingId;
      }

      id = R.id.group_visa_details_new;
      Group groupVisaDetailsNew = rootView.findViewById(id);
      if (groupVisaDetailsNew == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.label_arrival_visa_class;
      TextView labelArrivalVisaClass = rootView.findViewById(id);
      if (labelArrivalVisaClass == null) {
        break missingId;
      }

      id = R.id.label_arrival_visa_date;
      TextView labelArrivalVisaDate = rootView.findViewById(id);
      if (labelArrivalVisaDate == null) {
        break missingId;
      }

      id = R.id.label_citizenship;
      TextView labelCitizenship = rootView.findViewById(id);
      if (labelCitizenship == null) {
        break missingId;
      }

      id = R.id.label_cob;
      TextView labelCob = rootView.findViewById(id);
      if (labelCob == null) {
        break missingId;
      }

      id = R.id.label_new_visa_class;
      TextView labelNewVisaClass = rootView.findViewById(id);
      if (labelNewVisaClass == null) {
        break missingId;
      }

      id = R.id.label_new_visa_date;
      TextView labelNewVisaDate = rootView.findViewById(id);
      if (labelNewVisaDate == null) {
        break missingId;
      }

      id = R.id.label_start_living;
      TextView labelStartLiving = rootView.findViewById(id);
      if (labelStartLiving == null) {
        break missingId;
      }

      id = R.id.label_visa_details;
      TextView labelVisaDetails = rootView.findViewById(id);
      if (labelVisaDetails == null) {
        break missingId;
      }

      id = R.id.label_visa_type;
      TextView labelVisaType = rootView.findViewById(id);
      if (labelVisaType == null) {
        break missingId;
      }

      // Custom views are found the same way. If two views share one ID, the first match found
      // while walking down the tree is the one kept.
      id = R.id.switch_born_in_aus;
      ViewProfileItemStatus switchBornInAus = rootView.findViewById(id);
      if (switchBornInAus == null) {
        break missingId;
      }

      id = R.id.switch_living_in_aus;
      ViewProfileItemStatus switchLivingInAus = rootView.findViewById(id);
      if (switchLivingInAus == null) {
        break missingId;
      }

      id = R.id.switch_since_1994;
      ViewProfileItemStatus switchSince1994 = rootView.findViewById(id);
      if (switchSince1994 == null) {
        break missingId;
      }

      id = R.id.switch_sponsor_student;
      ViewProfileItemStatus switchSponsorStudent = rootView.findViewById(id);
      if (switchSponsorStudent == null) {
        break missingId;
      }

      id = R.id.switch_visa_changed;
      ViewProfileItemStatus switchVisaChanged = rootView.findViewById(id);
      if (switchVisaChanged == null) {
        break missingId;
      }

      id = R.id.txt_arrival_visa_class;
      TextView txtArrivalVisaClass = rootView.findViewById(id);
      if (txtArrivalVisaClass == null) {
        break missingId;
      }

      id = R.id.txt_arrival_visa_date;
      TextView txtArrivalVisaDate = rootView.findViewById(id);
      if (txtArrivalVisaDate == null) {
        break missingId;
      }

      id = R.id.txt_citizenship;
      TextView txtCitizenship = rootView.findViewById(id);
      if (txtCitizenship == null) {
        break missingId;
      }

      id = R.id.txt_cob;
      TextView txtCob = rootView.findViewById(id);
      if (txtCob == null) {
        break missingId;
      }

      id = R.id.txt_new_visa_class;
      TextView txtNewVisaClass = rootView.findViewById(id);
      if (txtNewVisaClass == null) {
        break missingId;
      }

      id = R.id.txt_new_visa_date;
      TextView txtNewVisaDate = rootView.findViewById(id);
      if (txtNewVisaDate == null) {
        break missingId;
      }

      id = R.id.txt_start_living;
      TextView txtStartLiving = rootView.findViewById(id);
      if (txtStartLiving == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_visa_type;
      TextView txtVisaType = rootView.findViewById(id);
      if (txtVisaType == null) {
        break missingId;
      }

      id = R.id.view_attachment_sponsorship;
      ViewFileAttachmentDetails viewAttachmentSponsorship = rootView.findViewById(id);
      if (viewAttachmentSponsorship == null) {
        break missingId;
      }

      id = R.id.view_attachment_start_living;
      ViewFileAttachmentDetails viewAttachmentStartLiving = rootView.findViewById(id);
      if (viewAttachmentStartLiving == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups succeeded. The cast of rootView still throws
      // ClassCastException if the root is not a ConstraintLayout, even though every child was
      // found.
      return new ListItemMyIdResidenceViewBinding((ConstraintLayout) rootView,
          barrierArrivalVisaClass, barrierArrivalVisaDate, barrierCitizenship, barrierCob,
          barrierNewVisaClass, barrierNewVisaDate, barrierVisaType, groupCitizenshipInfo,
          groupVisaDetailsArrival, groupVisaDetailsNew, guidelineCenter, labelArrivalVisaClass,
          labelArrivalVisaDate, labelCitizenship, labelCob, labelNewVisaClass, labelNewVisaDate,
          labelStartLiving, labelVisaDetails, labelVisaType, switchBornInAus, switchLivingInAus,
          switchSince1994, switchSponsorStudent, switchVisaChanged, txtArrivalVisaClass,
          txtArrivalVisaDate, txtCitizenship, txtCob, txtNewVisaClass, txtNewVisaDate,
          txtStartLiving, txtTitle, txtVisaType, viewAttachmentSponsorship,
          viewAttachmentStartLiving);
    }
    // Turns the failing ID into its full resource name, such as "com.quatavia:id/txt_cob", so the
    // message says which view is missing. getResourceName throws Resources.NotFoundException if
    // the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null, so a caller gets either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
