/*
 * Binds a layout that is nothing but one root view, exposing it both through getRoot and through
 * docView. There are no child lookups, so the only check in bind is that the root is not null.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class LayoutDividerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View docView;

  /**
   * Both parameters are the same object when called from bind.
   */
  private LayoutDividerViewBinding(@NonNull View rootView, @NonNull View docView) {
    this.rootView = rootView;
    this.docView = docView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDividerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No cast is applied to the root, so any view type at the top of this layout binds
    // successfully.
    View root = inflater.inflate(R.layout.layout_divider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDividerViewBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the parameter name as message instead of the id-based
    // message used when lookups fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // docView is an alias of the root, not a separate child.
    View docView = rootView;

    return new LayoutDividerViewBinding(rootView, docView);
  }
}
