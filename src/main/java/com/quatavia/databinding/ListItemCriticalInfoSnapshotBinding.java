/*
 * Binds the critical-info snapshot row layout. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and passes the root to bind. bind looks up 37 child
 * views by id and stores them in the final fields of one immutable object. Callers then read those
 * fields and getRoot directly instead of searching the tree again. bind stops at the first id it
 * cannot find and throws a NullPointerException naming that id, so a binding exists only when
 * every view is present and of the expected type.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

/**
 * Holds references only: nothing here sets text, images or visibility, so filling the row is left
 * to whoever holds the binding.
 */
public final class ListItemCriticalInfoSnapshotBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the inflated tree, returned by getRoot; it is private, so
   * callers reach it through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten Barrier fields are ConstraintLayout helpers that sit at the edge of the views they
   * reference. They draw nothing, so changing them moves other views rather than showing content.
   */
  @NonNull
  public final Barrier barrierAge;

  @NonNull
  public final Barrier barrierBloodType;

  @NonNull
  public final Barrier barrierCrn;

  @NonNull
  public final Barrier barrierCustody;

  @NonNull
  public final Barrier barrierDob;

  @NonNull
  public final Barrier barrierEmail;

  @NonNull
  public final Barrier barrierHomePhone;

  @NonNull
  public final Barrier barrierMedicare;

  @NonNull
  public final Barrier barrierMobPhone;

  @NonNull
  public final Barrier barrierWorkPhone;

  /**
   * Guidelines are invisible positioning lines inside the ConstraintLayout. They are bound like
   * the other views, so the layout must declare all three ids or bind fails.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Bound as an ImageView; a view with this id but of another class makes the cast in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView imgGenderIcon;

  /**
   * The label fields pair by name with the txt fields below (labelAge with txtAge and so on);
   * txtName and txtContentTitle have no matching label or barrier.
   */
  @NonNull
  public final TextView labelAge;

  @NonNull
  public final TextView labelBloodType;

  @NonNull
  public final TextView labelCrn;

  @NonNull
  public final TextView labelCustody;

  @NonNull
  public final TextView labelDob;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelHomePhone;

  @NonNull
  public final TextView labelMedicare;

  @NonNull
  public final TextView labelMobPhone;

  @NonNull
  public final TextView labelWorkPhone;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtBloodType;

  @NonNull
  public final TextView txtContentTitle;

  @NonNull
  public final TextView txtCrn;

  @NonNull
  public final TextView txtCustody;

  @NonNull
  public final TextView txtDob;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtHomePhone;

  @NonNull
  public final TextView txtMedicare;

  @NonNull
  public final TextView txtMobPhone;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtWorkPhone;

  /**
   * Typed as plain View, so bind accepts any widget under this id without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so the only way to get an instance is through bind, which has found every argument in
   * the tree first. The argument order must match the call in bind exactly, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ListItemCriticalInfoSnapshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAge, @NonNull Barrier barrierBloodType, @NonNull Barrier barrierCrn,
      @NonNull Barrier barrierCustody, @NonNull Barrier barrierDob, @NonNull Barrier barrierEmail,
      @NonNull Barrier barrierHomePhone, @NonNull Barrier barrierMedicare,
      @NonNull Barrier barrierMobPhone, @NonNull Barrier barrierWorkPhone,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView imgGenderIcon,
      @NonNull TextView labelAge, @NonNull TextView labelBloodType, @NonNull TextView labelCrn,
      @NonNull TextView labelCustody, @NonNull TextView labelDob, @NonNull TextView labelEmail,
      @NonNull TextView labelHomePhone, @NonNull TextView labelMedicare,
      @NonNull TextView labelMobPhone, @NonNull TextView labelWorkPhone, @NonNull TextView txtAge,
      @NonNull TextView txtBloodType, @NonNull TextView txtContentTitle, @NonNull TextView txtCrn,
      @NonNull TextView txtCustody, @NonNull TextView txtDob, @NonNull TextView txtEmail,
      @NonNull TextView txtHomePhone, @NonNull TextView txtMedicare, @NonNull TextView txtMobPhone,
      @NonNull TextView txtName, @NonNull TextView txtWorkPhone, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barrierAge = barrierAge;
    this.barrierBloodType = barrierBloodType;
    this.barrierCrn = barrierCrn;
    this.barrierCustody = barrierCustody;
    this.barrierDob = barrierDob;
    this.barrierEmail = barrierEmail;
    this.barrierHomePhone = barrierHomePhone;
    this.barrierMedicare = barrierMedicare;
    this.barrierMobPhone = barrierMobPhone;
    this.barrierWorkPhone = barrierWorkPhone;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgGenderIcon = imgGenderIcon;
    this.labelAge = labelAge;
    this.labelBloodType = labelBloodType;
    this.labelCrn = labelCrn;
    this.labelCustody = labelCustody;
    this.labelDob = labelDob;
    this.labelEmail = labelEmail;
    this.labelHomePhone = labelHomePhone;
    this.labelMedicare = labelMedicare;
    this.labelMobPhone = labelMobPhone;
    this.labelWorkPhone = labelWorkPhone;
    this.txtAge = txtAge;
    this.txtBloodType = txtBloodType;
    this.txtContentTitle = txtContentTitle;
    this.txtCrn = txtCrn;
    this.txtCustody = txtCustody;
    this.txtDob = txtDob;
    this.txtEmail = txtEmail;
    this.txtHomePhone = txtHomePhone;
    this.txtMedicare = txtMedicare;
    this.txtMobPhone = txtMobPhone;
    this.txtName = txtName;
    this.txtWorkPhone = txtWorkPhone;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same root instance on every call: the view that inflate built, or the one passed
   * to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root gets no layout params from a container, and the view
   * is not attached anywhere.
   */
  @NonNull
  public static ListItemCriticalInfoSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCriticalInfoSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself rather
    // than the parent, while a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.list_item_critical_info_snapshot, parent, false);
    // Attaching is done by hand after inflation so that bind still receives the inflated root;
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these ids, so it can bind a view that was inflated
   * elsewhere. Lookups run in field order, and the first missing id decides the error.
   */
  @NonNull
  public static ListItemCriticalInfoSnapshotBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this labeled block with break and skips the return, falling
    // through to the error code after the block; the local String named missingId further down
    // does not clash with the label.
    missingId: {
      id = R.id.barrier_age;
      // findViewById searches the root and its descendants. A null result means no view has that
      // id, while a view of the wrong class fails on the cast with ClassCastException and never
      // reaches the null check.
      Barrier barrierAge = (Barrier) rootView.findViewById(id);
      if (barrierAge == null) {
        break missingId;
      }

      id = R.id.barrier_blood_type;
      Barrier barrierBloodType = (Barrier) rootView.findViewById(id);
      if (barrierBloodType == null) {
        break missingId;
      }

      id = R.id.barrier_crn;
      Barrier barrierCrn = (Barrier) rootView.findViewById(id);
      if (barrierCrn == null) {
        break missingId;
      }

      id = R.id.barrier_custody;
      Barrier barrierCustody = (Barrier) rootView.findViewById(id);
      if (barrierCustody == null) {
        break missingId;
      }

      id = R.id.barrier_dob;
      Barrier barrierDob = (Barrier) rootView.findViewById(id);
      if (barrierDob == null) {
        break missingId;
      }

      id = R.id.barrier_email;
      Barrier barrierEmail = (Barrier) rootView.findViewById(id);
      if (barrierEmail == null) {
        break missingId;
      }

      id = R.id.barrier_home_phone;
      Barrier barrierHomePhone = (Barrier) rootView.findViewById(id);
      if (barrierHomePhone == null) {
        break missingId;
      }

      id = R.id.barrier_medicare;
      Barrier barrierMedicare = (Barrier) rootView.findViewById(id);
      if (barrierMedicare == null) {
        break missingId;
      }

      id = R.id.barrier_mob_phone;
      Barrier barrierMobPhone = (Barrier) rootView.findViewById(id);
      if (barrierMobPhone == null) {
        break missingId;
      }

      id = R.id.barrier_work_phone;
      Barrier barrierWorkPhone = (Barrier) rootView.findViewById(id);
      if (barrierWorkPhone == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = (Guideline) rootView.findViewById(id);
      if (guidelineCenter == null) {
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

      id = R.id.img_gender_icon;
      ImageView imgGenderIcon = (ImageView) rootView.findViewById(id);
      if (imgGenderIcon == null) {
        break missingId;
      }

      id = R.id.label_age;
      TextView labelAge = (TextView) rootView.findViewById(id);
      if (labelAge == null) {
        break missingId;
      }

      id = R.id.label_blood_type;
      TextView labelBloodType = (TextView) rootView.findViewById(id);
      if (labelBloodType == null) {
        break missingId;
      }

      id = R.id.label_crn;
      TextView labelCrn = (TextView) rootView.findViewById(id);
      if (labelCrn == null) {
        break missingId;
      }

      id = R.id.label_custody;
      TextView labelCustody = (TextView) rootView.findViewById(id);
      if (labelCustody == null) {
        break missingId;
      }

      id = R.id.label_dob;
      TextView labelDob = (TextView) rootView.findViewById(id);
      if (labelDob == null) {
        break missingId;
      }

      id = R.id.label_email;
      TextView labelEmail = (TextView) rootView.findViewById(id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.label_home_phone;
      TextView labelHomePhone = (TextView) rootView.findViewById(id);
      if (labelHomePhone == null) {
        break missingId;
      }

      id = R.id.label_medicare;
      TextView labelMedicare = (TextView) rootView.findViewById(id);
      if (labelMedicare == null) {
        break missingId;
      }

      id = R.id.label_mob_phone;
      TextView labelMobPhone = (TextView) rootView.findViewById(id);
      if (labelMobPhone == null) {
        break missingId;
      }

      id = R.id.label_work_phone;
      TextView labelWorkPhone = (TextView) rootView.findViewById(id);
      if (labelWorkPhone == null) {
        break missingId;
      }

      id = R.id.txt_age;
      TextView txtAge = (TextView) rootView.findViewById(id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txt_blood_type;
      TextView txtBloodType = (TextView) rootView.findViewById(id);
      if (txtBloodType == null) {
        break missingId;
      }

      id = R.id.txt_content_title;
      TextView txtContentTitle = (TextView) rootView.findViewById(id);
      if (txtContentTitle == null) {
        break missingId;
      }

      id = R.id.txt_crn;
      TextView txtCrn = (TextView) rootView.findViewById(id);
      if (txtCrn == null) {
        break missingId;
      }

      id = R.id.txt_custody;
      TextView txtCustody = (TextView) rootView.findViewById(id);
      if (txtCustody == null) {
        break missingId;
      }

      id = R.id.txt_dob;
      TextView txtDob = (TextView) rootView.findViewById(id);
      if (txtDob == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = (TextView) rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_home_phone;
      TextView txtHomePhone = (TextView) rootView.findViewById(id);
      if (txtHomePhone == null) {
        break missingId;
      }

      id = R.id.txt_medicare;
      TextView txtMedicare = (TextView) rootView.findViewById(id);
      if (txtMedicare == null) {
        break missingId;
      }

      id = R.id.txt_mob_phone;
      TextView txtMobPhone = (TextView) rootView.findViewById(id);
      if (txtMobPhone == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_work_phone;
      TextView txtWorkPhone = (TextView) rootView.findViewById(id);
      if (txtWorkPhone == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all 37 lookups have succeeded. The root cast to ConstraintLayout comes
      // last, so a tree that has every id but a different root type fails here.
      return new ListItemCriticalInfoSnapshotBinding((ConstraintLayout) rootView, barrierAge,
          barrierBloodType, barrierCrn, barrierCustody, barrierDob, barrierEmail, barrierHomePhone,
          barrierMedicare, barrierMobPhone, barrierWorkPhone, guidelineCenter, guidelineEnd,
          guidelineStart, imgGenderIcon, labelAge, labelBloodType, labelCrn, labelCustody, labelDob,
          labelEmail, labelHomePhone, labelMedicare, labelMobPhone, labelWorkPhone, txtAge,
          txtBloodType, txtContentTitle, txtCrn, txtCustody, txtDob, txtEmail, txtHomePhone,
          txtMedicare, txtMobPhone, txtName, txtWorkPhone, viewDivider);
    }
    // id still holds the lookup that failed. For example, if only txt_email is missing, every
    // earlier lookup passes, id is R.id.txt_email, and the message ends with that id's full
    // resource name, of the form package:id/txt_email.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that handles
    // a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
