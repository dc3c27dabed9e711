/*
 * Binds the ten views of the list_item_my_id_poi_text_file_expiry layout to final fields for
 * direct access. The inflate overloads create the tree and pass its root to bind. bind looks up
 * each id in a fixed order and builds the instance only when all are found. Otherwise it throws
 * with the name of the first missing id. Instances keep no state beyond these references.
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
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMyIdPoiTextFileExpiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both barriers are layout helpers with no content, yet a missing one still makes bind throw.
   */
  @NonNull
  public final Barrier barrierExpiry;

  @NonNull
  public final Barrier barrierTaxFile;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView labelExpiry;

  @NonNull
  public final TextView txtExpiry;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final ViewFileAttachmentDetails viewAttachment;

  @NonNull
  public final ViewProfileItemStatus viewStatus;

  /**
   * Invoked only by bind after the last check passes.
   */
  private ListItemMyIdPoiTextFileExpiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierExpiry, @NonNull Barrier barrierTaxFile, @NonNull View dividerView,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull TextView labelExpiry, @NonNull TextView txtExpiry, @NonNull TextView txtLabel,
      @NonNull ViewFileAttachmentDetails viewAttachment,
      @NonNull ViewProfileItemStatus viewStatus) {
    this.rootView = rootView;
    this.barrierExpiry = barrierExpiry;
    this.barrierTaxFile = barrierTaxFile;
    this.dividerView = dividerView;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.labelExpiry = labelExpiry;
    this.txtExpiry = txtExpiry;
    this.txtLabel = txtLabel;
    this.viewAttachment = viewAttachment;
    this.viewStatus = viewStatus;
  }

  /**
   * Same root object bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyIdPoiTextFileExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent-based layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdPoiTextFileExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater's return value as the new root; with true it would return the
    // parent, and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.list_item_my_id_poi_text_file_expiry, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Failures from bind happen after any attach above.
    return bind(root);
  }

  /**
   * The cast in the constructor call needs a ConstraintLayout root, and findViewById also checks
   * the root itself for each id.
   */
  @NonNull
  public static ListItemMyIdPoiTextFileExpiryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The first absent id in this sequence is the one reported, even if later ones are missing
      // too.
      id = R.id.barrier_expiry;
      Barrier barrierExpiry = rootView.findViewById(id);
      if (barrierExpiry == null) {
        break missingId;
      }

      id = R.id.barrier_tax_file;
      Barrier barrierTaxFile = rootView.findViewById(id);
      if (barrierTaxFile == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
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

      id = R.id.label_expiry;
      TextView labelExpiry = rootView.findViewById(id);
      if (labelExpiry == null) {
        break missingId;
      }

      id = R.id.txt_expiry;
      TextView txtExpiry = rootView.findViewById(id);
      if (txtExpiry == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      // Typed ViewFileAttachmentDetails here, while the edit bindings in this package type
      // view_attachment as ViewFileAttachmentWithMenu; each binding only fits its own layout.
      id = R.id.view_attachment;
      ViewFileAttachmentDetails viewAttachment = rootView.findViewById(id);
      if (viewAttachment == null) {
        break missingId;
      }

      id = R.id.view_status;
      ViewProfileItemStatus viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only with all ten views present.
      return new ListItemMyIdPoiTextFileExpiryBinding((ConstraintLayout) rootView, barrierExpiry,
          barrierTaxFile, dividerView, guidelineCenter, guidelineEnd, labelExpiry, txtExpiry,
          txtLabel, viewAttachment, viewStatus);
    }
    // For a missing txt_label, the seven checks before it pass, id is R.id.txt_label, and
    // getResourceName yields its package:id/txt_label form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never see a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
