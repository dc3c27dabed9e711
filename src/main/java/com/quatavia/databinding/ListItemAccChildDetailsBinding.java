/*
 * Binds a list item showing a child's details: a name, an avatar inside a CardView, and three
 * label and value rows with dividers and start and end guide views. The inflate overloads produce
 * the view tree and pass it to bind. bind looks up all sixteen child ids in a fixed order and
 * throws a NullPointerException naming the first one not found. Only when every lookup succeeds is
 * the root cast to ConstraintLayout and the binding built.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemAccChildDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView absenceValue;

  /**
   * Typed as plain View and looked up without a cast, so any view type under card_view is
   * accepted.
   */
  @NonNull
  public final View cardView;

  @NonNull
  public final TextView ccsValue;

  @NonNull
  public final TextView childName;

  /**
   * The three dividers and dividerTitle are plain Views with no cast, so only their presence is
   * checked.
   */
  @NonNull
  public final View dividerAbsence;

  @NonNull
  public final View dividerCcs;

  @NonNull
  public final View dividerHrsFortnite;

  @NonNull
  public final View dividerTitle;

  /**
   * endInside and startInside are plain Views; bind checks only that they exist, not their type.
   */
  @NonNull
  public final View endInside;

  @NonNull
  public final TextView hrsFortniteValue;

  @NonNull
  public final ImageView imgAva;

  /**
   * This container is typed CardView and is cast in bind, unlike cardView, which stays a plain
   * View.
   */
  @NonNull
  public final CardView imgAvaContainer;

  @NonNull
  public final TextView lblAbsence;

  @NonNull
  public final TextView lblCcs;

  @NonNull
  public final TextView lblHrsFortnite;

  @NonNull
  public final View startInside;

  /**
   * Private; bind supplies all sixteen views after checking each, so none of the fields can be
   * null.
   */
  private ListItemAccChildDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView absenceValue, @NonNull View cardView, @NonNull TextView ccsValue,
      @NonNull TextView childName, @NonNull View dividerAbsence, @NonNull View dividerCcs,
      @NonNull View dividerHrsFortnite, @NonNull View dividerTitle, @NonNull View endInside,
      @NonNull TextView hrsFortniteValue, @NonNull ImageView imgAva,
      @NonNull CardView imgAvaContainer, @NonNull TextView lblAbsence, @NonNull TextView lblCcs,
      @NonNull TextView lblHrsFortnite, @NonNull View startInside) {
    this.rootView = rootView;
    this.absenceValue = absenceValue;
    this.cardView = cardView;
    this.ccsValue = ccsValue;
    this.childName = childName;
    this.dividerAbsence = dividerAbsence;
    this.dividerCcs = dividerCcs;
    this.dividerHrsFortnite = dividerHrsFortnite;
    this.dividerTitle = dividerTitle;
    this.endInside = endInside;
    this.hrsFortniteValue = hrsFortniteValue;
    this.imgAva = imgAva;
    this.imgAvaContainer = imgAvaContainer;
    this.lblAbsence = lblAbsence;
    this.lblCcs = lblCcs;
    this.lblHrsFortnite = lblHrsFortnite;
    this.startInside = startInside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAccChildDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_* attributes on the root have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccChildDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false keeps the return value the inflated root.
    // When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_item_acc_child_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccChildDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // The order of lookups decides what is reported: if both lbl_ccs and start_inside are missing,
    // the break happens at lbl_ccs and start_inside is never searched.
    missingId: {
      id = R.id.absence_value;
      TextView absenceValue = (TextView) rootView.findViewById(id);
      if (absenceValue == null) {
        break missingId;
      }

      id = R.id.card_view;
      // No cast here, so this lookup cannot throw ClassCastException; only absence fails it.
      View cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ccs_value;
      TextView ccsValue = (TextView) rootView.findViewById(id);
      if (ccsValue == null) {
        break missingId;
      }

      id = R.id.child_name;
      TextView childName = (TextView) rootView.findViewById(id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.divider_absence;
      View dividerAbsence = rootView.findViewById(id);
      if (dividerAbsence == null) {
        break missingId;
      }

      id = R.id.divider_ccs;
      View dividerCcs = rootView.findViewById(id);
      if (dividerCcs == null) {
        break missingId;
      }

      id = R.id.divider_hrs_fortnite;
      View dividerHrsFortnite = rootView.findViewById(id);
      if (dividerHrsFortnite == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.end_inside;
      View endInside = rootView.findViewById(id);
      if (endInside == null) {
        break missingId;
      }

      id = R.id.hrs_fortnite_value;
      TextView hrsFortniteValue = (TextView) rootView.findViewById(id);
      if (hrsFortniteValue == null) {
        break missingId;
      }

      id = R.id.img_ava;
      // The avatar image is found from the root like every other view, even though it sits inside
      // the CardView container; findViewById searches descendants at any depth.
      ImageView imgAva = (ImageView) rootView.findViewById(id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.img_ava_container;
      // A view under this id that is not a CardView throws ClassCastException rather than the
      // missing-view exception.
      CardView imgAvaContainer = (CardView) rootView.findViewById(id);
      if (imgAvaContainer == null) {
        break missingId;
      }

      id = R.id.lbl_absence;
      TextView lblAbsence = (TextView) rootView.findViewById(id);
      if (lblAbsence == null) {
        break missingId;
      }

      id = R.id.lbl_ccs;
      TextView lblCcs = (TextView) rootView.findViewById(id);
      if (lblCcs == null) {
        break missingId;
      }

      id = R.id.lbl_hrs_fortnite;
      TextView lblHrsFortnite = (TextView) rootView.findViewById(id);
      if (lblHrsFortnite == null) {
        break missingId;
      }

      id = R.id.start_inside;
      View startInside = rootView.findViewById(id);
      if (startInside == null) {
        break missingId;
      }

      // The root cast occurs only after all sixteen lookups pass; a non-ConstraintLayout root
      // throws ClassCastException here.
      return new ListItemAccChildDetailsBinding((ConstraintLayout) rootView, absenceValue,
          cardView, ccsValue, childName, dividerAbsence, dividerCcs, dividerHrsFortnite,
          dividerTitle, endInside, hrsFortniteValue, imgAva, imgAvaContainer, lblAbsence, lblCcs,
          lblHrsFortnite, startInside);
    }
    // id holds the value set just before the failed check, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
