/*
 * Wraps the contact header list item: a circular avatar image and name, number and relation texts
 * on a ConstraintLayout root that also serves as the clickable background. inflate creates the
 * tree from the header layout, and bind checks that each child exists, throwing with the name of
 * the first missing one.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemMyWorldContactHeaderDetailtsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgIcon;

  /**
   * Alias of rootView; bind takes it from the root, not by id.
   */
  @NonNull
  public final ConstraintLayout selectableBackground;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtRelation;

  private ListItemMyWorldContactHeaderDetailtsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgIcon, @NonNull ConstraintLayout selectableBackground,
      @NonNull TextView txtName, @NonNull TextView txtNumber, @NonNull TextView txtRelation) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.selectableBackground = selectableBackground;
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
  public static ListItemMyWorldContactHeaderDetailtsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyWorldContactHeaderDetailtsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the item root; attaching, if requested, happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_my_world_contact_header_detailts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyWorldContactHeaderDetailtsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go in field order, so if both txt_number and txt_relation are absent the message
    // names only txt_number.
    missingId: {
      id = R.id.img_icon;
      CircleImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // The cast sits between lookups: a wrong root type throws ClassCastException only after
      // img_icon has been found.
      ConstraintLayout selectableBackground = (ConstraintLayout) rootView;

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

      return new ListItemMyWorldContactHeaderDetailtsBinding((ConstraintLayout) rootView, imgIcon,
          selectableBackground, txtName, txtNumber, txtRelation);
    }
    // Resolves the failing id to its resource name so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
