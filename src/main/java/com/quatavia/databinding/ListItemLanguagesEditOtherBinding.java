/*
 * Binds list_item_languages_edit_other, a layout made of one ViewLanguagePicker that is both the
 * root and the viewLanguagePicker field. Both inflate overloads hand the inflated root to bind,
 * which only null-checks and casts it, so the two references always point at the same picker.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewLanguagePicker;

@SuppressWarnings("ALL")
public final class ListItemLanguagesEditOtherBinding implements ViewBinding {
  @NonNull
  private final ViewLanguagePicker rootView;

  @NonNull
  public final ViewLanguagePicker viewLanguagePicker;

  private ListItemLanguagesEditOtherBinding(@NonNull ViewLanguagePicker rootView,
      @NonNull ViewLanguagePicker viewLanguagePicker) {
    this.rootView = rootView;
    this.viewLanguagePicker = viewLanguagePicker;
  }

  @Override
  @NonNull
  public ViewLanguagePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguagesEditOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguagesEditOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params but not attached. The manual
    // attachment below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_languages_edit_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguagesEditOtherBinding bind(@NonNull View rootView) {
    // Null is rejected here because the cast below would accept it and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here, since no child lookup is done.
    ViewLanguagePicker viewLanguagePicker = (ViewLanguagePicker) rootView;

    return new ListItemLanguagesEditOtherBinding((ViewLanguagePicker) rootView, viewLanguagePicker);
  }
}
