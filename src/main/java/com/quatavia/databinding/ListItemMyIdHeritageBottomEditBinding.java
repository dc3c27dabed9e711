/*
 * Gives typed, non-null access to the views of the list_item_my_id_heritage_bottom_edit layout,
 * including the app's own SpinnerIndigenous and ViewProfileItemStatus views. An instance comes
 * from inflate, which creates the layout and may attach it, or from bind on a tree that already
 * exists. Both paths end in bind's ordered lookups, which either return a fully populated instance
 * or throw an exception naming the first absent id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewProfileItemStatus;
import com.quatavia.views.spinners.SpinnerIndigenous;

public final class ListItemMyIdHeritageBottomEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editOtherInfo;

  /**
   * The guidelines hold no content, yet bind requires them like every other field, so removing one
   * from the layout makes every bind call fail.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageButton imgAddLanguage;

  @NonNull
  public final TextView labelAddLanguage;

  @NonNull
  public final TextView labelIndigenous;

  @NonNull
  public final SpinnerIndigenous spinnerIndigenous;

  @NonNull
  public final ViewProfileItemStatus statusIsAboriginal;

  @NonNull
  public final ViewProfileItemStatus statusOtherBackgroundInfo;

  /**
   * Reached only from bind, after all nine views have been found.
   */
  private ListItemMyIdHeritageBottomEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editOtherInfo, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageButton imgAddLanguage,
      @NonNull TextView labelAddLanguage, @NonNull TextView labelIndigenous,
      @NonNull SpinnerIndigenous spinnerIndigenous,
      @NonNull ViewProfileItemStatus statusIsAboriginal,
      @NonNull ViewProfileItemStatus statusOtherBackgroundInfo) {
    this.rootView = rootView;
    this.editOtherInfo = editOtherInfo;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgAddLanguage = imgAddLanguage;
    this.labelAddLanguage = labelAddLanguage;
    this.labelIndigenous = labelIndigenous;
    this.spinnerIndigenous = spinnerIndigenous;
    this.statusIsAboriginal = statusIsAboriginal;
    this.statusOtherBackgroundInfo = statusOtherBackgroundInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ListItemMyIdHeritageBottomEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdHeritageBottomEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. The returned view is then the layout
    // root itself, and bind searches from that root.
    View root = inflater.inflate(R.layout.list_item_my_id_heritage_bottom_edit, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run in field order, so a missing edit_other_info is reported even when later
   * ids are also absent. Each lookup's result is type-checked on assignment.
   */
  @NonNull
  public static ListItemMyIdHeritageBottomEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.edit_other_info;
      EditText editOtherInfo = rootView.findViewById(id);
      if (editOtherInfo == null) {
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

      id = R.id.img_add_language;
      ImageButton imgAddLanguage = rootView.findViewById(id);
      if (imgAddLanguage == null) {
        break missingId;
      }

      id = R.id.label_add_language;
      TextView labelAddLanguage = rootView.findViewById(id);
      if (labelAddLanguage == null) {
        break missingId;
      }

      id = R.id.label_indigenous;
      TextView labelIndigenous = rootView.findViewById(id);
      if (labelIndigenous == null) {
        break missingId;
      }

      id = R.id.spinner_indigenous;
      SpinnerIndigenous spinnerIndigenous = rootView.findViewById(id);
      if (spinnerIndigenous == null) {
        break missingId;
      }

      id = R.id.status_is_aboriginal;
      ViewProfileItemStatus statusIsAboriginal = rootView.findViewById(id);
      if (statusIsAboriginal == null) {
        break missingId;
      }

      id = R.id.status_other_background_info;
      ViewProfileItemStatus statusOtherBackgroundInfo = rootView.findViewById(id);
      if (statusOtherBackgroundInfo == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new ListItemMyIdHeritageBottomEditBinding((ConstraintLayout) rootView, editOtherInfo,
          guidelineEnd, guidelineStart, imgAddLanguage, labelAddLanguage, labelIndigenous,
          spinnerIndigenous, statusIsAboriginal, statusOtherBackgroundInfo);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know,
    // and that exception would then replace the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
