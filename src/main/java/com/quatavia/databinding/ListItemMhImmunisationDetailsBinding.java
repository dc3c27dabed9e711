/*
 * Binds the list_item_mh_immunisation_details layout: a ConstraintLayout holding a status action
 * button, two labels, a file attachment view and a profile status view. Either inflate overload
 * builds the view tree and hands it to bind. bind finds each of the five children by id and
 * returns them together with the root, so callers read the public fields instead of calling
 * findViewById again. Every field is non-null once bind returns, because a missing child stops
 * construction with an exception.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewFileAttachmentDetails;
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMhImmunisationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnStatusAction;

  @NonNull
  public final TextView labelImmunisationHistory;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final ViewFileAttachmentDetails viewAttachment;

  @NonNull
  public final ViewProfileItemStatus viewStatus;

  private ListItemMhImmunisationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnStatusAction, @NonNull TextView labelImmunisationHistory,
      @NonNull TextView labelSectionTitle, @NonNull ViewFileAttachmentDetails viewAttachment,
      @NonNull ViewProfileItemStatus viewStatus) {
    this.rootView = rootView;
    this.btnStatusAction = btnStatusAction;
    this.labelImmunisationHistory = labelImmunisationHistory;
    this.labelSectionTitle = labelSectionTitle;
    this.viewAttachment = viewAttachment;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMhImmunisationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMhImmunisationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false and attaching is done by hand below;
    // the parent still shapes the layout params, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_mh_immunisation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMhImmunisationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so that after a break it names the view that was not found. For
    // example, if label_section_title is absent, the first two lookups succeed and the exception
    // names label_section_title.
    missingId: {
      id = R.id.btn_status_action;
      ImageButton btnStatusAction = rootView.findViewById(id);
      if (btnStatusAction == null) {
        break missingId;
      }

      id = R.id.label_immunisation_history;
      TextView labelImmunisationHistory = rootView.findViewById(id);
      if (labelImmunisationHistory == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ListItemMhImmunisationDetailsBinding((ConstraintLayout) rootView, btnStatusAction,
          labelImmunisationHistory, labelSectionTitle, viewAttachment, viewStatus);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message; the exception type is NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
