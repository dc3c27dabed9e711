/*
 * Binds a header layout made of a back image button, an action image button and a title text under
 * a ConstraintLayout root. inflate builds the tree detached, attaches it itself if asked, and
 * always finishes in bind. bind looks up the three ids in order and throws on the first absent
 * one. A returned instance therefore has every field populated.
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

public final class CustomHeaderBackWithActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image button here, whereas the profile edit header binds a view with the same id name as a
   * TextView. Each class casts to its own type.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Found by btn_toolbar_action. A view of another type under that id throws ClassCastException on
   * assignment.
   */
  @NonNull
  public final ImageButton btnToolbarAction;

  @NonNull
  public final TextView txtToolbarTitle;

  private CustomHeaderBackWithActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnToolbarAction,
      @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnToolbarAction = btnToolbarAction;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHeaderBackWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHeaderBackWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout root, not the parent, reaches bind. parent only informs layout
    // params.
    View root = inflater.inflate(R.layout.custom_header_back_with_action, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHeaderBackWithActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing several views reports btn_back ahead of the others.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_action;
      ImageButton btnToolbarAction = rootView.findViewById(id);
      if (btnToolbarAction == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_title;
      TextView txtToolbarTitle = rootView.findViewById(id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast only runs after all three lookups pass.
      return new CustomHeaderBackWithActionBinding((ConstraintLayout) rootView, btnBack,
          btnToolbarAction, txtToolbarTitle);
    }
    // Resolves the failing id to its qualified resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
