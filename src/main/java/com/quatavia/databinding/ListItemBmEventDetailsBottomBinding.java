/*
 * Gives typed access to the views of one inflated event-details bottom list item, so callers read
 * and set them without their own lookups. Both inflate overloads end in bind, which can also be
 * called directly on a view already inflated from the same layout. bind looks up every child by id
 * in a fixed order and either builds the instance from all of them or throws, naming the first id
 * it could not find. Once built, the references never change and all point into the tree returned
 * by getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemBmEventDetailsBottomBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; every other field holds a view found by
   * searching it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier sits at the outermost edge of the views it references, so views constrained to it
   * move as that content grows; it draws nothing.
   */
  @NonNull
  public final Barrier barrierEmail;

  @NonNull
  public final View divider;

  /**
   * One of five Group fields: setting a Group's visibility or elevation applies it to every view
   * the Group references, so one call shows or hides a whole set of views.
   */
  @NonNull
  public final Group groupAvailable;

  @NonNull
  public final Group groupBooked;

  @NonNull
  public final Group groupCapacity;

  @NonNull
  public final Group groupEmail;

  @NonNull
  public final Group groupPhone;

  /**
   * The three Guideline fields only fix positions that other views are constrained to; they are
   * invisible and carry no data.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final ImageView imgBooked;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final TextView labelAvailable;

  @NonNull
  public final TextView labelBooked;

  @NonNull
  public final TextView labelCapacity;

  @NonNull
  public final TextView labelFee;

  @NonNull
  public final TextView txtAvailable;

  @NonNull
  public final TextView txtCapacity;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final TextView txtPhone;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ListItemBmEventDetailsBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEmail, @NonNull View divider, @NonNull Group groupAvailable,
      @NonNull Group groupBooked, @NonNull Group groupCapacity, @NonNull Group groupEmail,
      @NonNull Group groupPhone, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineVerticalCenter, @NonNull ImageView imgBooked,
      @NonNull ImageView imgEmail, @NonNull ImageView imgPhone, @NonNull TextView labelAvailable,
      @NonNull TextView labelBooked, @NonNull TextView labelCapacity, @NonNull TextView labelFee,
      @NonNull TextView txtAvailable, @NonNull TextView txtCapacity, @NonNull TextView txtEmail,
      @NonNull TextView txtFee, @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.barrierEmail = barrierEmail;
    this.divider = divider;
    this.groupAvailable = groupAvailable;
    this.groupBooked = groupBooked;
    this.groupCapacity = groupCapacity;
    this.groupEmail = groupEmail;
    this.groupPhone = groupPhone;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.imgBooked = imgBooked;
    this.imgEmail = imgEmail;
    this.imgPhone = imgPhone;
    this.labelAvailable = labelAvailable;
    this.labelBooked = labelBooked;
    this.labelCapacity = labelCapacity;
    this.labelFee = labelFee;
    this.txtAvailable = txtAvailable;
    this.txtCapacity = txtCapacity;
    this.txtEmail = txtEmail;
    this.txtFee = txtFee;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmEventDetailsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmEventDetailsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false. The root still gets layout params
    // suited to the parent, and the inflater returns the item root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.list_item_bm_event_details_bottom, parent, false);
    // Attaching is done here by hand instead, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmEventDetailsBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.barrier_email;
      Barrier barrierEmail = rootView.findViewById(id);
      if (barrierEmail == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_available;
      Group groupAvailable = rootView.findViewById(id);
      if (groupAvailable == null) {
        break missingId;
      }

      id = R.id.group_booked;
      Group groupBooked = rootView.findViewById(id);
      if (groupBooked == null) {
        break missingId;
      }

      id = R.id.group_capacity;
      Group groupCapacity = rootView.findViewById(id);
      if (groupCapacity == null) {
        break missingId;
      }

      id = R.id.group_email;
      Group groupEmail = rootView.findViewById(id);
      if (groupEmail == null) {
        break missingId;
      }

      id = R.id.group_phone;
      Group groupPhone = rootView.findViewById(id);
      if (groupPhone == null) {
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

      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = rootView.findViewById(id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.img_booked;
      ImageView imgBooked = rootView.findViewById(id);
      if (imgBooked == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = rootView.findViewById(id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = rootView.findViewById(id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.label_available;
      TextView labelAvailable = rootView.findViewById(id);
      if (labelAvailable == null) {
        break missingId;
      }

      id = R.id.label_booked;
      TextView labelBooked = rootView.findViewById(id);
      if (labelBooked == null) {
        break missingId;
      }

      id = R.id.label_capacity;
      TextView labelCapacity = rootView.findViewById(id);
      if (labelCapacity == null) {
        break missingId;
      }

      id = R.id.label_fee;
      TextView labelFee = rootView.findViewById(id);
      if (labelFee == null) {
        break missingId;
      }

      id = R.id.txt_available;
      TextView txtAvailable = rootView.findViewById(id);
      if (txtAvailable == null) {
        break missingId;
      }

      id = R.id.txt_capacity;
      TextView txtCapacity = rootView.findViewById(id);
      if (txtCapacity == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_fee;
      TextView txtFee = rootView.findViewById(id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed, so every field of the new instance is
      // non-null.
      return new ListItemBmEventDetailsBottomBinding((ConstraintLayout) rootView, barrierEmail,
          divider, groupAvailable, groupBooked, groupCapacity, groupEmail, groupPhone, guidelineEnd,
          guidelineStart, guidelineVerticalCenter, imgBooked, imgEmail, imgPhone, labelAvailable,
          labelBooked, labelCapacity, labelFee, txtAvailable, txtCapacity, txtEmail, txtFee,
          txtPhone);
    }
    // Turns the numeric id into its readable resource name, looked up through rootView's
    // resources, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
