/*
 * Binds the contact preview list item. It combines the header views (avatar, contact type image,
 * name, number, relation) with the six authorization status rows, their label, the layout helpers
 * and a divider. inflate builds the tree from the preview layout, and bind resolves all nineteen
 * children by id before constructing the binding, throwing with the resource name of the first one
 * absent. The Group, Barrier, Guideline and Space entries are required like the visible views, so
 * removing any of them from the layout stops binding.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewStatusWithCheckmark;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemMyWorldContactPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space avatarAuthorizationsSpace;

  @NonNull
  public final Barrier barierAvatar;

  /**
   * Typed as plain View, so any view class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group applies visibility changes to the views it references, so callers can
   * toggle the authorization rows together through this field.
   */
  @NonNull
  public final Group groupAuthorizations;

  @NonNull
  public final Group groupAvatar;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgContactType;

  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final TextView labelAuthority;

  /**
   * Same object as rootView; it is taken from the root during bind, never by id.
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

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtRelation;

  /**
   * Twenty-one positional arguments, six of them ViewStatusWithCheckmark and four TextView; the
   * order must match the call at the end of bind, or rows get swapped without a compile error.
   */
  private ListItemMyWorldContactPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space avatarAuthorizationsSpace, @NonNull Barrier barierAvatar,
      @NonNull View divider, @NonNull Group groupAuthorizations, @NonNull Group groupAvatar,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imgContactType, @NonNull CircleImageView imgIcon,
      @NonNull TextView labelAuthority, @NonNull ConstraintLayout selectableBackground,
      @NonNull ViewStatusWithCheckmark statusCollect, @NonNull ViewStatusWithCheckmark statusConsent,
      @NonNull ViewStatusWithCheckmark statusExcursions,
      @NonNull ViewStatusWithCheckmark statusMedication,
      @NonNull ViewStatusWithCheckmark statusNotified,
      @NonNull ViewStatusWithCheckmark statusTransportation, @NonNull TextView txtName,
      @NonNull TextView txtNumber, @NonNull TextView txtRelation) {
    this.rootView = rootView;
    this.avatarAuthorizationsSpace = avatarAuthorizationsSpace;
    this.barierAvatar = barierAvatar;
    this.divider = divider;
    this.groupAuthorizations = groupAuthorizations;
    this.groupAvatar = groupAvatar;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgContactType = imgContactType;
    this.imgIcon = imgIcon;
    this.labelAuthority = labelAuthority;
    this.selectableBackground = selectableBackground;
    this.statusCollect = statusCollect;
    this.statusConsent = statusConsent;
    this.statusExcursions = statusExcursions;
    this.statusMedication = statusMedication;
    this.statusNotified = statusNotified;
    this.statusTransportation = statusTransportation;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.txtRelation = txtRelation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyWorldContactPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout_ attributes are not turned into layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyWorldContactPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the method returns the item root; the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.list_item_my_world_contact_preview, parent, false);
    // A true flag with a null parent fails on this dereference before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a missing-view exception leaves the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ListItemMyWorldContactPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before searching, so after a break it names the failed lookup; for
    // example, if group_avatar is missing, the guidelines, images, statuses and texts are skipped
    // and the message names group_avatar.
    missingId: {
      id = R.id.avatar_authorizations_space;
      Space avatarAuthorizationsSpace = rootView.findViewById(id);
      if (avatarAuthorizationsSpace == null) {
        break missingId;
      }

      id = R.id.barier_avatar;
      Barrier barierAvatar = rootView.findViewById(id);
      if (barierAvatar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_authorizations;
      Group groupAuthorizations = rootView.findViewById(id);
      if (groupAuthorizations == null) {
        break missingId;
      }

      id = R.id.group_avatar;
      Group groupAvatar = rootView.findViewById(id);
      if (groupAvatar == null) {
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

      // This entry is spelled imgContactType, unlike the underscore style of its neighbours, and
      // the layout must declare the id with exactly this spelling.
      id = R.id.imgContactType;
      ImageView imgContactType = rootView.findViewById(id);
      if (imgContactType == null) {
        break missingId;
      }

      id = R.id.img_icon;
      // A view with this id but an unrelated class causes ClassCastException at this assignment
      // rather than a null.
      CircleImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.label_authority;
      TextView labelAuthority = rootView.findViewById(id);
      if (labelAuthority == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the ten
      // lookups above succeed.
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

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_relation;
      TextView txtRelation = rootView.findViewById(id);
      if (txtRelation == null) {
        break missingId;
      }

      return new ListItemMyWorldContactPreviewBinding((ConstraintLayout) rootView,
          avatarAuthorizationsSpace, barierAvatar, divider, groupAuthorizations, groupAvatar,
          guidelineEnd, guidelineStart, imgContactType, imgIcon, labelAuthority, selectableBackground,
          statusCollect, statusConsent, statusExcursions, statusMedication, statusNotified,
          statusTransportation, txtName, txtNumber, txtRelation);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
