/*
 * Wraps the list_item_mandatory_genders layout, whose root is itself a ViewGenderInput, so getRoot
 * and genderInput hand back one shared object. inflate forwards the new tree to bind, which makes
 * no lookup by id and only null-checks and casts the root.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewGenderInput;

public final class ListItemMandatoryGendersBinding implements ViewBinding {
  @NonNull
  private final ViewGenderInput rootView;

  @NonNull
  public final ViewGenderInput genderInput;

  private ListItemMandatoryGendersBinding(@NonNull ViewGenderInput rootView,
      @NonNull ViewGenderInput genderInput) {
    this.rootView = rootView;
    this.genderInput = genderInput;
  }

  @Override
  @NonNull
  public ViewGenderInput getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMandatoryGendersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMandatoryGendersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_mandatory_genders, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so if attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMandatoryGendersBinding bind(@NonNull View rootView) {
    // Checked explicitly because the cast below would let null through without an error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ViewGenderInput throws ClassCastException here.
    ViewGenderInput genderInput = (ViewGenderInput) rootView;

    return new ListItemMandatoryGendersBinding((ViewGenderInput) rootView, genderInput);
  }
}
