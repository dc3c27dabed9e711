/*
 * Binds list_item_just_status_view, whose root is itself a ViewProfileItemStatus, exposed both as
 * viewStatus and through getRoot. inflate passes the inflated root to bind, which null-checks it
 * and casts it. No child lookup takes place.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewProfileItemStatus;

@SuppressWarnings("ALL")
public final class ListItemJustStatusViewBinding implements ViewBinding {
  @NonNull
  private final ViewProfileItemStatus rootView;

  @NonNull
  public final ViewProfileItemStatus viewStatus;

  private ListItemJustStatusViewBinding(@NonNull ViewProfileItemStatus rootView,
      @NonNull ViewProfileItemStatus viewStatus) {
    this.rootView = rootView;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ViewProfileItemStatus getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemJustStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJustStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without attachment. The separate addView attaches on request
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_just_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemJustStatusViewBinding bind(@NonNull View rootView) {
    // A cast would let null through, so null is rejected explicitly before both fields are set.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a ViewProfileItemStatus.
    ViewProfileItemStatus viewStatus = (ViewProfileItemStatus) rootView;

    return new ListItemJustStatusViewBinding((ViewProfileItemStatus) rootView, viewStatus);
  }
}
