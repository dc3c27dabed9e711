/*
 * Wraps the list_item_member_menu layout in typed fields for its icon, its title and its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass its root to bind,
 * which finds each child by id. bind also works on a view inflated elsewhere.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemMemberMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItemIcon;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ConstraintLayout viewBackground;

  private ListItemMemberMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemIcon, @NonNull TextView txtTitle,
      @NonNull ConstraintLayout viewBackground) {
    this.rootView = rootView;
    this.imgItemIcon = imgItemIcon;
    this.txtTitle = txtTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMemberMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMemberMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build matching layout params, and attaching is done
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_member_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMemberMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first child not found, which
    // the exception then names.
    missingId: {
      id = R.id.img_item_icon;
      ImageView imgItemIcon = rootView.findViewById(id);
      if (imgItemIcon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // viewBackground is the root itself, so no lookup runs for it; both casts throw
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      return new ListItemMemberMenuBinding((ConstraintLayout) rootView, imgItemIcon, txtTitle,
          viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
