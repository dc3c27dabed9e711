/*
 * Binds the list_item_immunisation_edit layout: a ConstraintLayout root holding an attachment view
 * with a menu, two ViewProfileItemStatus views and a TextView. Callers either call inflate, which
 * passes the new root to bind, or pass an existing root to bind directly. bind looks up each child
 * by ID and keeps it in a public final field for the life of the binding.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewFileAttachmentWithMenu;
import com.quatavia.views.ViewProfileItemStatus;

@SuppressWarnings("ALL")
public final class ListItemImmunisationEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFileAttachmentWithMenu attachmentView;

  @NonNull
  public final ViewProfileItemStatus isImmunised;

  @NonNull
  public final ViewProfileItemStatus label;

  @NonNull
  public final TextView labelImmunisationHistory;

  private ListItemImmunisationEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFileAttachmentWithMenu attachmentView,
      @NonNull ViewProfileItemStatus isImmunised, @NonNull ViewProfileItemStatus label,
      @NonNull TextView labelImmunisationHistory) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.isImmunised = isImmunised;
    this.label = label;
    this.labelImmunisationHistory = labelImmunisationHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImmunisationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImmunisationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so the root gets layout params derived
    // from the parent. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_immunisation_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImmunisationEditBinding bind(@NonNull View rootView) {
    // id always holds the ID searched for most recently, so a failed lookup leaves it naming the
    // first missing view. For example, if attachment_view is found but is_immunised is not, the
    // block exits with id set to R.id.is_immunised.
    int id;
    missingId: {
      id = R.id.attachment_view;
      ViewFileAttachmentWithMenu attachmentView = rootView.findViewById(id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.is_immunised;
      ViewProfileItemStatus isImmunised = rootView.findViewById(id);
      if (isImmunised == null) {
        break missingId;
      }

      id = R.id.label;
      ViewProfileItemStatus label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_immunisation_history;
      TextView labelImmunisationHistory = rootView.findViewById(id);
      if (labelImmunisationHistory == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ListItemImmunisationEditBinding((ConstraintLayout) rootView, attachmentView,
          isImmunised, label, labelImmunisationHistory);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
