/*
 * Holds typed references to the views of the contact authorizations list item, so callers reach
 * them as fields instead of repeated lookups. The inflate overloads build the view tree from that
 * layout and pass it to bind. Bind looks up each required view by id and fails fast with the
 * resource name of the first one it cannot find. A binding exists only when every lookup
 * succeeded, so its fields are never null, and selectableBackground is the root layout itself
 * rather than a child.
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
import com.quatavia.views.ViewStatusWithCheckmark;

public final class ListItemMyWorldContactAuthorizationsBinding implements ViewBinding {
  /**
   * Same object as selectableBackground; getRoot hands it out to whatever needs the whole item.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupEmergencyContact;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelAuthority;

  /**
   * Not looked up by id: bind casts the root to this type, so the clickable background is the
   * item's outer ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout selectableBackground;

  @NonNull
  public final ViewStatusWithCheckmark statusCollect;

  @NonNull
  public final ViewStatusWithCheckmark statusConsent;

  @NonNull
  public final ViewStatusWithCheckmark statusExcursions;

  @NonNull
  public final ViewStatusWithCheckmark statusMedication;

  @NonNull
  public final ViewStatusWithCheckmark statusNotified;

  @NonNull
  public final ViewStatusWithCheckmark statusTransportation;

  /**
   * Private, so instances come only from bind after each lookup returned non-null; the arguments
   * are positional and six share ViewStatusWithCheckmark, so swapping two would compile and wire
   * the wrong row.
   */
  private ListItemMyWorldContactAuthorizationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEmergencyContact, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView labelAuthority,
      @NonNull ConstraintLayout selectableBackground, @NonNull ViewStatusWithCheckmark statusCollect,
      @NonNull ViewStatusWithCheckmark statusConsent,
      @NonNull ViewStatusWithCheckmark statusExcursions,
      @NonNull ViewStatusWithCheckmark statusMedication,
      @NonNull ViewStatusWithCheckmark statusNotified,
      @NonNull ViewStatusWithCheckmark statusTransportation) {
    this.rootView = rootView;
    this.groupEmergencyContact = groupEmergencyContact;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelAuthority = labelAuthority;
    this.selectableBackground = selectableBackground;
    this.statusCollect = statusCollect;
    this.statusConsent = statusConsent;
    this.statusExcursions = statusExcursions;
    this.statusMedication = statusMedication;
    this.statusNotified = statusNotified;
    this.statusTransportation = statusTransportation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyWorldContactAuthorizationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes in the XML are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyWorldContactAuthorizationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching,
    // so the call returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_my_world_contact_authorizations, parent, false);
    // Attaching needs a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ListItemMyWorldContactAuthorizationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss; for example, if label_authority is
    // absent, id still holds R.id.label_authority at the break and the six status views are never
    // searched.
    missingId: {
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

      // If the root is not a ConstraintLayout this throws ClassCastException, but only after the
      // four lookups above have succeeded.
      ConstraintLayout selectableBackground = (ConstraintLayout) rootView;

      id = R.id.status_collect;
      ViewStatusWithCheckmark statusCollect = rootView.findViewById(id);
      if (statusCollect == null) {
        break missingId;
      }

      id = R.id.status_consent;
      ViewStatusWithCheckmark statusConsent = rootView.findViewById(id);
      if (statusConsent == null) {
        break missingId;
      }

      id = R.id.status_excursions;
      ViewStatusWithCheckmark statusExcursions = rootView.findViewById(id);
      if (statusExcursions == null) {
        break missingId;
      }

      id = R.id.status_medication;
      ViewStatusWithCheckmark statusMedication = rootView.findViewById(id);
      if (statusMedication == null) {
        break missingId;
      }

      id = R.id.status_notified;
      ViewStatusWithCheckmark statusNotified = rootView.findViewById(id);
      if (statusNotified == null) {
        break missingId;
      }

      id = R.id.status_transportation;
      ViewStatusWithCheckmark statusTransportation = rootView.findViewById(id);
      if (statusTransportation == null) {
        break missingId;
      }

      return new ListItemMyWorldContactAuthorizationsBinding((ConstraintLayout) rootView,
          groupEmergencyContact, guidelineEnd, guidelineStart, labelAuthority, selectableBackground,
          statusCollect, statusConsent, statusExcursions, statusMedication, statusNotified,
          statusTransportation);
    }
    // Turns the numeric id into its package:type/entry name, for example one ending in
    // id/status_notified, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
