/*
 * Binds the twelve child views of the list_item_my_acc_legal_item layout to typed fields:
 * barriers, groups and guidelines, a section title, and agreed and updated labels with their value
 * texts. Both inflate methods inflate the layout detached from any parent and end in bind, and
 * bind also accepts an already inflated view. bind looks the IDs up in a fixed order and throws at
 * the first one that is absent. Only a full set reaches the private constructor, so every field of
 * an instance is non-null.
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

public final class ListItemMyAccLegalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier places itself at the outermost edge of the views it references, so
   * views constrained to it move when those views change size.
   */
  @NonNull
  public final Barrier barrierEmail;

  @NonNull
  public final Barrier barrierLogin;

  /**
   * A Group passes its visibility on to every view it references, so this field and groupLogin
   * each show or hide their set in one call.
   */
  @NonNull
  public final Group groupEmail;

  @NonNull
  public final Group groupLogin;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelAgreed;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final TextView labelUpdated;

  @NonNull
  public final TextView txtAgreed;

  @NonNull
  public final TextView txtUpdated;

  private ListItemMyAccLegalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEmail, @NonNull Barrier barrierLogin, @NonNull Group groupEmail,
      @NonNull Group groupLogin, @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView labelAgreed,
      @NonNull TextView labelSectionTitle, @NonNull TextView labelUpdated,
      @NonNull TextView txtAgreed, @NonNull TextView txtUpdated) {
    this.rootView = rootView;
    this.barrierEmail = barrierEmail;
    this.barrierLogin = barrierLogin;
    this.groupEmail = groupEmail;
    this.groupLogin = groupLogin;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelAgreed = labelAgreed;
    this.labelSectionTitle = labelSectionTitle;
    this.labelUpdated = labelUpdated;
    this.txtAgreed = txtAgreed;
    this.txtUpdated = txtUpdated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyAccLegalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyAccLegalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams from the root's XML attributes, because
    // attachToRoot is always false. This means bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.list_item_my_acc_legal_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyAccLegalItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so when several views are missing, the exception names only the
      // earliest one in this sequence.
      id = R.id.barrier_email;
      Barrier barrierEmail = rootView.findViewById(id);
      if (barrierEmail == null) {
        break missingId;
      }

      id = R.id.barrier_login;
      Barrier barrierLogin = rootView.findViewById(id);
      if (barrierLogin == null) {
        break missingId;
      }

      id = R.id.group_email;
      Group groupEmail = rootView.findViewById(id);
      if (groupEmail == null) {
        break missingId;
      }

      id = R.id.group_login;
      Group groupLogin = rootView.findViewById(id);
      if (groupLogin == null) {
        break missingId;
      }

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

      id = R.id.label_agreed;
      TextView labelAgreed = rootView.findViewById(id);
      if (labelAgreed == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.label_updated;
      TextView labelUpdated = rootView.findViewById(id);
      if (labelUpdated == null) {
        break missingId;
      }

      id = R.id.txt_agreed;
      TextView txtAgreed = rootView.findViewById(id);
      if (txtAgreed == null) {
        break missingId;
      }

      id = R.id.txt_updated;
      TextView txtUpdated = rootView.findViewById(id);
      if (txtUpdated == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed, so a missing
      // child is reported before a root of the wrong type would raise ClassCastException.
      return new ListItemMyAccLegalItemBinding((ConstraintLayout) rootView, barrierEmail,
          barrierLogin, groupEmail, groupLogin, guidelineCenter, guidelineEnd, guidelineStart,
          labelAgreed, labelSectionTitle, labelUpdated, txtAgreed, txtUpdated);
    }
    // If, say, both barriers and group_email are found but group_login is absent, id holds
    // R.id.group_login and the message ends with its package:type/entry name, id/group_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
