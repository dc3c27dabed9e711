/*
 * Binds the contact-details list item layout to typed fields, so callers can reach each child view
 * without calling findViewById again. The inflate overloads inflate the layout resource and pass
 * its root to bind. bind looks up each required child by ID in a fixed order. It either builds an
 * instance holding every reference, or throws an exception that names the first ID it could not
 * find. All fields are final, so an instance stays tied to the one view tree it was bound to.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewFieldWithVerification;

public final class ListItemMyIdContactDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is cast from the view given to bind, so the layout's root
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barriers and guidelines carry no content, but bind still requires each one to be present,
   * so deleting one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierEmail;

  @NonNull
  public final Barrier barrierHomeAddress;

  @NonNull
  public final Barrier barrierPhoneHome;

  @NonNull
  public final Barrier barrierPhoneMobile;

  @NonNull
  public final Barrier barrierPhoneWork;

  @NonNull
  public final Barrier barrierPob;

  @NonNull
  public final Barrier barrierPreferredContact;

  @NonNull
  public final Barrier barrierWebsite;

  /**
   * Guidelines are kept so callers can read or move the layout's start, center and end lines at
   * runtime.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final TextView lblEmail;

  /**
   * Typed as ViewFieldWithVerification rather than TextView, so the view with this ID must be that
   * class or a subclass. Otherwise the typed assignment in bind fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final ViewFieldWithVerification lblEmailValue;

  @NonNull
  public final TextView lblHomeAddress;

  @NonNull
  public final TextView lblHomeAddressValue;

  @NonNull
  public final TextView lblPhoneHome;

  @NonNull
  public final TextView lblPhoneHomeValue;

  @NonNull
  public final TextView lblPhoneMobile;

  /**
   * Like lblEmailValue, this value uses ViewFieldWithVerification. The other phone values are
   * plain TextViews, so only email and mobile can carry this view type.
   */
  @NonNull
  public final ViewFieldWithVerification lblPhoneMobileValue;

  @NonNull
  public final TextView lblPhoneWork;

  @NonNull
  public final TextView lblPhoneWorkValue;

  @NonNull
  public final TextView lblPob;

  @NonNull
  public final TextView lblPobValue;

  @NonNull
  public final TextView lblPreferredContact;

  @NonNull
  public final TextView lblPreferredContactValue;

  @NonNull
  public final TextView lblWebsite;

  @NonNull
  public final TextView lblWebsiteValue;

  /**
   * This is a second ViewFieldWithVerification for the mobile number, separate from
   * lblPhoneMobileValue. Both IDs must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ViewFieldWithVerification verificationViewPhoneMobileNotVerified;

  private ListItemMyIdContactDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEmail, @NonNull Barrier barrierHomeAddress,
      @NonNull Barrier barrierPhoneHome, @NonNull Barrier barrierPhoneMobile,
      @NonNull Barrier barrierPhoneWork, @NonNull Barrier barrierPob,
      @NonNull Barrier barrierPreferredContact, @NonNull Barrier barrierWebsite,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView labelSectionTitle,
      @NonNull TextView lblEmail, @NonNull ViewFieldWithVerification lblEmailValue,
      @NonNull TextView lblHomeAddress, @NonNull TextView lblHomeAddressValue,
      @NonNull TextView lblPhoneHome, @NonNull TextView lblPhoneHomeValue,
      @NonNull TextView lblPhoneMobile, @NonNull ViewFieldWithVerification lblPhoneMobileValue,
      @NonNull TextView lblPhoneWork, @NonNull TextView lblPhoneWorkValue,
      @NonNull TextView lblPob, @NonNull TextView lblPobValue,
      @NonNull TextView lblPreferredContact, @NonNull TextView lblPreferredContactValue,
      @NonNull TextView lblWebsite, @NonNull TextView lblWebsiteValue,
      @NonNull ViewFieldWithVerification verificationViewPhoneMobileNotVerified) {
    // Plain reference assignments with no checks or copies, so the fields share view objects with
    // the inflated tree.
    this.rootView = rootView;
    this.barrierEmail = barrierEmail;
    this.barrierHomeAddress = barrierHomeAddress;
    this.barrierPhoneHome = barrierPhoneHome;
    this.barrierPhoneMobile = barrierPhoneMobile;
    this.barrierPhoneWork = barrierPhoneWork;
    this.barrierPob = barrierPob;
    this.barrierPreferredContact = barrierPreferredContact;
    this.barrierWebsite = barrierWebsite;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelSectionTitle = labelSectionTitle;
    this.lblEmail = lblEmail;
    this.lblEmailValue = lblEmailValue;
    this.lblHomeAddress = lblHomeAddress;
    this.lblHomeAddressValue = lblHomeAddressValue;
    this.lblPhoneHome = lblPhoneHome;
    this.lblPhoneHomeValue = lblPhoneHomeValue;
    this.lblPhoneMobile = lblPhoneMobile;
    this.lblPhoneMobileValue = lblPhoneMobileValue;
    this.lblPhoneWork = lblPhoneWork;
    this.lblPhoneWorkValue = lblPhoneWorkValue;
    this.lblPob = lblPob;
    this.lblPobValue = lblPobValue;
    this.lblPreferredContact = lblPreferredContact;
    this.lblPreferredContactValue = lblPreferredContactValue;
    this.lblWebsite = lblWebsite;
    this.lblWebsiteValue = lblWebsiteValue;
    this.verificationViewPhoneMobileNotVerified = verificationViewPhoneMobileNotVerified;
  }

  /**
   * Satisfies ViewBinding by returning the same view that was handed to bind, typed as its
   * ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are resolved without a parent container. The
   * result is unattached, and the caller must add it to a container.
   */
  @NonNull
  public static ListItemMyIdContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; otherwise parent.addView throws
   * NullPointerException after inflation has already run.
   */
  @NonNull
  public static ListItemMyIdContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent. A
    // non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.list_item_my_id_contact_details, parent, false);
    if (attachToParent) {
      // Attaching manually keeps root pointing at the item's own view, which bind needs as its
      // starting point.
      parent.addView(root);
    }
    // Runs after attachment, so if a view is missing the exception is thrown while root is already
    // a child of parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example a recycled row, because it
   * only searches and never inflates.
   */
  @NonNull
  public static ListItemMyIdContactDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still set to the failing ID. For example, if lbl_pob were missing, the 22
    // lookups before it succeed, id becomes R.id.lbl_pob, and the message names that resource.
    missingId: {
      id = R.id.barrier_email;
      // findViewById checks rootView and all its descendants and returns the first match. With a
      // duplicated ID, the field refers to whichever match comes first.
      Barrier barrierEmail = rootView.findViewById(id);
      if (barrierEmail == null) {
        break missingId;
      }

      id = R.id.barrier_home_address;
      Barrier barrierHomeAddress = rootView.findViewById(id);
      if (barrierHomeAddress == null) {
        break missingId;
      }

      id = R.id.barrier_phone_home;
      Barrier barrierPhoneHome = rootView.findViewById(id);
      if (barrierPhoneHome == null) {
        break missingId;
      }

      id = R.id.barrier_phone_mobile;
      Barrier barrierPhoneMobile = rootView.findViewById(id);
      if (barrierPhoneMobile == null) {
        break missingId;
      }

      id = R.id.barrier_phone_work;
      Barrier barrierPhoneWork = rootView.findViewById(id);
      if (barrierPhoneWork == null) {
        break missingId;
      }

      id = R.id.barrier_pob;
      Barrier barrierPob = rootView.findViewById(id);
      if (barrierPob == null) {
        break missingId;
      }

      id = R.id.barrier_preferred_contact;
      Barrier barrierPreferredContact = rootView.findViewById(id);
      if (barrierPreferredContact == null) {
        break missingId;
      }

      id = R.id.barrier_website;
      Barrier barrierWebsite = rootView.findViewById(id);
      if (barrierWebsite == null) {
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

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.lbl_email;
      TextView lblEmail = rootView.findViewById(id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lbl_email_value;
      ViewFieldWithVerification lblEmailValue = rootView.findViewById(id);
      if (lblEmailValue == null) {
        break missingId;
      }

      id = R.id.lbl_home_address;
      TextView lblHomeAddress = rootView.findViewById(id);
      if (lblHomeAddress == null) {
        break missingId;
      }

      id = R.id.lbl_home_address_value;
      TextView lblHomeAddressValue = rootView.findViewById(id);
      if (lblHomeAddressValue == null) {
        break missingId;
      }

      id = R.id.lbl_phone_home;
      TextView lblPhoneHome = rootView.findViewById(id);
      if (lblPhoneHome == null) {
        break missingId;
      }

      id = R.id.lbl_phone_home_value;
      TextView lblPhoneHomeValue = rootView.findViewById(id);
      if (lblPhoneHomeValue == null) {
        break missingId;
      }

      id = R.id.lbl_phone_mobile;
      TextView lblPhoneMobile = rootView.findViewById(id);
      if (lblPhoneMobile == null) {
        break missingId;
      }

      id = R.id.lbl_phone_mobile_value;
      ViewFieldWithVerification lblPhoneMobileValue = rootView.findViewById(id);
      if (lblPhoneMobileValue == null) {
        break missingId;
      }

      id = R.id.lbl_phone_work;
      TextView lblPhoneWork = rootView.findViewById(id);
      if (lblPhoneWork == null) {
        break missingId;
      }

      id = R.id.lbl_phone_work_value;
      TextView lblPhoneWorkValue = rootView.findViewById(id);
      if (lblPhoneWorkValue == null) {
        break missingId;
      }

      id = R.id.lbl_pob;
      TextView lblPob = rootView.findViewById(id);
      if (lblPob == null) {
        break missingId;
      }

      id = R.id.lbl_pob_value;
      TextView lblPobValue = rootView.findViewById(id);
      if (lblPobValue == null) {
        break missingId;
      }

      id = R.id.lbl_preferred_contact;
      TextView lblPreferredContact = rootView.findViewById(id);
      if (lblPreferredContact == null) {
        break missingId;
      }

      id = R.id.lbl_preferred_contact_value;
      TextView lblPreferredContactValue = rootView.findViewById(id);
      if (lblPreferredContactValue == null) {
        break missingId;
      }

      id = R.id.lbl_website;
      TextView lblWebsite = rootView.findViewById(id);
      if (lblWebsite == null) {
        break missingId;
      }

      id = R.id.lbl_website_value;
      TextView lblWebsiteValue = rootView.findViewById(id);
      if (lblWebsiteValue == null) {
        break missingId;
      }

      id = R.id.verification_view_phone_mobile_not_verified;
      ViewFieldWithVerification verificationViewPhoneMobileNotVerified = rootView.findViewById(id);
      if (verificationViewPhoneMobileNotVerified == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all 29 lookups succeed. A root of another
      // type that contains every ID therefore fails with ClassCastException here, not with the
      // missing-view message.
      return new ListItemMyIdContactDetailsBinding((ConstraintLayout) rootView, barrierEmail,
          barrierHomeAddress, barrierPhoneHome, barrierPhoneMobile, barrierPhoneWork, barrierPob,
          barrierPreferredContact, barrierWebsite, guidelineCenter, guidelineEnd, guidelineStart,
          labelSectionTitle, lblEmail, lblEmailValue, lblHomeAddress, lblHomeAddressValue,
          lblPhoneHome, lblPhoneHomeValue, lblPhoneMobile, lblPhoneMobileValue, lblPhoneWork,
          lblPhoneWorkValue, lblPob, lblPobValue, lblPreferredContact, lblPreferredContactValue,
          lblWebsite, lblWebsiteValue, verificationViewPhoneMobileNotVerified);
    }
    // Turns the numeric ID into its full resource name, so the message shows a readable identifier
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported; lookups after it never run, so other
    // missing views appear one per failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
