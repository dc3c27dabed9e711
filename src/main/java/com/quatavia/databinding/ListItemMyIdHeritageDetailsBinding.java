/*
 * Exposes the twenty-seven views of the list_item_my_id_heritage_details layout as final typed
 * fields: five barriers, five groups, three guidelines, six labels, two ViewProfileItemStatus
 * views and six text views. Construction follows one path. inflate creates the tree and may attach
 * it, then bind looks up every view by id in a fixed order and calls the private constructor only
 * after all lookups have succeeded. A failed lookup throws with the id's name, so a returned
 * instance never holds a null view.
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
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMyIdHeritageDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group fields are ConstraintLayout helpers rather than content views. A visibility
   * set on a Group applies to every view it references, so one call can show or hide several views
   * at once.
   */
  @NonNull
  public final Barrier barrierBackground;

  @NonNull
  public final Barrier barrierCob;

  @NonNull
  public final Barrier barrierIndigenous;

  @NonNull
  public final Barrier barrierLanguage;

  @NonNull
  public final Barrier barrierReligion;

  @NonNull
  public final Group groupBackground;

  @NonNull
  public final Group groupCob;

  @NonNull
  public final Group groupIndigenous;

  @NonNull
  public final Group groupLanguage;

  @NonNull
  public final Group groupReligion;

  /**
   * The guidelines only position other views, but bind still requires them, so a layout without
   * guideline_start, for example, cannot be bound.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelBackground;

  @NonNull
  public final TextView labelCob;

  @NonNull
  public final TextView labelIndigenous;

  @NonNull
  public final TextView labelLanguage;

  @NonNull
  public final TextView labelReligion;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final ViewProfileItemStatus statusIslander;

  @NonNull
  public final ViewProfileItemStatus statusOtherAspects;

  @NonNull
  public final TextView txtBackground;

  @NonNull
  public final TextView txtCob;

  @NonNull
  public final TextView txtIndigenous;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtOtherAspects;

  @NonNull
  public final TextView txtReligion;

  /**
   * Private, so the only way to build an instance is through bind with all twenty-seven views
   * already found.
   */
  private ListItemMyIdHeritageDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBackground, @NonNull Barrier barrierCob,
      @NonNull Barrier barrierIndigenous, @NonNull Barrier barrierLanguage,
      @NonNull Barrier barrierReligion, @NonNull Group groupBackground, @NonNull Group groupCob,
      @NonNull Group groupIndigenous, @NonNull Group groupLanguage, @NonNull Group groupReligion,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView labelBackground,
      @NonNull TextView labelCob, @NonNull TextView labelIndigenous, @NonNull TextView labelLanguage,
      @NonNull TextView labelReligion, @NonNull TextView labelSectionTitle,
      @NonNull ViewProfileItemStatus statusIslander, @NonNull ViewProfileItemStatus statusOtherAspects,
      @NonNull TextView txtBackground, @NonNull TextView txtCob, @NonNull TextView txtIndigenous,
      @NonNull TextView txtLanguage, @NonNull TextView txtOtherAspects,
      @NonNull TextView txtReligion) {
    this.rootView = rootView;
    this.barrierBackground = barrierBackground;
    this.barrierCob = barrierCob;
    this.barrierIndigenous = barrierIndigenous;
    this.barrierLanguage = barrierLanguage;
    this.barrierReligion = barrierReligion;
    this.groupBackground = groupBackground;
    this.groupCob = groupCob;
    this.groupIndigenous = groupIndigenous;
    this.groupLanguage = groupLanguage;
    this.groupReligion = groupReligion;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelBackground = labelBackground;
    this.labelCob = labelCob;
    this.labelIndigenous = labelIndigenous;
    this.labelLanguage = labelLanguage;
    this.labelReligion = labelReligion;
    this.labelSectionTitle = labelSectionTitle;
    this.statusIslander = statusIslander;
    this.statusOtherAspects = statusOtherAspects;
    this.txtBackground = txtBackground;
    this.txtCob = txtCob;
    this.txtIndigenous = txtIndigenous;
    this.txtLanguage = txtLanguage;
    this.txtOtherAspects = txtOtherAspects;
    this.txtReligion = txtReligion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ListItemMyIdHeritageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdHeritageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's root rather than the
    // parent. bind needs that root, and the parent, when given, still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.list_item_my_id_heritage_details, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws a NullPointerException.
    // Attaching happens before bind, so the root stays in the parent even if binding then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree holding these ids, and findViewById also matches rootView itself. Lookups
   * run in the order below. With both barrier_cob and txt_religion absent, the message names
   * barrier_cob, because the method stops at the first miss.
   */
  @NonNull
  public static ListItemMyIdHeritageDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The block ends in a return, so the code after it is reached only through a break, that is,
    // only on failure.
    missingId: {
      id = R.id.barrier_background;
      Barrier barrierBackground = rootView.findViewById(id);
      if (barrierBackground == null) {
        break missingId;
      }

      id = R.id.barrier_cob;
      Barrier barrierCob = rootView.findViewById(id);
      if (barrierCob == null) {
        break missingId;
      }

      id = R.id.barrier_indigenous;
      Barrier barrierIndigenous = rootView.findViewById(id);
      if (barrierIndigenous == null) {
        break missingId;
      }

      id = R.id.barrier_language;
      Barrier barrierLanguage = rootView.findViewById(id);
      if (barrierLanguage == null) {
        break missingId;
      }

      id = R.id.barrier_religion;
      Barrier barrierReligion = rootView.findViewById(id);
      if (barrierReligion == null) {
        break missingId;
      }

      id = R.id.group_background;
      Group groupBackground = rootView.findViewById(id);
      if (groupBackground == null) {
        break missingId;
      }

      id = R.id.group_cob;
      Group groupCob = rootView.findViewById(id);
      if (groupCob == null) {
        break missingId;
      }

      id = R.id.group_indigenous;
      Group groupIndigenous = rootView.findViewById(id);
      if (groupIndigenous == null) {
        break missingId;
      }

      id = R.id.group_language;
      Group groupLanguage = rootView.findViewById(id);
      if (groupLanguage == null) {
        break missingId;
      }

      id = R.id.group_religion;
      Group groupReligion = rootView.findViewById(id);
      if (groupReligion == null) {
        break missingId;
      }

      // R.id constants are one per id name, so guideline_center here is the same value another
      // layout uses for that name. Each search covers only this rootView's subtree, so a shared id
      // never picks up a view from another tree.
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

      id = R.id.label_background;
      TextView labelBackground = rootView.findViewById(id);
      if (labelBackground == null) {
        break missingId;
      }

      id = R.id.label_cob;
      TextView labelCob = rootView.findViewById(id);
      if (labelCob == null) {
        break missingId;
      }

      id = R.id.label_indigenous;
      TextView labelIndigenous = rootView.findViewById(id);
      if (labelIndigenous == null) {
        break missingId;
      }

      id = R.id.label_language;
      TextView labelLanguage = rootView.findViewById(id);
      if (labelLanguage == null) {
        break missingId;
      }

      id = R.id.label_religion;
      TextView labelReligion = rootView.findViewById(id);
      if (labelReligion == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      // status_islander and status_other_aspects must hold ViewProfileItemStatus views. The
      // assignment checks the type, so a different view under either id throws a
      // ClassCastException instead of the missing-view error.
      id = R.id.status_islander;
      ViewProfileItemStatus statusIslander = rootView.findViewById(id);
      if (statusIslander == null) {
        break missingId;
      }

      id = R.id.status_other_aspects;
      ViewProfileItemStatus statusOtherAspects = rootView.findViewById(id);
      if (statusOtherAspects == null) {
        break missingId;
      }

      id = R.id.txt_background;
      TextView txtBackground = rootView.findViewById(id);
      if (txtBackground == null) {
        break missingId;
      }

      id = R.id.txt_cob;
      TextView txtCob = rootView.findViewById(id);
      if (txtCob == null) {
        break missingId;
      }

      id = R.id.txt_indigenous;
      TextView txtIndigenous = rootView.findViewById(id);
      if (txtIndigenous == null) {
        break missingId;
      }

      id = R.id.txt_language;
      TextView txtLanguage = rootView.findViewById(id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txt_other_aspects;
      TextView txtOtherAspects = rootView.findViewById(id);
      if (txtOtherAspects == null) {
        break missingId;
      }

      id = R.id.txt_religion;
      TextView txtReligion = rootView.findViewById(id);
      if (txtReligion == null) {
        break missingId;
      }

      // All lookups have passed at this point. The cast still throws a ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ListItemMyIdHeritageDetailsBinding((ConstraintLayout) rootView, barrierBackground,
          barrierCob, barrierIndigenous, barrierLanguage, barrierReligion, groupBackground,
          groupCob, groupIndigenous, groupLanguage, groupReligion, guidelineCenter, guidelineEnd,
          guidelineStart, labelBackground, labelCob, labelIndigenous, labelLanguage, labelReligion,
          labelSectionTitle, statusIslander, statusOtherAspects, txtBackground, txtCob,
          txtIndigenous, txtLanguage, txtOtherAspects, txtReligion);
    }
    // For an id these resources do not know, getResourceName throws Resources.NotFoundException,
    // which escapes in place of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to signal an absent required view, carrying the name in the
    // message, for example "Missing required view with ID: com.quatavia:id/txt_religion".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
