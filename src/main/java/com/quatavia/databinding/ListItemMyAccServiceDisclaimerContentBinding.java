/*
 * Binds the list_item_my_acc_service_disclaimer_content layout to three TextViews under a
 * ConstraintLayout root. inflate produces the tree and bind resolves each id beneath the root. A
 * binding exists only when all three were found; otherwise bind throws with the name of the first
 * id that failed.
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

public final class ListItemMyAccServiceDisclaimerContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtDisclaimerContent;

  @NonNull
  public final TextView txtDisclaimerFormTitle;

  @NonNull
  public final TextView txtServiceNameTitle;

  /**
   * Called only by bind once every view is known to be non-null.
   */
  private ListItemMyAccServiceDisclaimerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtDisclaimerContent, @NonNull TextView txtDisclaimerFormTitle,
      @NonNull TextView txtServiceNameTitle) {
    this.rootView = rootView;
    this.txtDisclaimerContent = txtDisclaimerContent;
    this.txtDisclaimerFormTitle = txtDisclaimerFormTitle;
    this.txtServiceNameTitle = txtServiceNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyAccServiceDisclaimerContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ XML attributes produce no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyAccServiceDisclaimerContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the addView below attaches instead, and with attachToParent true
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_my_acc_service_disclaimer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyAccServiceDisclaimerContentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups stop at the first missing id, so later missing ones go unreported until that one is
    // fixed.
    missingId: {
      id = R.id.txt_disclaimer_content;
      TextView txtDisclaimerContent = rootView.findViewById(id);
      if (txtDisclaimerContent == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer_form_title;
      TextView txtDisclaimerFormTitle = rootView.findViewById(id);
      if (txtDisclaimerFormTitle == null) {
        break missingId;
      }

      id = R.id.txt_service_name_title;
      TextView txtServiceNameTitle = rootView.findViewById(id);
      if (txtServiceNameTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ListItemMyAccServiceDisclaimerContentBinding((ConstraintLayout) rootView,
          txtDisclaimerContent, txtDisclaimerFormTitle, txtServiceNameTitle);
    }
    // id holds the failed lookup, resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
