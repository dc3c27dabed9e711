/*
 * Holds typed references to the children of the list_item_my_id_poit_crn_edit layout, so callers
 * can reach each view without their own lookups. Both inflate methods inflate the layout and then
 * pass it to bind, and callers can also call bind directly on a view tree they already have. bind
 * resolves all six child views by ID before it builds the instance. Any instance that exists
 * therefore has every field set, and a tree missing one of them produces an exception instead.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.ViewFileAttachmentWithMenu;

public final class ListItemMyIdPoitCrnEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this same layout object on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithRequiredState editCrn;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelCrn;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final ViewFileAttachmentWithMenu viewAttachment;

  /**
   * Private, so an instance can only be obtained through bind, either directly or through inflate.
   */
  private ListItemMyIdPoitCrnEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithRequiredState editCrn, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView labelCrn,
      @NonNull TextView labelSectionTitle, @NonNull ViewFileAttachmentWithMenu viewAttachment) {
    this.rootView = rootView;
    this.editCrn = editCrn;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelCrn = labelCrn;
    this.labelSectionTitle = labelSectionTitle;
    this.viewAttachment = viewAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyIdPoitCrnEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdPoitCrnEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that match it. Attaching is
    // left false here and done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_id_poit_crn_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdPoitCrnEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_crn;
      EditTextWithRequiredState editCrn = rootView.findViewById(id);
      if (editCrn == null) {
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

      id = R.id.label_crn;
      TextView labelCrn = rootView.findViewById(id);
      if (labelCrn == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.view_attachment;
      ViewFileAttachmentWithMenu viewAttachment = rootView.findViewById(id);
      if (viewAttachment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose root is another view type fails with
      // a ClassCastException even when every child is found.
      return new ListItemMyIdPoitCrnEditBinding((ConstraintLayout) rootView, editCrn, guidelineEnd,
          guidelineStart, labelCrn, labelSectionTitle, viewAttachment);
    }
    // Reached only through a break, when id holds the first ID in lookup order that was not found.
    // For example, if edit_crn is found but guideline_end is not, the message ends with
    // guideline_end's full resource name, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
