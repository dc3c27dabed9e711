/*
 * Binds the authorisations edit list item, giving typed access to six divider views, six
 * ViewProfileItemStatus views, a Group, two guidelines and a label under a ConstraintLayout root.
 * Each divider and status shares a suffix such as collect or medication, and bind looks them up in
 * the order the fields are declared. inflate builds the view tree and passes it to bind, which
 * either returns a fully populated instance or throws naming the first id it could not find. All
 * sixteen child references are final and assigned once.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMyWorldAuthorisationsEditBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; it must be a ConstraintLayout for bind's cast to
   * pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The divider fields are typed as plain View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View dividerCollect;

  @NonNull
  public final View dividerConsent;

  @NonNull
  public final View dividerExcursions;

  @NonNull
  public final View dividerMedication;

  @NonNull
  public final View dividerNotified;

  @NonNull
  public final View dividerTransportation;

  /**
   * A ConstraintLayout Group; a visibility change on it carries over to each view it references in
   * the layout.
   */
  @NonNull
  public final Group groupEmergencyContact;

  /**
   * Guidelines are required by bind even though they only anchor constraints.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelAuthority;

  /**
   * The six status fields pair by name with the six dividers above; bind checks each only after
   * all dividers and the label have been found.
   */
  @NonNull
  public final ViewProfileItemStatus statusCollect;

  @NonNull
  public final ViewProfileItemStatus statusConsent;

  @NonNull
  public final ViewProfileItemStatus statusExcursions;

  @NonNull
  public final ViewProfileItemStatus statusMedication;

  @NonNull
  public final ViewProfileItemStatus statusNotified;

  @NonNull
  public final ViewProfileItemStatus statusTransportation;

  /**
   * Private, so every instance comes from bind with all sixteen children verified.
   */
  private ListItemMyWorldAuthorisationsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerCollect, @NonNull View dividerConsent, @NonNull View dividerExcursions,
      @NonNull View dividerMedication, @NonNull View dividerNotified,
      @NonNull View dividerTransportation, @NonNull Group groupEmergencyContact,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView labelAuthority, @NonNull ViewProfileItemStatus statusCollect,
      @NonNull ViewProfileItemStatus statusConsent, @NonNull ViewProfileItemStatus statusExcursions,
      @NonNull ViewProfileItemStatus statusMedication,
      @NonNull ViewProfileItemStatus statusNotified,
      @NonNull ViewProfileItemStatus statusTransportation) {
    this.rootView = rootView;
    this.dividerCollect = dividerCollect;
    this.dividerConsent = dividerConsent;
    this.dividerExcursions = dividerExcursions;
    this.dividerMedication = dividerMedication;
    this.dividerNotified = dividerNotified;
    this.dividerTransportation = dividerTransportation;
    this.groupEmergencyContact = groupEmergencyContact;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelAuthority = labelAuthority;
    this.statusCollect = statusCollect;
    this.statusConsent = statusConsent;
    this.statusExcursions = statusExcursions;
    this.statusMedication = statusMedication;
    this.statusNotified = statusNotified;
    this.statusTransportation = statusTransportation;
  }

  /**
   * Hands back the stored root, the view callers add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root's layout_ attributes stay
   * unresolved until something adds it.
   */
  @NonNull
  public static ListItemMyWorldAuthorisationsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyWorldAuthorisationsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; attaching is kept apart so bind receives the item
    // root instead of the parent.
    View root = inflater.inflate(R.layout.list_item_my_world_authorisations_edit, parent, false);
    // With true, parent must not be null, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyWorldAuthorisationsEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup skip straight past the constructor; because id is
    // set first each time, a missing divider_notified, say, leaves id at R.id.divider_notified and
    // skips the status lookups entirely.
    missingId: {
      id = R.id.divider_collect;
      View dividerCollect = rootView.findViewById(id);
      if (dividerCollect == null) {
        break missingId;
      }

      id = R.id.divider_consent;
      View dividerConsent = rootView.findViewById(id);
      if (dividerConsent == null) {
        break missingId;
      }

      id = R.id.divider_excursions;
      View dividerExcursions = rootView.findViewById(id);
      if (dividerExcursions == null) {
        break missingId;
      }

      id = R.id.divider_medication;
      View dividerMedication = rootView.findViewById(id);
      if (dividerMedication == null) {
        break missingId;
      }

      id = R.id.divider_notified;
      View dividerNotified = rootView.findViewById(id);
      if (dividerNotified == null) {
        break missingId;
      }

      id = R.id.divider_transportation;
      View dividerTransportation = rootView.findViewById(id);
      if (dividerTransportation == null) {
        break missingId;
      }

      id = R.id.group_emergency_contact;
      Group groupEmergencyContact = rootView.findViewById(id);
      if (groupEmergencyContact == null) {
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

      id = R.id.label_authority;
      TextView labelAuthority = rootView.findViewById(id);
      if (labelAuthority == null) {
        break missingId;
      }

      id = R.id.status_collect;
      ViewProfileItemStatus statusCollect = rootView.findViewById(id);
      if (statusCollect == null) {
        break missingId;
      }

      id = R.id.status_consent;
      ViewProfileItemStatus statusConsent = rootView.findViewById(id);
      if (statusConsent == null) {
        break missingId;
      }

      id = R.id.status_excursions;
      ViewProfileItemStatus statusExcursions = rootView.findViewById(id);
      if (statusExcursions == null) {
        break missingId;
      }

      id = R.id.status_medication;
      ViewProfileItemStatus statusMedication = rootView.findViewById(id);
      if (statusMedication == null) {
        break missingId;
      }

      id = R.id.status_notified;
      ViewProfileItemStatus statusNotified = rootView.findViewById(id);
      if (statusNotified == null) {
        break missingId;
      }

      id = R.id.status_transportation;
      ViewProfileItemStatus statusTransportation = rootView.findViewById(id);
      if (statusTransportation == null) {
        break missingId;
      }

      // Only reachable when all sixteen lookups returned non-null views.
      return new ListItemMyWorldAuthorisationsEditBinding((ConstraintLayout) rootView,
          dividerCollect, dividerConsent, dividerExcursions, dividerMedication, dividerNotified,
          dividerTransportation, groupEmergencyContact, guidelineEnd, guidelineStart, labelAuthority,
          statusCollect, statusConsent, statusExcursions, statusMedication, statusNotified,
          statusTransportation);
    }
    // Built from whichever id stopped the search, so the message names exactly one view even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
