/*
 * Binds the list_item_mh_medicare_details layout: a ConstraintLayout with a Medicare attachment
 * view, a card number label and value, a section title, and two ConstraintLayout helpers, a
 * Barrier and a Guideline. bind looks up the helpers like any other child, so the layout must keep
 * both ids or bind throws. inflate creates the tree and calls bind. bind resolves the six children
 * in field order and stores them with the root, where callers read them directly.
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
import com.quatavia.views.ViewFileAttachmentDetails;

public final class ListItemMhMedicareDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFileAttachmentDetails attachmentMedicare;

  @NonNull
  public final Barrier barrierHeight;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView labelCardNumber;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final TextView txtCardNumber;

  private ListItemMhMedicareDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFileAttachmentDetails attachmentMedicare, @NonNull Barrier barrierHeight,
      @NonNull Guideline guidelineCenter, @NonNull TextView labelCardNumber,
      @NonNull TextView labelSectionTitle, @NonNull TextView txtCardNumber) {
    this.rootView = rootView;
    this.attachmentMedicare = attachmentMedicare;
    this.barrierHeight = barrierHeight;
    this.guidelineCenter = guidelineCenter;
    this.labelCardNumber = labelCardNumber;
    this.labelSectionTitle = labelSectionTitle;
    this.txtCardNumber = txtCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMhMedicareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMhMedicareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false at inflation so the layout params come from parent; the add below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_mh_medicare_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMhMedicareDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first gap. With every view present except
    // txt_card_number, five finds succeed and the sixth breaks out with id holding
    // txt_card_number.
    missingId: {
      id = R.id.attachment_medicare;
      ViewFileAttachmentDetails attachmentMedicare = rootView.findViewById(id);
      if (attachmentMedicare == null) {
        break missingId;
      }

      // Barrier and Guideline are helper views that sit in the view tree, so findViewById locates
      // them just as it does visible widgets.
      id = R.id.barrier_height;
      Barrier barrierHeight = rootView.findViewById(id);
      if (barrierHeight == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.label_card_number;
      TextView labelCardNumber = rootView.findViewById(id);
      if (labelCardNumber == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.txt_card_number;
      TextView txtCardNumber = rootView.findViewById(id);
      if (txtCardNumber == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has a different type throws
      // ClassCastException here.
      return new ListItemMhMedicareDetailsBinding((ConstraintLayout) rootView, attachmentMedicare,
          barrierHeight, guidelineCenter, labelCardNumber, labelSectionTitle, txtCardNumber);
    }
    // A missing child is reported through its resource name rather than the bare integer, as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
