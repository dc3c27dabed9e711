/*
 * Binds the read-only family list item, exposing a Group and four TextViews from a
 * ConstraintLayout root. inflate produces the view tree and delegates to bind, which finds each
 * child by id in declaration order and constructs the binding only if none is missing, otherwise
 * throwing with the missing id's name.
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
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemMyWelfareFamilyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; its visibility setting is pushed to every view it references, so one
   * call can show or hide several views together.
   */
  @NonNull
  public final Group groupFamily;

  @NonNull
  public final TextView labelSectionFamilyComment;

  @NonNull
  public final TextView labelSectionFamilyStatus;

  @NonNull
  public final TextView labelSectionFamilyStatusText;

  @NonNull
  public final TextView labelSectionFamilyTitle;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private ListItemMyWelfareFamilyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupFamily, @NonNull TextView labelSectionFamilyComment,
      @NonNull TextView labelSectionFamilyStatus,
      @NonNull TextView labelSectionFamilyStatusText, @NonNull TextView labelSectionFamilyTitle) {
    this.rootView = rootView;
    this.groupFamily = groupFamily;
    this.labelSectionFamilyComment = labelSectionFamilyComment;
    this.labelSectionFamilyStatus = labelSectionFamilyStatus;
    this.labelSectionFamilyStatusText = labelSectionFamilyStatusText;
    this.labelSectionFamilyTitle = labelSectionFamilyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent here, so the returned root is detached and has no parent-derived layout params.
   */
  @NonNull
  public static ListItemMyWelfareFamilyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyWelfareFamilyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root matching layout params while leaving the attach
    // decision to the next step.
    View root = inflater.inflate(R.layout.list_item_my_welfare_family_view, parent, false);
    // Requires parent to be non-null when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyWelfareFamilyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search so that, after a break, it identifies exactly the first
    // child that findViewById could not locate.
    missingId: {
      id = R.id.group_family;
      Group groupFamily = rootView.findViewById(id);
      if (groupFamily == null) {
        break missingId;
      }

      id = R.id.label_section_family_comment;
      TextView labelSectionFamilyComment = rootView.findViewById(id);
      if (labelSectionFamilyComment == null) {
        break missingId;
      }

      id = R.id.label_section_family_status;
      TextView labelSectionFamilyStatus = rootView.findViewById(id);
      if (labelSectionFamilyStatus == null) {
        break missingId;
      }

      id = R.id.label_section_family_status_text;
      TextView labelSectionFamilyStatusText = rootView.findViewById(id);
      if (labelSectionFamilyStatusText == null) {
        break missingId;
      }

      id = R.id.label_section_family_title;
      TextView labelSectionFamilyTitle = rootView.findViewById(id);
      if (labelSectionFamilyTitle == null) {
        break missingId;
      }

      // Casts the root without a check; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ListItemMyWelfareFamilyViewBinding((ConstraintLayout) rootView, groupFamily,
          labelSectionFamilyComment, labelSectionFamilyStatus, labelSectionFamilyStatusText,
          labelSectionFamilyTitle);
    }
    // Only runs after a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
