/*
 * Binds the spinner_dropdown_item_down_view layout: a ConstraintLayout root with an image
 * iv_selected_icon and a text view txt_service_name. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and pass it to bind. bind returns a holder with both views, or
 * throws naming the first id it could not find.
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

public final class SpinnerDropdownItemDownViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.iv_selected_icon is also used by the other spinner bindings; findViewById searches only
   * this tree, so the shared id does not mix up views between layouts.
   */
  @NonNull
  public final ImageView ivSelectedIcon;

  @NonNull
  public final TextView txtServiceName;

  private SpinnerDropdownItemDownViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectedIcon, @NonNull TextView txtServiceName) {
    this.rootView = rootView;
    this.ivSelectedIcon = ivSelectedIcon;
    this.txtServiceName = txtServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attachment is done only by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.spinner_dropdown_item_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemDownViewBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Looked up first, so if both views are absent, the exception names iv_selected_icon.
      id = R.id.iv_selected_icon;
      ImageView ivSelectedIcon = rootView.findViewById(id);
      if (ivSelectedIcon == null) {
        break missingId;
      }

      id = R.id.txt_service_name;
      TextView txtServiceName = rootView.findViewById(id);
      if (txtServiceName == null) {
        break missingId;
      }

      // Both views were found; the root must be a ConstraintLayout for the cast to succeed.
      return new SpinnerDropdownItemDownViewBinding((ConstraintLayout) rootView, ivSelectedIcon,
          txtServiceName);
    }
    // id is R.id.iv_selected_icon or R.id.txt_service_name, whichever lookup returned null,
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
