/*
 * Binds the passport row layout, a ConstraintLayout root whose children include barriers,
 * guidelines, three label and value text view pairs, a divider, an attachment details view and a
 * status view. Instances come only from bind, reached directly or through either inflate overload.
 * bind requires all fifteen children by ID and throws on the first one absent. Barriers and
 * guidelines are exposed alongside the text views, so code holding the binding can reach the
 * layout helpers as well as the content views.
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

/**
 * Poi Passport data binding layout.
 */
@SuppressWarnings("all")
public final class ListItemMyIdPoiPassportBinding implements ViewBinding {
  /**
   * Returned by getRoot as the same view object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that takes its position from the views it references.
   * It takes part in layout but shows no content.
   */
  @NonNull
  public final Barrier barrierExpiry;

  @NonNull
  public final Barrier barrierIssueCounty;

  @NonNull
  public final Barrier barrierPassportNumber;

  @NonNull
  public final View dividerView;

  /**
   * Guidelines draw nothing, but their positions can be changed from code, for example with
   * setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelExpiry;

  @NonNull
  public final TextView labelIssueCounty;

  @NonNull
  public final TextView labelPassportNumber;

  /**
   * Value view paired with labelExpiry. The binding itself sets no text, so its content comes from
   * the layout or from code holding the binding.
   */
  @NonNull
  public final TextView txtExpiry;

  @NonNull
  public final TextView txtIssueCounty;

  @NonNull
  public final TextView txtPassportNumber;

  @NonNull
  public final ViewFileAttachmentDetails viewAttachment;

  @NonNull
  public final ViewProfileItemStatus viewStatus;

  private ListItemMyIdPoiPassportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierExpiry, @NonNull Barrier barrierIssueCounty,
      @NonNull Barrier barrierPassportNumber, @NonNull View dividerView,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView labelExpiry,
      @NonNull TextView labelIssueCounty, @NonNull TextView labelPassportNumber,
      @NonNull TextView txtExpiry, @NonNull TextView txtIssueCounty,
      @NonNull TextView txtPassportNumber, @NonNull ViewFileAttachmentDetails viewAttachment,
      @NonNull ViewProfileItemStatus viewStatus) {
    this.rootView = rootView;
    this.barrierExpiry = barrierExpiry;
    this.barrierIssueCounty = barrierIssueCounty;
    this.barrierPassportNumber = barrierPassportNumber;
    this.dividerView = dividerView;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelExpiry = labelExpiry;
    this.labelIssueCounty = labelIssueCounty;
    this.labelPassportNumber = labelPassportNumber;
    this.txtExpiry = txtExpiry;
    this.txtIssueCounty = txtIssueCounty;
    this.txtPassportNumber = txtPassportNumber;
    this.viewAttachment = viewAttachment;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyIdPoiPassportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the row gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdPoiPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row root. When attachToParent is true,
    // addView attaches it and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.list_item_my_id_poi_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdPoiPassportBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run in field order, and each assigns id before searching so a break
    // leaves the failing ID. For example, if the layout lacked both guideline_end, the sixth
    // lookup, and txt_expiry, guideline_end is reported and txt_expiry is never searched.
    missingId: {
      id = R.id.barrier_expiry;
      Barrier barrierExpiry = rootView.findViewById(id);
      if (barrierExpiry == null) {
        break missingId;
      }

      id = R.id.barrier_issue_county;
      Barrier barrierIssueCounty = rootView.findViewById(id);
      if (barrierIssueCounty == null) {
        break missingId;
      }

      id = R.id.barrier_passport_number;
      Barrier barrierPassportNumber = rootView.findViewById(id);
      if (barrierPassportNumber == null) {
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

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.label_expiry;
      TextView labelExpiry = rootView.findViewById(id);
      if (labelExpiry == null) {
        break missingId;
      }

      id = R.id.label_issue_county;
      TextView labelIssueCounty = rootView.findViewById(id);
      if (labelIssueCounty == null) {
        break missingId;
      }

      id = R.id.label_passport_number;
      TextView labelPassportNumber = rootView.findViewById(id);
      if (labelPassportNumber == null) {
        break missingId;
      }

      id = R.id.txt_expiry;
      TextView txtExpiry = rootView.findViewById(id);
      if (txtExpiry == null) {
        break missingId;
      }

      id = R.id.txt_issue_county;
      TextView txtIssueCounty = rootView.findViewById(id);
      if (txtIssueCounty == null) {
        break missingId;
      }

      id = R.id.txt_passport_number;
      TextView txtPassportNumber = rootView.findViewById(id);
      if (txtPassportNumber == null) {
        break missingId;
      }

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

      // Reached only after all fifteen lookups succeed. The unchecked cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ListItemMyIdPoiPassportBinding((ConstraintLayout) rootView, barrierExpiry,
          barrierIssueCounty, barrierPassportNumber, dividerView, guidelineCenter, guidelineEnd,
          guidelineStart, labelExpiry, labelIssueCounty, labelPassportNumber, txtExpiry,
          txtIssueCounty, txtPassportNumber, viewAttachment, viewStatus);
    }
    // Converts the failing integer ID to its resource name for the message. The exception type is
    // NullPointerException even though no dereference failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
