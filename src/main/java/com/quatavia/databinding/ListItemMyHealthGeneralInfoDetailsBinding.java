/*
 * Binds the list_item_my_health_general_info_details layout to typed fields: five Barriers, three
 * Guidelines, six label TextViews and five value TextViews under a ConstraintLayout root. inflate
 * builds the view tree, and bind resolves all nineteen ids beneath that root in a fixed order.
 * Only a full set reaches the private constructor, so each field of a returned binding is non-null
 * and final. Otherwise bind throws with the name of the first missing id. getRoot hands the root
 * back to whoever shows it.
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

public final class ListItemMyHealthGeneralInfoDetailsBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers only take their place from the views they reference, but bind requires all five, so
   * removing any of them from the XML makes bind throw.
   */
  @NonNull
  public final Barrier barrierBloodType;

  @NonNull
  public final Barrier barrierHealthFund;

  @NonNull
  public final Barrier barrierHeight;

  @NonNull
  public final Barrier barrierMembership;

  @NonNull
  public final Barrier barrierWeight;

  /**
   * Guidelines are invisible anchors, yet each is looked up and required like a visible view.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelBloodType;

  @NonNull
  public final TextView labelHealthFund;

  @NonNull
  public final TextView labelHeight;

  @NonNull
  public final TextView labelMembership;

  /**
   * labelSectionTitle is the only label without a matching txt field here, so there are six labels
   * but five value views.
   */
  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final TextView labelWeight;

  @NonNull
  public final TextView txtBloodType;

  @NonNull
  public final TextView txtHealthFund;

  @NonNull
  public final TextView txtHeight;

  @NonNull
  public final TextView txtMembership;

  @NonNull
  public final TextView txtWeight;

  /**
   * Private: bind is the only caller, and it passes nineteen views it has already null-checked.
   */
  private ListItemMyHealthGeneralInfoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBloodType, @NonNull Barrier barrierHealthFund,
      @NonNull Barrier barrierHeight, @NonNull Barrier barrierMembership,
      @NonNull Barrier barrierWeight, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView labelBloodType, @NonNull TextView labelHealthFund,
      @NonNull TextView labelHeight, @NonNull TextView labelMembership,
      @NonNull TextView labelSectionTitle, @NonNull TextView labelWeight,
      @NonNull TextView txtBloodType, @NonNull TextView txtHealthFund, @NonNull TextView txtHeight,
      @NonNull TextView txtMembership, @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.barrierBloodType = barrierBloodType;
    this.barrierHealthFund = barrierHealthFund;
    this.barrierHeight = barrierHeight;
    this.barrierMembership = barrierMembership;
    this.barrierWeight = barrierWeight;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelBloodType = labelBloodType;
    this.labelHealthFund = labelHealthFund;
    this.labelHeight = labelHeight;
    this.labelMembership = labelMembership;
    this.labelSectionTitle = labelSectionTitle;
    this.labelWeight = labelWeight;
    this.txtBloodType = txtBloodType;
    this.txtHealthFund = txtHealthFund;
    this.txtHeight = txtHeight;
    this.txtMembership = txtMembership;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyHealthGeneralInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ XML attributes give no LayoutParams and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyHealthGeneralInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only shapes the LayoutParams; the
    // addView below attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_health_general_info_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can also be handed any view already inflated from this layout, not only the one made
    // here.
    return bind(root);
  }

  @NonNull
  public static ListItemMyHealthGeneralInfoDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Nineteen lookups run in a fixed order, and only the first missing one is reported. A view of
    // a different class under one of these ids throws ClassCastException at its assignment.
    missingId: {
      id = R.id.barrier_blood_type;
      Barrier barrierBloodType = rootView.findViewById(id);
      if (barrierBloodType == null) {
        break missingId;
      }

      id = R.id.barrier_health_fund;
      Barrier barrierHealthFund = rootView.findViewById(id);
      if (barrierHealthFund == null) {
        break missingId;
      }

      id = R.id.barrier_height;
      Barrier barrierHeight = rootView.findViewById(id);
      if (barrierHeight == null) {
        break missingId;
      }

      id = R.id.barrier_membership;
      Barrier barrierMembership = rootView.findViewById(id);
      if (barrierMembership == null) {
        break missingId;
      }

      id = R.id.barrier_weight;
      Barrier barrierWeight = rootView.findViewById(id);
      if (barrierWeight == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      // guideline_end and guideline_start are the same R.id values used by the password binding;
      // ids are shared across the app, and the right views are found only because the search is
      // limited to this rootView.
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

      id = R.id.label_blood_type;
      TextView labelBloodType = rootView.findViewById(id);
      if (labelBloodType == null) {
        break missingId;
      }

      id = R.id.label_health_fund;
      TextView labelHealthFund = rootView.findViewById(id);
      if (labelHealthFund == null) {
        break missingId;
      }

      id = R.id.label_height;
      TextView labelHeight = rootView.findViewById(id);
      if (labelHeight == null) {
        break missingId;
      }

      id = R.id.label_membership;
      TextView labelMembership = rootView.findViewById(id);
      if (labelMembership == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.label_weight;
      TextView labelWeight = rootView.findViewById(id);
      if (labelWeight == null) {
        break missingId;
      }

      id = R.id.txt_blood_type;
      TextView txtBloodType = rootView.findViewById(id);
      if (txtBloodType == null) {
        break missingId;
      }

      id = R.id.txt_health_fund;
      TextView txtHealthFund = rootView.findViewById(id);
      if (txtHealthFund == null) {
        break missingId;
      }

      id = R.id.txt_height;
      TextView txtHeight = rootView.findViewById(id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txt_membership;
      TextView txtMembership = rootView.findViewById(id);
      if (txtMembership == null) {
        break missingId;
      }

      id = R.id.txt_weight;
      TextView txtWeight = rootView.findViewById(id);
      if (txtWeight == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new ListItemMyHealthGeneralInfoDetailsBinding((ConstraintLayout) rootView,
          barrierBloodType, barrierHealthFund, barrierHeight, barrierMembership, barrierWeight,
          guidelineCenter, guidelineEnd, guidelineStart, labelBloodType, labelHealthFund,
          labelHeight, labelMembership, labelSectionTitle, labelWeight, txtBloodType,
          txtHealthFund, txtHeight, txtMembership, txtWeight);
    }
    // id still holds the failed lookup, and getResourceName turns it into its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
