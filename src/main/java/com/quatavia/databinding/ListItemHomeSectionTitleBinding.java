/*
 * Wraps the list_item_home_section_title layout, whose root is itself a TextView. The holder
 * therefore has no child fields, and getRoot returns that TextView.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemHomeSectionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemHomeSectionTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only and must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.list_item_home_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeSectionTitleBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this null check, which reports the parameter name, is
    // the only validation. The cast below requires the root to be a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemHomeSectionTitleBinding((TextView) rootView);
  }
}
