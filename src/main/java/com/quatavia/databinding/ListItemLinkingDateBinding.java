/*
 * Binds the three child views of the list_item_linking_date layout (a date button, a date text and
 * a label text) to typed fields, so callers reach them without repeated lookups. Callers either
 * inflate the layout through one of the inflate overloads, which pass the new tree to bind, or
 * call bind on a tree they already hold. bind looks up each child by id in a fixed order and
 * builds the holder only when all three are found; otherwise it throws, naming the first missing
 * id.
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

public final class ListItemLinkingDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDate;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLabel;

  private ListItemLinkingDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDate, @NonNull TextView txtDate, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.txtDate = txtDate;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLinkingDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLinkingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left false here and done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_linking_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLinkingDateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the failed id; if txt_date is absent, for example, id is R.id.txt_date when the block
    // is left.
    missingId: {
      id = R.id.btn_date;
      ImageButton btnDate = rootView.findViewById(id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a
      // ConstraintLayout.
      return new ListItemLinkingDateBinding((ConstraintLayout) rootView, btnDate, txtDate,
          txtLabel);
    }
    // Turns the numeric id into its resource name so the exception message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
