/*
 * Holds the single ViewFieldWithRadioBtnGroup child of the list_item_mandatory_legal_custody
 * layout together with its ConstraintLayout root. inflate builds the tree without letting the
 * inflater attach it, adds it to parent only on request, and passes it to bind. bind makes one
 * lookup by id; a null result leaves the labeled block and becomes a NullPointerException carrying
 * the resource name of view_radio_group.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewFieldWithRadioBtnGroup;

public final class ListItemMandatoryLegalCustodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFieldWithRadioBtnGroup viewRadioGroup;

  private ListItemMandatoryLegalCustodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFieldWithRadioBtnGroup viewRadioGroup) {
    this.rootView = rootView;
    this.viewRadioGroup = viewRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMandatoryLegalCustodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMandatoryLegalCustodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater, so the same bind path runs either way;
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.list_item_mandatory_legal_custody, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMandatoryLegalCustodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so the exception below can only name view_radio_group.
      id = R.id.view_radio_group;
      ViewFieldWithRadioBtnGroup viewRadioGroup = rootView.findViewById(id);
      if (viewRadioGroup == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new ListItemMandatoryLegalCustodyBinding((ConstraintLayout) rootView, viewRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
