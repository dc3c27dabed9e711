/*
 * Maps the five child views of the list_item_my_id_poi_tax_file layout onto final fields. Either
 * inflate overload creates the tree and passes its root to bind. bind checks each id in turn, then
 * either builds the instance or throws, naming the first id it could not find.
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
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMyIdPoiTaxFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, a layout helper whose position follows the views it references; it
   * is bound and checked like the real views.
   */
  @NonNull
  public final Barrier barrierTaxFile;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView labelTaxFile;

  @NonNull
  public final ViewProfileItemStatus switchTaxFile;

  /**
   * Called only from bind once every view is found.
   */
  private ListItemMyIdPoiTaxFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTaxFile, @NonNull View dividerView,
      @NonNull Guideline guidelineCenter, @NonNull TextView labelTaxFile,
      @NonNull ViewProfileItemStatus switchTaxFile) {
    this.rootView = rootView;
    this.barrierTaxFile = barrierTaxFile;
    this.dividerView = dividerView;
    this.guidelineCenter = guidelineCenter;
    this.labelTaxFile = labelTaxFile;
    this.switchTaxFile = switchTaxFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root has no parent-derived layout params.
   */
  @NonNull
  public static ListItemMyIdPoiTaxFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdPoiTaxFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the new root, which bind needs.
    // Attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.list_item_my_id_poi_tax_file, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdPoiTaxFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run from barrier_tax_file to switch_tax_file, and that order decides which id a
    // failure names.
    missingId: {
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

      id = R.id.label_tax_file;
      TextView labelTaxFile = rootView.findViewById(id);
      if (labelTaxFile == null) {
        break missingId;
      }

      // The field is typed ViewProfileItemStatus, so a view of another class under this id fails
      // the implicit cast with ClassCastException.
      id = R.id.switch_tax_file;
      ViewProfileItemStatus switchTaxFile = rootView.findViewById(id);
      if (switchTaxFile == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new ListItemMyIdPoiTaxFileBinding((ConstraintLayout) rootView, barrierTaxFile,
          dividerView, guidelineCenter, labelTaxFile, switchTaxFile);
    }
    // If only label_tax_file is missing, the three earlier checks pass and id is
    // R.id.label_tax_file at the break. Its resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
