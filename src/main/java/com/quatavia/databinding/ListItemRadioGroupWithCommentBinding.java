/*
 * Binds a row layout whose root is a ViewFieldWithRadioBtnGroup. The binding exposes that root
 * under a second field name. No IDs are looked up, so bind can fail only on a null root or a root
 * of another type. inflate creates the root without attaching it and then calls bind.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewFieldWithRadioBtnGroup;

public final class ListItemRadioGroupWithCommentBinding implements ViewBinding {
  @NonNull
  private final ViewFieldWithRadioBtnGroup rootView;

  /**
   * Same view object as rootView.
   */
  @NonNull
  public final ViewFieldWithRadioBtnGroup viewCustodyRadioGroup;

  private ListItemRadioGroupWithCommentBinding(@NonNull ViewFieldWithRadioBtnGroup rootView,
      @NonNull ViewFieldWithRadioBtnGroup viewCustodyRadioGroup) {
    this.rootView = rootView;
    this.viewCustodyRadioGroup = viewCustodyRadioGroup;
  }

  @Override
  @NonNull
  public ViewFieldWithRadioBtnGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRadioGroupWithCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRadioGroupWithCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts; the parent
    // contributes only layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_radio_group_with_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRadioGroupWithCommentBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is a different type.
    ViewFieldWithRadioBtnGroup viewCustodyRadioGroup = (ViewFieldWithRadioBtnGroup) rootView;

    return new ListItemRadioGroupWithCommentBinding((ViewFieldWithRadioBtnGroup) rootView,
        viewCustodyRadioGroup);
  }
}
