/*
 * Wraps a layout whose root is an EditTextWithRequiredState, exposed both as the root and as
 * editText. inflate builds list_item_edit_text, optionally attaches it, and passes it to bind for
 * a null check and cast.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;

/**
 * A view binding class for the layout list_item_edit_text.xml
 */
public final class ListItemEditTextBinding implements ViewBinding {
  @NonNull
  private final EditTextWithRequiredState rootView;

  @NonNull
  public final EditTextWithRequiredState editText;

  private ListItemEditTextBinding(@NonNull EditTextWithRequiredState rootView,
      @NonNull EditTextWithRequiredState editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public EditTextWithRequiredState getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout params. The addView below attaches it
    // when asked, and fails on a null parent.
    View root = inflater.inflate(R.layout.list_item_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditTextBinding bind(@NonNull View rootView) {
    // Throws with the message rootView before the cast, which would otherwise let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the edit field itself; any other root type throws ClassCastException here.
    EditTextWithRequiredState editText = (EditTextWithRequiredState) rootView;

    return new ListItemEditTextBinding((EditTextWithRequiredState) rootView, editText);
  }
}
