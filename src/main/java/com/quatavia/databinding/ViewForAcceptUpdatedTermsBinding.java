/*
 * Binds a terms acceptance view with a checkbox, terms text, continue label and an accept control,
 * from a layout whose root is a ConstraintLayout. inflate creates a new root, adds it to a parent
 * only when asked, and binds that root. bind checks the four children first and casts the root
 * last, so a wrong root type shows up only after all ids are found.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ViewForAcceptUpdatedTermsBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot returns the concrete type; bind guarantees the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The accept control is typed TextView, not Button, so any view class that extends TextView
   * satisfies the lookup.
   */
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final CheckBox checkboxTou;

  @NonNull
  public final TextView txtLabelContinue;

  @NonNull
  public final TextView txtTou;

  private ViewForAcceptUpdatedTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAccept, @NonNull CheckBox checkboxTou,
      @NonNull TextView txtLabelContinue, @NonNull TextView txtTou) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.checkboxTou = checkboxTou;
    this.txtLabelContinue = txtLabelContinue;
    this.txtTou = txtTou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForAcceptUpdatedTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to produce LayoutParams, so
    // they take effect only when a caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForAcceptUpdatedTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent only supplies LayoutParams; with attachToParent
    // false, the returned view stays detached.
    View root = inflater.inflate(R.layout.view_for_accept_updated_terms, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForAcceptUpdatedTermsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in the order btn_accept, checkbox_tou, txt_label_continue, txt_tou; the first null
      // stops the search and decides the reported id.
      id = R.id.btn_accept;
      TextView btnAccept = (TextView) rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.checkbox_tou;
      CheckBox checkboxTou = (CheckBox) rootView.findViewById(id);
      if (checkboxTou == null) {
        break missingId;
      }

      id = R.id.txt_label_continue;
      TextView txtLabelContinue = (TextView) rootView.findViewById(id);
      if (txtLabelContinue == null) {
        break missingId;
      }

      id = R.id.txt_tou;
      TextView txtTou = (TextView) rootView.findViewById(id);
      if (txtTou == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all children
      // have been found.
      return new ViewForAcceptUpdatedTermsBinding((ConstraintLayout) rootView, btnAccept,
          checkboxTou, txtLabelContinue, txtTou);
    }
    // id names the failed lookup, e.g. R.id.checkbox_tou when the checkbox is the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
