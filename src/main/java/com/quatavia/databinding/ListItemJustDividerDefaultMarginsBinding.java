/*
 * Binds list_item_just_divider_default_margins, a layout whose root View is the divider itself.
 * The divider field and getRoot therefore refer to the same instance. inflate feeds the inflated
 * root to bind, which accepts any non-null View, since no cast to a narrower type is made.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

@SuppressWarnings("ALL")
public final class ListItemJustDividerDefaultMarginsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private ListItemJustDividerDefaultMarginsBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemJustDividerDefaultMarginsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJustDividerDefaultMarginsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for its layout params but not attached. The addView
    // below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_just_divider_default_margins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemJustDividerDefaultMarginsBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation, because assigning null to the View fields would
    // otherwise go through unchecked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the divider are one object; no child is searched for.
    View divider = rootView;

    return new ListItemJustDividerDefaultMarginsBinding((View) rootView, divider);
  }
}
